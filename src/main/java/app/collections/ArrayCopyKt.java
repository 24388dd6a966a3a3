/*
 * Copies a range of an object or int array into another array through System.arraycopy, after null
 * checks on both arrays. copyObjectRangeFrom always writes at destination offset 0.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayCopyKt {
    // bit 4 of mask means the start index is left at its default of 0
    public static void copyObjectRangeFrom(Object[] source, Object[] destination, int startIndex, int endIndex, int mask) {
        copyObjectRange(source, destination, 0, (mask & 4) != 0 ? 0 : startIndex, endIndex);
    }

    public static void copyObjectRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The element count is endIndex minus startIndex, so copying indices 2 to 5 moves 3
        // elements; System.arraycopy throws if the range runs outside either array.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyIntRange(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
