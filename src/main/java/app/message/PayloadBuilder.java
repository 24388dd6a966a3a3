/*
 * Passes the given default instance to the GeneratedMessageLite builder and adds nothing of its
 * own.
 */
package app.message;

import app.proto.GeneratedMessageLite;

/**
 * Payload.dynamicMethod returns a new one when EnumUnboxing.ordinal(method) is 5.
 */
public final class PayloadBuilder extends GeneratedMessageLite.Builder {
    public PayloadBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
