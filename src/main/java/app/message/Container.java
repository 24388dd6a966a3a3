/*
 * Protobuf-lite message with an int32 version in field 1 and a oneof payload in fields 20 to 23.
 * payloadCase_ holds the field number of the message now stored in payload. getSerializedSize and
 * writeTo skip a zero version and an unset payload alike, and they use the case as the field
 * number when writing. dynamicMethod serves the base class through a selector: merging with a
 * visitor, parsing a stream into this object, or making instances, builders and the shared parser.
 * Parsing gets each payload's parser through defaultOf, so it depends on the default instances of
 * the four payload classes.
 */
package app.message;

import app.proto.CodedInputStream;
import app.proto.CodedOutputStream;
import app.proto.DefaultInstanceBasedParser;
import app.proto.EnumUnboxing;
import app.proto.ExtensionRegistryLite;
import app.proto.GeneratedMessageLite;
import app.proto.InvalidProtocolBufferException;
import app.proto.MergeFromVisitor;
import app.proto.OutOfSpaceException;
import app.proto.Visitor;

import java.io.IOException;

/**
 * One step of the session: version (field 1) is the message type, 0 command-0, 1 response-0,
 * 2 command-1, 3 response-1. payloadCase_ names the payload held: 0 for none, 20 a Payload, 21 a
 * Record, 22 an Attachment, 23 a ConfigMessage; the field number is the case.
 */
public final class Container extends GeneratedMessageLite {
    public static final Container defaultInstance;
    /**
     * Built at most once: the volatile read avoids the lock after the first build, and the check
     * inside synchronized keeps two threads from each creating one.
     */
    public static volatile DefaultInstanceBasedParser parser = null;
    /**
     * Holds the message of the type named by payloadCase_. Sizing, writing and parsing cast it to
     * GeneratedMessageLite, so it is meaningful only while payloadCase_ is not 0.
     */
    public Object payload;
    public int payloadCase_ = 0;
    public int version;

    static {
        defaultInstance = new Container();
        defaultInstance.makeImmutable();
    }

    /**
     * Parsing calls this only with 20 to 23. Field 23, and any other value, falls to the
     * ConfigMessage default, whose parser then reads the payload.
     */
    private static GeneratedMessageLite defaultOf(int payloadCase) {
        switch (payloadCase) {
            case 20:
                return Payload.defaultInstance;
            case 21:
                return Record.defaultInstance;
            case 22:
                return Attachment.defaultInstance;
            default:
                return ConfigMessage.defaultInstance;
        }
    }

    @Override
    public final int getSerializedSize() {
        // Example: version 2 with an Attachment holding 32 bytes. The version takes 2 bytes. The
        // Attachment is 34 bytes, plus a 2-byte tag for field 22 and a 1-byte length, which makes
        // 37. The total is 39, and it is memoized for later calls.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.version != 0 ? CodedOutputStream.computeInt32Size(1, this.version) : 0;
        if (this.payloadCase_ != 0) {
            // Field numbers from 16 upward need a two-byte tag, so each payload costs one byte
            // more than a low-numbered field would.
            size += CodedOutputStream.computeMessageSize(this.payloadCase_, (GeneratedMessageLite) this.payload);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws OutOfSpaceException {
        if (this.version != 0) {
            codedOutputStream.writeInt32(1, this.version);
        }
        if (this.payloadCase_ != 0) {
            codedOutputStream.writeMessage(this.payloadCase_, (GeneratedMessageLite) this.payload);
        }
    }

    @Override
    public final Object dynamicMethod(Object argument, int method, Object otherArgument) {
        switch (EnumUnboxing.ordinal(method)) {
            case 0:
                return defaultInstance;
            case 1:
                Visitor visitor = (Visitor) argument;
                Container container = (Container) otherArgument;
                // A zero version counts as unset, so merging a zero from the other message leaves
                // this version alone.
                this.version = visitor.visitInt(this.version, container.version, this.version != 0, container.version != 0);
                int otherCase = container.payloadCase_;
                // Cases 20 to 23 map to 1 to 4, an unset one to 5.
                int caseIndex = EnumUnboxing.ordinal(otherCase == 0 ? 5 : otherCase >= 20 && otherCase <= 23 ? otherCase - 19 : 0);
                if (caseIndex < 4) {
                    this.payload = visitor.visitOneofMessage(this.payload, container.payload, this.payloadCase_ == otherCase);
                } else {
                    visitor.visitOneofNotSet(this.payloadCase_ != 0);
                }
                // Only the merge visitor takes over the other message's case, and only when the
                // other has one; other visitors leave payloadCase_ unchanged.
                if (visitor == MergeFromVisitor.INSTANCE && otherCase != 0) {
                    this.payloadCase_ = otherCase;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) argument;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) otherArgument;
                boolean done = false;
                while (!done) {
                    try {
                        // 8 is field 1 as a varint; fields 20 to 23 are length-delimited messages.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.version = codedInputStream.readInt32();
                                continue;
                            }
                            // The low three bits of the tag are the wire type and the rest is the
                            // field number, so field 20 as a message arrives as tag 162. A field
                            // 20 to 23 with any other wire type is skipped as unknown.
                            int field = readTag >>> 3;
                            if (field >= 20 && field <= 23 && (readTag & 7) == 2) {
                                // A message of the case already held is merged into it.
                                GeneratedMessageLite.Builder builder = this.payloadCase_ == field ? ((GeneratedMessageLite) this.payload).toBuilder() : null;
                                GeneratedMessageLite readMessage = codedInputStream.readMessage(defaultOf(field).getParserForType(), extensionRegistryLite);
                                this.payload = readMessage;
                                if (builder != null) {
                                    builder.mergeFrom(readMessage);
                                    this.payload = builder.buildPartial();
                                }
                                // The case is set only after a successful read. If readMessage
                                // throws, both payload and payloadCase_ keep their previous
                                // values.
                                this.payloadCase_ = field;
                                continue;
                            }
                            if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new Container();
            case 5:
                return new ContainerBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    synchronized (Container.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after the parse loop. The parsed fields stay in this object, and the
        // default instance is returned.
        return defaultInstance;
    }
}
