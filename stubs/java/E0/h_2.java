// Stand-in for the protobuf-lite extension registry; a is the empty one.
package E0;

public final class h_2 {
    public static final h_2 a = new h_2();
}
