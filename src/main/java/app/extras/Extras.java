/*
 * Keeps extra values in one public map that iterates in insertion order.
 */
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values by key; MutableExtras copies them from another Extras.
 */
public class Extras {
    public final Map map = new LinkedHashMap();

    public Extras() {
    }
}
