// Stand-in for the protobuf-lite parser of one message type.
package app.proto;

public final class DefaultInstanceBasedParser {
    public final GeneratedMessageLite defaultInstance;

    public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
