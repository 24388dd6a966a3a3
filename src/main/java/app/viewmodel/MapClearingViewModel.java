package app.viewmodel;

import androidx.core.util.Pools;
import androidx.lifecycle.ViewModel;

import n.l_2;

/**
 * Owns one l_2. onCleared() resets its count e to 0, but only when it is already 0.
 */
public class MapClearingViewModel extends ViewModel {
    public static final Pools.SimplePool pool = new Pools.SimplePool(8);
    public final l_2 map = new l_2();

    @Override
    public final void onCleared() {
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
