package app.viewmodel;

import B.w_2;

import androidx.lifecycle.E_2;

import n.l_2;

/**
 * Owns one l_2. a() resets its count e to 0, but only when it is already 0.
 */
public class MapClearingViewModel extends E_2 {
    public static final w_2 pool = new w_2(8);
    public final l_2 map = new l_2();

    @Override
    public final void a() {
        l_2 map = this.map;
        int size = map.e;
        if (size > 0) {
            // stored entries cannot be cast to the expected type
            map.d[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = map.d;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        map.e = 0;
    }
}
