// Stand-in for a fixed-capacity object pool (MapClearingViewModel.pool).
package B;

public final class w_2 {
    public final Object[] a;

    public w_2(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        a = new Object[capacity];
    }
}
