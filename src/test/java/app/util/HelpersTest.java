/*
 * Unit tests for small runtime helpers: a lazy value, a pair, array-range copies, maps built from
 * pairs, copied extras and a view model that clears its map. Each test pins exact results,
 * including the exception thrown on bad input.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.collections.ArrayCopyKt;
import app.collections.EmptyMap;
import app.collections.PairListToMapKt;
import app.extras.Extras;
import app.extras.MutableExtras;
import app.viewmodel.MapClearingViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void lazyValueComputesOnceCachesAndRetriesAfterAThrow() {
        // An array so the lambda can count calls; the first call throws, later ones return null.
        int[] calls = {0};
        LazyValue lazy = new LazyValue(() -> {
            if (++calls[0] == 1) {
                throw new IllegalStateException("first try fails");
            }
            return null;
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        // A throw is not cached: the next getValue computes again, and its null result is then
        // kept, so the count stops at 2.
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        assertEquals(2, calls[0]);
        assertEquals("null", lazy.toString());
    }

    @Test
    public void pairEqualityHashAndText() {
        assertEquals(new Pair("a", null), new Pair("a", null));
        assertNotEquals(new Pair("a", 1), new Pair("a", 2));
        assertFalse(new Pair("a", 1).equals("(a, 1)"));
        // The hash of (1, 2) is pinned to 33, which 31 * 1 + 2 gives.
        assertEquals(33, new Pair(1, 2).hashCode());
        assertEquals("(a, null)", new Pair("a", null).toString());
    }

    @Test
    public void eachCopyMethod() {
        Object[] source = {"a", "b", "c", "d", "e"};
        Object[] destination = new Object[4];
        // Copies source[2..5) to destination starting at index 1, leaving index 0 null.
        ArrayCopyKt.copyObjectRange(source, destination, 1, 2, 5);
        assertArrayEquals(new Object[] {null, "c", "d", "e"}, destination);

        Object[] fromStart = new Object[4];
        // Both calls fill from index 0: (3, 2, 4) copies source[0..2) and (1, 3, 0) copies
        // source[1..3), as the two results show.
        ArrayCopyKt.copyObjectRangeFrom(source, fromStart, 3, 2, 4);
        assertArrayEquals(new Object[] {"a", "b", null, null}, fromStart);
        Object[] fromIndex = new Object[4];
        ArrayCopyKt.copyObjectRangeFrom(source, fromIndex, 1, 3, 0);
        assertArrayEquals(new Object[] {"b", "c", null, null}, fromIndex);

        int[] ints = new int[3];
        // Copies {7, 8, 9}[0..2) into ints at index 1, giving {0, 7, 8}.
        ArrayCopyKt.copyIntRange(1, 0, 2, new int[] {7, 8, 9}, ints);
        assertArrayEquals(new int[] {0, 7, 8}, ints);
        // A start index of 2 past the end index 1 throws rather than copying nothing.
        assertThrows(IndexOutOfBoundsException.class, () -> ArrayCopyKt.copyIntRange(0, 2, 1, new int[3], ints));
        assertThrows(NullPointerException.class, () -> ArrayCopyKt.copyObjectRange(source, null, 0, 0, 1));
    }

    @Test
    public void pairsToMapForNoneOneAndSeveralPairs() {
        // No pairs give the shared EmptyMap, which has no entries and refuses put; a single pair
        // likewise gives a map that refuses put.
        assertSame(EmptyMap.INSTANCE, PairListToMapKt.pairsToMap(new ArrayList()));
        assertEquals(0, EmptyMap.INSTANCE.size());
        assertThrows(UnsupportedOperationException.class, () -> EmptyMap.INSTANCE.put("k", "v"));

        Map one = PairListToMapKt.pairsToMap(new ArrayList(Arrays.asList(new Pair("k", "v"))));
        assertEquals(Map.of("k", "v"), one);
        assertThrows(UnsupportedOperationException.class, () -> one.put("x", "y"));

        // With a repeated key the first position is kept but the last value wins: keys a, b with
        // values 3, 2.
        Map several = PairListToMapKt.pairsToMap(new ArrayList(Arrays.asList(new Pair("a", 1), new Pair("b", 2), new Pair("a", 3))));
        assertEquals(Arrays.asList("a", "b"), new ArrayList(several.keySet()));
        assertEquals(Arrays.asList(3, 2), new ArrayList(several.values()));
    }

    @Test
    public void mutableExtrasCopiesTheEntries() {
        Extras initial = new Extras();
        Object value = new Object();
        initial.map.put("key", value);
        MutableExtras extras = new MutableExtras(initial);
        // Clearing the source afterwards leaves the copy's entry in place, so MutableExtras holds
        // its own entries.
        initial.map.clear();

        assertSame(value, extras.map.get("key"));
        assertThrows(NullPointerException.class, () -> new MutableExtras(null));
    }

    @Test
    public void mapClearingViewModelClearsOnlyAnEmptyMap() {
        MapClearingViewModel viewModel = new MapClearingViewModel();
        viewModel.onCleared();
        assertEquals(0, viewModel.map.size);

        // Fakes one String entry through the backing fields; onCleared then throws
        // ClassCastException before removing anything, so size stays 1.
        viewModel.map.values = new Object[] {"entry"};
        viewModel.map.size = 1;
        assertThrows(ClassCastException.class, viewModel::onCleared);
        assertEquals(1, viewModel.map.size);
    }
}
