// Stand-in for the protobuf-lite message builder: edits a mutable copy in instance.
package E0;

public class i_2 {
    public final p_2 defaultInstance;
    public p_2 instance;
    public boolean isBuilt;

    public i_2(p_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (p_2) defaultInstance.a(null, 5, null);
    }

    /** Before a change: a built instance is immutable, so the builder goes on with a copy. */
    public final void copyOnWrite() {
        if (isBuilt) {
            p_2 copy = (p_2) defaultInstance.a(null, 5, null);
            copy.a(n_2.a, 2, instance);
            instance = copy;
            isBuilt = false;
        }
    }

    public final p_2 build() {
        p_2 message = b();
        if (message.a(Boolean.TRUE, 1, null) == null) {
            throw new t_2();
        }
        return message;
    }

    /** Builds without the initialized check. */
    public final p_2 b() {
        if (!isBuilt) {
            instance.e();
            isBuilt = true;
        }
        return instance;
    }

    /** Merges other into this builder's message: other's fields win where they are set. */
    public final i_2 d(p_2 other) {
        copyOnWrite();
        instance.a(n_2.a, 2, other);
        return this;
    }
}
