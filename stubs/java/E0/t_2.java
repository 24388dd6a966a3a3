// Stand-in for the runtime's unchecked exception for an illegal state, such as a message missing fields.
package E0;

public final class t_2 extends RuntimeException {
    public t_2() {
        super("Message was missing required fields.");
    }

    public t_2(String message) {
        super(message);
    }
}
