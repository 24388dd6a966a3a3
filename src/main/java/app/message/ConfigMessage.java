/*
 * Protocol buffer message with an int32 version in field 1 and a bytes label in field 3.
 * getSerializedSize and writeTo emit only fields that differ from their defaults. dynamicMethod
 * dispatches on an operation code to return the default instance, merge from another message
 * through a Visitor, read fields from a CodedInputStream, create new instances or builders, or
 * lazily create the shared parser. The static default instance is made immutable at class load,
 * and the parser and builder are created from it.
 */
package app.message;

import app.proto.ByteString;
import app.proto.CodedInputStream;
import app.proto.CodedOutputStream;
import app.proto.DefaultInstanceBasedParser;
import app.proto.EnumUnboxing;
import app.proto.ExtensionRegistryLite;
import app.proto.GeneratedMessageLite;
import app.proto.InvalidProtocolBufferException;
import app.proto.OutOfSpaceException;
import app.proto.Visitor;

import java.io.IOException;

public final class ConfigMessage extends GeneratedMessageLite {
    /**
     * Created and frozen in the static block below; returned by operations 0, 5 and 6 and also
     * returned after parsing.
     */
    public static final ConfigMessage defaultInstance;
    /**
     * Stays null until operation 7 first asks for a parser; from then on it holds the one parser
     * handed to every caller.
     */
    public static volatile DefaultInstanceBasedParser parser = null;
    public ByteString label_ = ByteString.EMPTY;
    /**
     * Field 1, where zero also means absent, so an explicit zero is never written.
     */
    public int version_;

    static {
        defaultInstance = new ConfigMessage();
        defaultInstance.makeImmutable();
    }

    /**
     * The size is cached in memoizedSerializedSize, where -1 means not yet computed. Once cached,
     * later field changes are not seen. getSerializedSize() and writeTo() must skip exactly the
     * same fields, or the size and the bytes disagree.
     */
    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // A version_ of 0 adds nothing, so a message with version 0 and an empty label sizes to 0
        // bytes.
        int size = this.version_ != 0 ? CodedOutputStream.computeInt32Size(1, this.version_) : 0;
        if (!this.label_.isEmpty()) {
            // The field number is 3 here; while parsing, the same field arrives as tag 26, which
            // is 3 << 3 | 2, the length-delimited wire type.
            size += CodedOutputStream.computeBytesSize(3, this.label_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws OutOfSpaceException {
        // Field 1 is written before field 3, the same order in which the size was summed.
        if (this.version_ != 0) {
            codedOutputStream.writeInt32(1, this.version_);
        }
        if (!this.label_.isEmpty()) {
            codedOutputStream.writeBytes(3, this.label_);
        }
    }

    // method selects the operation; the other two arguments depend on it
    @Override
    public final Object dynamicMethod(Object argument, int method, Object otherArgument) {
        switch (EnumUnboxing.ordinal(method)) {
            case 0:
                return defaultInstance;
            case 1:
                Visitor visitor = (Visitor) argument;
                ConfigMessage configMessage = (ConfigMessage) otherArgument;
                // A field counts as present when the version is non-zero and when the label is not
                // the ByteString.EMPTY instance itself.
                this.version_ = visitor.visitInt(this.version_, configMessage.version_, this.version_ != 0, configMessage.version_ != 0);
                this.label_ = visitor.visitByteString(this.label_ != ByteString.EMPTY, this.label_, configMessage.label_ != ByteString.EMPTY, configMessage.label_);
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) argument;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) otherArgument;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // A zero tag ends the loop, as happens at end of input.
                        if (readTag != 0) {
                            // Tag 8 is field 1 as a varint (1 << 3 | 0); a later occurrence
                            // overwrites the earlier value.
                            if (readTag == 8) {
                                this.version_ = codedInputStream.readInt32();
                                continue;
                            }
                            if (readTag == 26) {
                                // readBytes replaces the label, so only the last label on the wire
                                // is kept.
                                this.label_ = codedInputStream.readBytes();
                                continue;
                            }
                            // Any other tag is handed to skipField; false stops the loop.
                            if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod as an unchecked RuntimeException; an
                        // IOException is first wrapped in InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // After parsing, control falls through to return defaultInstance; the fields that
                // were read are stored on this instance.
                break;
            case 3:
                return null;
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigMessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                // Double-checked creation. parser is volatile so other threads see a fully built
                // DefaultInstanceBasedParser.
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }
}
