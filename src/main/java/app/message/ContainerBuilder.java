/*
 * Passes the given default instance to the GeneratedMessageLite builder and adds nothing of its
 * own.
 */
package app.message;

import app.proto.GeneratedMessageLite;

/**
 * Container.dynamicMethod returns a new one when EnumUnboxing.ordinal(method) is 5.
 */
public final class ContainerBuilder extends GeneratedMessageLite.Builder {
    public ContainerBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
