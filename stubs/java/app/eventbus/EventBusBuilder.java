// Stand-in for the event bus builder: two switches.
package app.eventbus;

public final class EventBusBuilder {
    public boolean a = true;
    public boolean b = true;
}
