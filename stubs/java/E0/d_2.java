// Stand-in for the protobuf-lite input stream over a byte array: tags, varints, length-delimited
// bytes and nested messages, with a limit g and the last tag read in e.
package E0;

import java.io.IOException;

public final class d_2 {
    public final byte[] bytes;
    public final int length;
    public int position;
    /** The current limit: no read passes it. */
    public int g;
    /** The last tag read; 0 at the end. */
    public int e;
    private int end;

    public d_2(int length, byte[] bytes) {
        this.length = length;
        this.bytes = bytes;
        this.g = length;
        e();
    }

    /** Applies the limit g. */
    public final void e() {
        end = Math.min(g, length);
    }

    /** Reads a tag, or gives 0 at the limit. */
    public final int d() throws IOException {
        if (position >= end) {
            e = 0;
            return 0;
        }
        e = c();
        if (e >>> 3 == 0) {
            throw new r_2("Protocol message contained an invalid tag (zero).");
        }
        return e;
    }

    /** Reads a varint; an int keeps its low 32 bits. */
    public final int c() throws IOException {
        return (int) readVarint();
    }

    private long readVarint() throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new r_2("CodedInputStream encountered a malformed varint.");
    }

    private byte readByte() throws IOException {
        if (position >= end) {
            throw truncated();
        }
        return bytes[position++];
    }

    private static r_2 truncated() {
        return new r_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /** Reads a length that the bytes left before the limit hold. */
    private int readSize() throws IOException {
        int size = c();
        if (size < 0) {
            throw new r_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (size > end - position) {
            throw truncated();
        }
        return size;
    }

    /** Reads a length and then that many bytes. */
    public final c_2 a() throws IOException {
        int size = readSize();
        byte[] value = new byte[size];
        System.arraycopy(bytes, position, value, 0, size);
        position += size;
        return size == 0 ? c_2.e : new c_2(value);
    }

    /** Reads a length-delimited message of the parser's type. */
    public final p_2 b(j_2 parser, h_2 extensionRegistry) throws IOException {
        int size = readSize();
        int oldLimit = g;
        g = position + size;
        e();
        p_2 message = p_2.f(parser.defaultInstance, this, extensionRegistry);
        if (e != 0) {
            throw new r_2("Protocol message end-group tag did not match expected tag.");
        }
        g = oldLimit;
        e();
        return message;
    }

    /** Skips the field of tag; false for an end-group tag. */
    public final boolean f(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readVarint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                int size = readSize();
                position += size;
                return true;
            case 3:
                while (d() != 0 && f(e)) {
                }
                if (e != ((tag >>> 3) << 3 | 4)) {
                    throw new r_2("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new r_2("Protocol message tag had invalid wire type.");
        }
    }

    private void skip(int size) throws IOException {
        if (size > end - position) {
            throw truncated();
        }
        position += size;
    }
}
