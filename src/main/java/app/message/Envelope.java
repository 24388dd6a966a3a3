/*
 * Protobuf-lite message with no fields: its size is always 0, writing emits nothing, and merging
 * changes nothing. Parsing still reads through the input so that the stream is consumed up to its
 * end or an end-group tag. dynamicMethod otherwise answers the base class's selectors like the
 * other messages, handing out the default instance, new instances, a builder or a shared parser.
 */
package app.message;

import app.proto.CodedInputStream;
import app.proto.CodedOutputStream;
import app.proto.DefaultInstanceBasedParser;
import app.proto.EnumUnboxing;
import app.proto.GeneratedMessageLite;
import app.proto.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The first security version's payload. Nothing of it is read: its fields are skipped when it is
 * parsed, and it writes none.
 */
public final class Envelope extends GeneratedMessageLite {
    public static final Envelope defaultInstance;
    public static volatile DefaultInstanceBasedParser parser = null;

    static {
        defaultInstance = new Envelope();
        defaultInstance.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        // Always 0 because writeTo writes nothing, so no memoized size is kept.
        return 0;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
    }

    @Override
    public final Object dynamicMethod(Object argument, int method, Object otherArgument) {
        switch (EnumUnboxing.ordinal(method)) {
            case 0:
            // Selectors 0 and 6 both yield the shared default instance.
            case 6:
                return defaultInstance;
            case 1:
                // There are no fields to merge, so this is returned unchanged whatever the
                // visitor.
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) argument;
                try {
                    // Every tag is skipped; 0 or an end-group tag stops.
                    int readTag;
                    do {
                        readTag = codedInputStream.readTag();
                    } while (readTag != 0 && codedInputStream.skipField(readTag));
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors become unchecked exceptions, and a plain IOException is wrapped
                    // in InvalidProtocolBufferException first.
                    throw new RuntimeException(e);
                } catch (IOException e2) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                }
                break;
            case 3:
                return null;
            case 4:
                return new Envelope();
            case 5:
                return new EnvelopeBuilder(defaultInstance);
            case 7:
                // The volatile field plus the second check under the class lock ensure only one
                // parser is ever stored.
                if (parser == null) {
                    synchronized (Envelope.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after the skip loop, which is the only case that breaks out of the switch.
        return defaultInstance;
    }
}
