// Stand-in for the protobuf-lite parse exception under its runtime name; the app knows it as
// app.proto.InvalidProtocolBufferException.
package E0;

import app.proto.InvalidProtocolBufferException;

public final class r_2 extends InvalidProtocolBufferException {
    public r_2(String message) {
        super(message);
    }
}
