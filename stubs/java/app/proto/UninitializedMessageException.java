// Stand-in for the runtime's unchecked exception for a message missing fields.
package app.proto;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
