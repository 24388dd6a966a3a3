// Stand-in for the event bus builder: two switches.
package F0;

public final class c_2 {
    public boolean a = true;
    public boolean b = true;
}
