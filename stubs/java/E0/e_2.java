// Stand-in for the protobuf-lite output stream into a byte array of the message's size, with the
// static size functions that the messages' c() use.
package E0;

import app.proto.ByteString;

public final class e_2 {
    public final byte[] bytes;
    public int position;

    public e_2(byte[] bytes) {
        this.bytes = bytes;
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private static int tagSize(int field) {
        return varintSize(field << 3);
    }

    /** The size of an int field; a negative int takes ten bytes. */
    public static int n(int field, int value) {
        return tagSize(field) + varintSize(value);
    }

    public static int m(int field, ByteString value) {
        return tagSize(field) + varintSize(value.size()) + value.size();
    }

    public static int o(int field, p_2 message) {
        int size = message.c();
        return tagSize(field) + varintSize(size) + size;
    }

    public final void r(int field, int value) throws f {
        writeVarint(field << 3);
        writeVarint(value);
    }

    public final void q(int field, ByteString value) throws f {
        writeVarint(field << 3 | 2);
        writeVarint(value.size());
        writeBytes(value.bytes);
    }

    public final void s(int field, p_2 message) throws f {
        writeVarint(field << 3 | 2);
        writeVarint(message.c());
        message.j(this);
    }

    private void writeVarint(long value) throws f {
        while ((value & ~0x7FL) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    private void writeByte(long value) throws f {
        if (position >= bytes.length) {
            throw new f("Out of space: position " + position + ", limit " + bytes.length + ", wanted 1");
        }
        bytes[position++] = (byte) value;
    }

    private void writeBytes(byte[] value) throws f {
        if (value.length > bytes.length - position) {
            throw new f("Out of space: position " + position + ", limit " + bytes.length + ", wanted " + value.length);
        }
        System.arraycopy(value, 0, bytes, position, value.length);
        position += value.length;
    }
}
