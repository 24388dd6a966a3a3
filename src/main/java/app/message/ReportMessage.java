/*
 * Protocol buffer message holding an int32 securityVersion and a one-of payload that is either an
 * Envelope (field 10) or a Container (field 11). parseFrom picks an extension registry, wraps the
 * bytes in a CodedInputStream, parses through GeneratedMessageLite.parsePartialFrom, then checks
 * end-group state and initialization. getSerializedSize and writeTo follow payloadCase_ to choose
 * the payload member they emit. dynamicMethod dispatches the same operation codes as
 * ConfigMessage, and its merge and parse operations update payload and payloadCase_ together.
 * Reading a payload field that is already set merges the new message into the one held.
 */
package app.message;

import app.proto.CodedInputStream;
import app.proto.CodedOutputStream;
import app.proto.DefaultInstanceBasedParser;
import app.proto.EnumUnboxing;
import app.proto.ExtensionRegistryFactory;
import app.proto.ExtensionRegistryLite;
import app.proto.GeneratedMessageLite;
import app.proto.InvalidProtocolBufferException;
import app.proto.MergeFromVisitor;
import app.proto.OutOfSpaceException;
import app.proto.UninitializedMessageException;
import app.proto.Visitor;

import java.io.IOException;

/**
 * payloadCase_ names the payload held: 0 for none, 10 for an Envelope, 11 for a Container. payload
 * must always match it. securityVersion is field 2.
 */
public final class ReportMessage extends GeneratedMessageLite {
    /**
     * Built and made immutable in the static block; parsing starts from it, and the parser and
     * builder are created from it.
     */
    public static final ReportMessage defaultInstance;
    public static volatile DefaultInstanceBasedParser parser = null;
    /**
     * Typed as Object so one field can hold either payload; sizing and writing cast it according
     * to payloadCase_, so a payload of the other type there throws ClassCastException.
     */
    public Object payload;
    public int payloadCase_ = 0;
    public int securityVersion;

    static {
        defaultInstance = new ReportMessage();
        defaultInstance.makeImmutable();
    }

    /**
     * Parses a whole byte array. A bad length surfaces as IllegalArgumentException. Leftover
     * end-group state (lastTag not 0) and a null from dynamicMethod(Boolean.TRUE, 1, null) both
     * throw InvalidProtocolBufferException.
     */
    public static ReportMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // When this class reference is null, the reflective lookup is skipped and the empty
        // registry is used.
        Class registryClass = ExtensionRegistryFactory.EXTENSION_REGISTRY_CLASS;
        ExtensionRegistryLite extensionRegistryLite;
        // use the registry from the registry class when it is available, else the empty one
        findRegistry: {
            if (registryClass != null) {
                try {
                    // getEmptyRegistry is invoked reflectively as a static method with no
                    // arguments; any exception it raises, including a missing method, is swallowed
                    // and the code falls back to ExtensionRegistryLite.EMPTY.
                    extensionRegistryLite = (ExtensionRegistryLite) registryClass.getMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                    break findRegistry;
                } catch (Exception unused) {
                }
            }
            extensionRegistryLite = ExtensionRegistryLite.EMPTY;
        }
        int length = bytes.length;
        CodedInputStream input = new CodedInputStream(length, bytes);
        try {
            if (length < 0) {
                throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            }
            if (length > Integer.MAX_VALUE) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            }
            // The stream's limit is set to the full array length before any field is read, so
            // parsing is bounded by the array.
            input.currentLimit = length;
            input.recomputeLimit();
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
        // Fields are read with the registry chosen above; the result is only partially checked,
        // and the two tests below complete the checks.
        GeneratedMessageLite reportMessage = GeneratedMessageLite.parsePartialFrom(defaultInstance, input, extensionRegistryLite);
        if (input.lastTag != 0) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
        if (reportMessage.dynamicMethod(Boolean.TRUE, 1, null) == null) {
            throw new InvalidProtocolBufferException(new UninitializedMessageException().getMessage());
        }
        // The cast is needed because parsePartialFrom returns the base message type.
        return (ReportMessage) reportMessage;
    }

    /**
     * Cached in memoizedSerializedSize as in ConfigMessage. Only the member named by payloadCase_
     * is sized. writeTo() must use the same conditions, or size and bytes disagree.
     */
    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // With securityVersion 0 and payloadCase_ 0 the size is 0; a non-zero securityVersion adds
        // the size of field 2 as a varint.
        int size = this.securityVersion != 0 ? CodedOutputStream.computeInt32Size(2, this.securityVersion) : 0;
        // These are separate ifs, but payloadCase_ holds a single value, so at most one payload
        // member is counted.
        if (this.payloadCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (Envelope) this.payload);
        }
        if (this.payloadCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (Container) this.payload);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws OutOfSpaceException {
        if (this.securityVersion != 0) {
            codedOutputStream.writeInt32(2, this.securityVersion);
        }
        // Output order is field 2, then field 10 or 11, the same order used when summing the size.
        if (this.payloadCase_ == 10) {
            codedOutputStream.writeMessage(10, (Envelope) this.payload);
        }
        if (this.payloadCase_ == 11) {
            codedOutputStream.writeMessage(11, (Container) this.payload);
        }
    }

    // method selects the operation; the other two arguments depend on it
    @Override
    public final Object dynamicMethod(Object argument, int method, Object otherArgument) {
        GeneratedMessageLite.Builder builder;
        switch (EnumUnboxing.ordinal(method)) {
            case 0:
                return defaultInstance;
            case 1:
                Visitor visitor = (Visitor) argument;
                ReportMessage reportMessage = (ReportMessage) otherArgument;
                // securityVersion counts as present only when non-zero.
                this.securityVersion = visitor.visitInt(this.securityVersion, reportMessage.securityVersion, this.securityVersion != 0, reportMessage.securityVersion != 0);
                // For otherCase 10 the argument passed to EnumUnboxing.ordinal is 1, for 11 it is
                // 2, for 0 it is 3, and for any other value it is 0; which branch below runs
                // depends on the value ordinal returns for that argument.
                int otherCase = reportMessage.payloadCase_;
                // Branches on the other message's case after mapping it through
                // EnumUnboxing.ordinal. Each visitor call is told whether this message's own case is
                // 10, 11 or non-zero.
                int caseIndex = EnumUnboxing.ordinal(otherCase == 0 ? 3 : otherCase == 10 ? 1 : otherCase == 11 ? 2 : 0);
                if (caseIndex == 0) {
                    // visitOneofMessage receives both payloads and whether this message already
                    // holds an Envelope; its result replaces payload.
                    this.payload = visitor.visitOneofMessage(this.payload, reportMessage.payload, this.payloadCase_ == 10);
                } else if (caseIndex == 1) {
                    // Same as above, but the flag tells the visitor whether this message already
                    // holds a Container.
                    this.payload = visitor.visitOneofMessage(this.payload, reportMessage.payload, this.payloadCase_ == 11);
                } else if (caseIndex == 2) {
                    // visitOneofNotSet is only told whether this message has a payload; its result
                    // is discarded and payload is left unchanged.
                    visitor.visitOneofNotSet(this.payloadCase_ != 0);
                }
                // Only with MergeFromVisitor.INSTANCE is the case copied over, and an empty other (case 0) leaves this
                // case unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int mergedCase = reportMessage.payloadCase_;
                    if (mergedCase != 0) {
                        this.payloadCase_ = mergedCase;
                    }
                }
                // Returns this message, now holding the visited values.
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) argument;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) otherArgument;
                boolean done = false;
                while (!done) {
                    try {
                        // 16 is field 2 as a varint (2 << 3 | 0). 82 and 90 are fields 10 and 11,
                        // length-delimited (n << 3 | 2). A repeated securityVersion overwrites the
                        // earlier one.
                        int readTag = codedInputStream.readTag();
                        // A zero tag ends the loop, as happens at end of input.
                        if (readTag != 0) {
                            if (readTag == 16) {
                                this.securityVersion = codedInputStream.readInt32();
                                continue;
                            }
                            if (readTag == 82) {
                                // When an Envelope is already held, its builder is kept so that
                                // the newly read Envelope is merged into it instead of replacing
                                // it.
                                if (this.payloadCase_ == 10) {
                                    builder = ((Envelope) this.payload).toBuilder();
                                } else {
                                    builder = null;
                                }
                                // Reads a length-delimited Envelope with Envelope's own parser and
                                // the same extension registry.
                                GeneratedMessageLite readMessage = codedInputStream.readMessage(Envelope.defaultInstance.getParserForType(), extensionRegistryLite);
                                this.payload = readMessage;
                                if (builder != null) {
                                    builder.mergeFrom(readMessage);
                                    // buildPartial yields the merged Envelope. If a Container was
                                    // held instead, builder stays null and the new Envelope simply
                                    // replaces it.
                                    this.payload = builder.buildPartial();
                                }
                                // The case is set after payload, so both end up describing the
                                // Envelope; a later field 11 switches the case to 11 and drops
                                // this Envelope.
                                this.payloadCase_ = 10;
                                continue;
                            }
                            if (readTag == 90) {
                                // Same merge-or-replace handling as for field 10, applied to a
                                // Container.
                                if (this.payloadCase_ == 11) {
                                    builder = ((Container) this.payload).toBuilder();
                                } else {
                                    builder = null;
                                }
                                GeneratedMessageLite readMessage2 = codedInputStream.readMessage(Container.defaultInstance.getParserForType(), extensionRegistryLite);
                                this.payload = readMessage2;
                                if (builder != null) {
                                    builder.mergeFrom(readMessage2);
                                    this.payload = builder.buildPartial();
                                }
                                // Marks the payload as a Container, matching the cast used when
                                // sizing and writing.
                                this.payloadCase_ = 11;
                                continue;
                            }
                            // Unknown tags go to skipField; false stops the loop.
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
                // After parsing, control falls through to return defaultInstance; the parsed
                // fields are stored on this instance.
                break;
            case 3:
                return null;
            case 4:
                return new ReportMessage();
            case 5:
                return new ReportBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                // Double-checked creation under the class lock; because parser is volatile, other
                // threads see the fully built parser.
                if (parser == null) {
                    synchronized (ReportMessage.class) {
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
