package app.extras;

import Q0.c_2;

public final class MutableExtras extends Extras {
    public MutableExtras(Extras initialExtras) {
        super();
        c_2.e(initialExtras, "initialExtras");
        // Entries are copied one by one; the value objects themselves are shared with
        // initialExtras.
        this.map.putAll(initialExtras.map);
    }
}
