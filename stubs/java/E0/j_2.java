// Stand-in for the protobuf-lite parser of one message type.
package E0;

public final class j_2 {
    public final p_2 defaultInstance;

    public j_2(p_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
