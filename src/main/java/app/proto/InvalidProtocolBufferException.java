package app.proto;

import java.io.IOException;

/**
 * Bytes that do not parse as the expected protobuf message. Its runtime name is E0.r_2.
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
