// Stand-in for the app's event bus; ConfigApplication installs its default instance in a.
package F0;

public final class b {
    public static volatile b a;
    public final c_2 builder;

    public b(c_2 builder) {
        this.builder = builder;
    }
}
