// Stand-in for the app's event bus; ConfigApplication installs its default instance.
package app.eventbus;

public final class EventBus {
    public static volatile EventBus defaultInstance;
    public final EventBusBuilder builder;

    public EventBus(EventBusBuilder builder) {
        this.builder = builder;
    }
}
