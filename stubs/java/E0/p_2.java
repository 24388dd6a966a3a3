// Stand-in for the protobuf-lite message base that the app's message classes extend.
// a(argument, method, otherArgument) takes the methods numbered from 1 (see androidx.fragment.app.v_2):
// 1 is-initialized, 2 visit, 3 merge from stream, 4 make immutable, 5 new mutable instance,
// 6 new builder, 7 default instance, 8 parser.
package E0;

public abstract class p_2 {
    /** The memoized serialized size, -1 until c() computes it. */
    public int c = -1;

    public abstract Object a(Object argument, int method, Object otherArgument);

    /** The serialized size. */
    public abstract int c();

    /** Writes the fields. */
    public abstract void j(e_2 output) throws f;

    /** Makes this message immutable. */
    public final void e() {
        a(null, 4, null);
    }

    /** Parses a new instance of defaultInstance's type from input. */
    public static p_2 f(p_2 defaultInstance, d_2 input, h_2 extensionRegistry) throws r_2 {
        p_2 message = (p_2) defaultInstance.a(null, 5, null);
        try {
            message.a(input, 3, extensionRegistry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof r_2) {
                throw (r_2) e.getCause();
            }
            throw e;
        }
        message.e();
        return message;
    }

    /** The parser of this type. */
    public final j_2 b() {
        return (j_2) a(null, 8, null);
    }

    /** A builder holding a copy of this message. */
    public final i_2 g() {
        i_2 builder = newBuilder();
        builder.d(this);
        return builder;
    }

    public final i_2 newBuilder() {
        return (i_2) a(null, 6, null);
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[c()];
        try {
            j(new e_2(bytes));
        } catch (f e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return bytes;
    }
}
