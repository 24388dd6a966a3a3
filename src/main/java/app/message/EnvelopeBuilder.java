/*
 * Passes the given default instance to the GeneratedMessageLite builder and adds nothing of its
 * own.
 */
package app.message;

import app.proto.GeneratedMessageLite;

/**
 * Envelope.dynamicMethod returns a new one when EnumUnboxing.ordinal(method) is 5.
 */
public final class EnvelopeBuilder extends GeneratedMessageLite.Builder {
    public EnvelopeBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
