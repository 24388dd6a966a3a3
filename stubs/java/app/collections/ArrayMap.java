// Stand-in for the array map that MapClearingViewModel owns.
package app.collections;

public final class ArrayMap {
    public Object[] values = new Object[0];
    public int size;
}
