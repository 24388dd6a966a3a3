// Stand-in for the runtime's numbering of enum values, such as the message methods: value n is
// ordinal n - 1, and 0 stands for null.
package app.proto;

public final class EnumUnboxing {
    private EnumUnboxing() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
