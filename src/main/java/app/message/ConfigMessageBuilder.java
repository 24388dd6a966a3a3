package app.message;

import app.proto.GeneratedMessageLite;

/**
 * ConfigMessage.dynamicMethod returns a new one when EnumUnboxing.ordinal(method) is 5.
 */
public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder {
    public ConfigMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
