package app.message;

import app.proto.GeneratedMessageLite;

/**
 * ReportMessage.dynamicMethod returns a new one when EnumUnboxing.ordinal(method) is 5.
 */
public final class ReportBuilder extends GeneratedMessageLite.Builder {
    public ReportBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
