/*
 * Protobuf-lite message with a single bytes field, data, numbered 2. getSerializedSize and writeTo
 * both leave data out when it is empty, so the computed size always matches the written bytes.
 * dynamicMethod serves the base class through a selector: it returns the default instance, merges
 * with a visitor, parses a stream into this object, or makes a new instance, builder or shared
 * parser. The static block builds and freezes the default instance before any of these run.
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
 * The session's command-1: data (field 2) is the device's public key, encrypted.
 */
public final class Attachment extends GeneratedMessageLite {
    public static final Attachment defaultInstance;
    /**
     * Built at most once. The volatile read skips the lock once the parser is set, and the second
     * check inside synchronized stops two threads from both building one.
     */
    public static volatile DefaultInstanceBasedParser parser = null;
    public ByteString data = ByteString.EMPTY;

    static {
        defaultInstance = new Attachment();
        defaultInstance.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size is not computed yet. The first call stores it and later calls return
        // the stored value. Example: 32 bytes of data give 1 tag byte, 1 length byte and 32 data
        // bytes, so 34.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.data.isEmpty() ? 0 : CodedOutputStream.computeBytesSize(2, this.data);
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws OutOfSpaceException {
        if (!this.data.isEmpty()) {
            codedOutputStream.writeBytes(2, this.data);
        }
    }

    @Override
    public final Object dynamicMethod(Object argument, int method, Object otherArgument) {
        switch (EnumUnboxing.ordinal(method)) {
            case 0:
                return defaultInstance;
            case 1:
                Visitor visitor = (Visitor) argument;
                Attachment attachment = (Attachment) otherArgument;
                // Whether a field is set is tested by identity with ByteString.EMPTY, not by
                // isEmpty.
                this.data = visitor.visitByteString(this.data != ByteString.EMPTY, this.data, attachment.data != ByteString.EMPTY, attachment.data);
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) argument;
                boolean done = false;
                while (!done) {
                    try {
                        // 18 is field 2, length-delimited.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 18) {
                                this.data = codedInputStream.readBytes();
                                continue;
                            }
                            // Unknown fields are skipped. A tag of 0 (end of input) or a false
                            // return from skipField ends the loop.
                            if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod as unchecked RuntimeExceptions; a plain
                        // IOException is first wrapped in InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new Attachment();
            case 5:
                return new AttachmentBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    synchronized (Attachment.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after parsing. The values read stay in this object, and the default
        // instance is what gets returned.
        return defaultInstance;
    }
}
