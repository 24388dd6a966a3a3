// Stand-in for the lookup of the full extension registry class; none here.
package E0;

public final class g_2 {
    public static final Class a = null;
}
