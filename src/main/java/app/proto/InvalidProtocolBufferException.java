/*
 * Being an IOException, it passes through code that declares or catches IOException.
 */
package app.proto;

import java.io.IOException;

/**
 * Bytes that do not parse as the expected protobuf message.
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
