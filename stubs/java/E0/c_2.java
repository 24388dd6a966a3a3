// Stand-in for the protobuf-lite byte string under its runtime name; the app knows it as
// app.proto.ByteString, which does the work.
package E0;

import app.proto.ByteString;
import app.proto.Bytes;

public final class c_2 extends ByteString {
    public static final c_2 e = new c_2(Bytes.EMPTY);

    public c_2(byte[] bytes) {
        super(bytes);
    }
}
