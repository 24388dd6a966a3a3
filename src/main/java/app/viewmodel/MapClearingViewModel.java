package app.viewmodel;

import androidx.core.util.Pools;
import androidx.lifecycle.ViewModel;

import app.collections.ArrayMap;

/**
 * Owns one ArrayMap. onCleared() resets its size to 0, but only when it is already 0.
 */
public class MapClearingViewModel extends ViewModel {
    public static final Pools.SimplePool pool = new Pools.SimplePool(8);
    public final ArrayMap map = new ArrayMap();

    @Override
    public final void onCleared() {
        ArrayMap map = this.map;
        int size = map.size;
        if (size > 0) {
            // stored entries cannot be cast to the expected type
            map.values[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = map.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        map.size = 0;
    }
}
