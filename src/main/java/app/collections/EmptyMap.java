/*
 * Singleton empty map: AbstractMap builds size, get and containsKey on entrySet, so all of them
 * see an empty set, and put throws UnsupportedOperationException.
 */
package app.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The empty immutable map that pairsToMap gives for an empty list.
 */
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
