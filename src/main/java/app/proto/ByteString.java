/*
 * Wraps a byte array without copying it in the constructor, so whoever passes an array must not
 * change it afterwards. COPIER makes a copy where one is needed, and copyBytes reads out a prefix.
 */
package app.proto;

import java.util.Arrays;

/**
 * An immutable run of bytes in a protobuf message.
 */
public class ByteString {
    /** The empty value; a field that holds this very instance counts as unset. */
    public static final ByteString EMPTY = new ByteString(Bytes.EMPTY);

    /** Copies length bytes from offset, so that a later change of the source is not seen. */
    public static final Copier COPIER = (bytes, offset, length) -> Arrays.copyOfRange(bytes, offset, offset + length);

    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int size() {
        return bytes.length;
    }

    public final boolean isEmpty() {
        return bytes.length == 0;
    }

    /** Copies the first length bytes into target from index 0. */
    public final void copyBytes(int length, byte[] target) {
        // Throws IndexOutOfBoundsException from System.arraycopy when length exceeds size() or
        // target.length; a length of 0 copies nothing.
        System.arraycopy(bytes, 0, target, 0, length);
    }

    public interface Copier {
        byte[] copy(byte[] bytes, int offset, int length);
    }
}
