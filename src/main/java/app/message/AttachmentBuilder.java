/*
 * Passes the given default instance to the GeneratedMessageLite builder and adds nothing of its
 * own.
 */
package app.message;

import app.proto.GeneratedMessageLite;

/**
 * Attachment.dynamicMethod returns a new one when EnumUnboxing.ordinal(method) is 5.
 */
public final class AttachmentBuilder extends GeneratedMessageLite.Builder {
    public AttachmentBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
