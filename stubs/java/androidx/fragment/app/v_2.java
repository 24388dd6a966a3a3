// Stand-in for the runtime's numbering of the message methods: method n is the case n - 1.
package androidx.fragment.app;

public final class v_2 {
    private v_2() {
    }

    public static int c(int method) {
        if (method == 0) {
            throw new NullPointerException();
        }
        return method - 1;
    }
}
