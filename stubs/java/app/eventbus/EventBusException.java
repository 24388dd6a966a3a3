// Stand-in for the event bus's unchecked exception, such as for a second default instance.
package app.eventbus;

public final class EventBusException extends RuntimeException {
    public EventBusException(String message) {
        super(message);
    }
}
