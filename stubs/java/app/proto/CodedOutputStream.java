// Stand-in for the protobuf-lite output stream into a byte array of the message's size, with the
// static size functions that the messages' getSerializedSize() use.
package app.proto;

public final class CodedOutputStream {
    public final byte[] bytes;
    public int position;

    public CodedOutputStream(byte[] bytes) {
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

    /**
     * The tag is sized as a sign-extended int, so a field number of 2^28 or more (where field << 3
     * turns negative) counts ten bytes here and writeVarint writes ten, where protobuf's
     * CodedOutputStream treats a tag as unsigned and uses five.
     */
    private static int tagSize(int field) {
        return varintSize(field << 3);
    }

    /** The size of an int field; a negative int takes ten bytes. */
    public static int computeInt32Size(int field, int value) {
        return tagSize(field) + varintSize(value);
    }

    public static int computeBytesSize(int field, ByteString value) {
        return tagSize(field) + varintSize(value.size()) + value.size();
    }

    public static int computeMessageSize(int field, GeneratedMessageLite message) {
        int size = message.getSerializedSize();
        return tagSize(field) + varintSize(size) + size;
    }

    public final void writeInt32(int field, int value) throws OutOfSpaceException {
        writeVarint(field << 3);
        writeVarint(value);
    }

    public final void writeBytes(int field, ByteString value) throws OutOfSpaceException {
        writeVarint(field << 3 | 2);
        writeVarint(value.size());
        writeRawBytes(value.bytes);
    }

    public final void writeMessage(int field, GeneratedMessageLite message) throws OutOfSpaceException {
        writeVarint(field << 3 | 2);
        writeVarint(message.getSerializedSize());
        message.writeTo(this);
    }

    private void writeVarint(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    private void writeByte(long value) throws OutOfSpaceException {
        if (position >= bytes.length) {
            throw new OutOfSpaceException("Out of space: position " + position + ", limit " + bytes.length + ", wanted 1");
        }
        bytes[position++] = (byte) value;
    }

    private void writeRawBytes(byte[] value) throws OutOfSpaceException {
        if (value.length > bytes.length - position) {
            throw new OutOfSpaceException("Out of space: position " + position + ", limit " + bytes.length + ", wanted " + value.length);
        }
        System.arraycopy(value, 0, bytes, position, value.length);
        position += value.length;
    }
}
