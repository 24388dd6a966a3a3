// Stand-in for the output stream's exception: the message does not fit the array.
package app.proto;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(String message) {
        super(message);
    }
}
