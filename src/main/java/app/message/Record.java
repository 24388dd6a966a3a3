/*
 * Protobuf-lite message with two bytes fields, data (2) and salt (3). Each is omitted from the
 * size and the output when empty, in the same order in both. dynamicMethod answers the base
 * class's selectors: it returns the default instance, merges both fields through a visitor, parses
 * a stream into this object, or creates an instance, a builder or the shared parser. The static
 * block freezes the default instance first.
 */
package app.message;

import app.proto.ByteString;
import app.proto.CodedInputStream;
import app.proto.CodedOutputStream;
import app.proto.DefaultInstanceBasedParser;
import app.proto.EnumUnboxing;
import app.proto.GeneratedMessageLite;
import app.proto.InvalidProtocolBufferException;
import app.proto.OutOfSpaceException;
import app.proto.Visitor;

import java.io.IOException;

/**
 * The session's response-0: data (field 2) is the device's public key and salt (field 3) its
 * random. The status (field 1) is not read: it is skipped like any unknown field.
 */
public final class Record extends GeneratedMessageLite {
    public static final Record defaultInstance;
    /**
     * Created at most once: after the first build the volatile read skips the lock, and the
     * recheck under the class lock prevents a second parser.
     */
    public static volatile DefaultInstanceBasedParser parser = null;
    public ByteString data = ByteString.EMPTY;
    public ByteString salt = ByteString.EMPTY;

    static {
        defaultInstance = new Record();
        defaultInstance.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not computed, and the first result is cached. Example: 32 bytes of data and 16
        // bytes of salt give 34 plus 18, so 52.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.data.isEmpty() ? 0 : CodedOutputStream.computeBytesSize(2, this.data);
        if (!this.salt.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.salt);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws OutOfSpaceException {
        if (!this.data.isEmpty()) {
            codedOutputStream.writeBytes(2, this.data);
        }
        if (!this.salt.isEmpty()) {
            codedOutputStream.writeBytes(3, this.salt);
        }
    }

    @Override
    public final Object dynamicMethod(Object argument, int method, Object otherArgument) {
        switch (EnumUnboxing.ordinal(method)) {
            case 0:
                return defaultInstance;
            case 1:
                Visitor visitor = (Visitor) argument;
                Record record = (Record) otherArgument;
                this.data = visitor.visitByteString(this.data != ByteString.EMPTY, this.data, record.data != ByteString.EMPTY, record.data);
                // Each field merges on its own, and a field counts as set only when it is not the
                // EMPTY instance itself.
                this.salt = visitor.visitByteString(this.salt != ByteString.EMPTY, this.salt, record.salt != ByteString.EMPTY, record.salt);
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) argument;
                boolean done = false;
                while (!done) {
                    try {
                        // 18 and 26 are fields 2 and 3, length-delimited.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 18) {
                                this.data = codedInputStream.readBytes();
                                continue;
                            }
                            if (readTag == 26) {
                                this.salt = codedInputStream.readBytes();
                                continue;
                            }
                            // Field 1 and any other unknown field land here and are skipped. Tag
                            // 0, or a false return from skipField, ends parsing.
                            if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures are rethrown unchecked, and a plain IOException is
                        // wrapped in InvalidProtocolBufferException first.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new Record();
            case 5:
                return new GeneratedMessageLite.Builder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    synchronized (Record.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from parsing. The fields read stay in this object, and the default instance
        // is returned.
        return defaultInstance;
    }
}
