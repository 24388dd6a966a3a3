// Stand-in for the protobuf-lite input stream over a byte array: tags, varints, length-delimited
// bytes and nested messages, with a limit currentLimit and the last tag read in lastTag.
package app.proto;

import java.io.IOException;

public final class CodedInputStream {
    public final byte[] bytes;
    public final int length;
    public int position;
    /** The current limit: no read passes it. */
    public int currentLimit;
    /** The last tag read; 0 at the end. */
    public int lastTag;
    private int end;

    public CodedInputStream(int length, byte[] bytes) {
        this.length = length;
        this.bytes = bytes;
        this.currentLimit = length;
        recomputeLimit();
    }

    /** Applies the limit currentLimit. */
    public final void recomputeLimit() {
        end = Math.min(currentLimit, length);
    }

    /** Reads a tag, or gives 0 at the limit. */
    public final int readTag() throws IOException {
        if (position >= end) {
            lastTag = 0;
            return 0;
        }
        lastTag = readInt32();
        if (lastTag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Reads a varint; an int keeps its low 32 bits. */
    public final int readInt32() throws IOException {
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
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    private byte readByte() throws IOException {
        if (position >= end) {
            throw truncated();
        }
        return bytes[position++];
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /** Reads a length that the bytes left before the limit hold. */
    private int readSize() throws IOException {
        int size = readInt32();
        if (size < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (size > end - position) {
            throw truncated();
        }
        return size;
    }

    /** Reads a length and then that many bytes. */
    public final ByteString readBytes() throws IOException {
        int size = readSize();
        byte[] value = new byte[size];
        System.arraycopy(bytes, position, value, 0, size);
        position += size;
        return size == 0 ? ByteString.EMPTY : new ByteString(value);
    }

    /** Reads a length-delimited message of the parser's type. */
    public final GeneratedMessageLite readMessage(DefaultInstanceBasedParser parser, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Unlike protobuf-lite, which counts how deeply messages nest and throws
        // InvalidProtocolBufferException past its recursion limit (100 levels by default), this
        // stub has no depth check, so each nested message simply adds another call of readMessage.
        int size = readSize();
        int oldLimit = currentLimit;
        currentLimit = position + size;
        recomputeLimit();
        GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(parser.defaultInstance, this, extensionRegistry);
        if (lastTag != 0) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
        currentLimit = oldLimit;
        recomputeLimit();
        return message;
    }

    /** Skips the field of tag; false for an end-group tag. */
    public final boolean skipField(int tag) throws IOException {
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
                while (readTag() != 0 && skipField(lastTag)) {
                }
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    private void skip(int size) throws IOException {
        if (size > end - position) {
            throw truncated();
        }
        position += size;
    }
}
