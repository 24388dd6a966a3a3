/*
 * Turns a list of Pair objects into a Map from each first to its second. No pairs give
 * EmptyMap.INSTANCE, one pair gives a singleton map, and two or more give an insertion-ordered
 * LinkedHashMap.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.Pair;

import kotlin.jvm.internal.Intrinsics;

public abstract class PairListToMapKt {
    public static Map pairsToMap(ArrayList pairs) {
        int size = pairs.size();
        if (size != 0) {
            int i = 0;
            if (size != 1) {
                int expectedSize = pairs.size();
                // Capacity is chosen so the expected entries fit under the 0.75 load factor: for
                // 10 pairs, 10 / 0.75 + 1 truncates to 14, and for 2 pairs the small-size branch
                // gives 3.
                LinkedHashMap linkedHashMap = new LinkedHashMap(expectedSize < 0 ? expectedSize : expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE);
                int count = pairs.size();
                while (i < count) {
                    Pair pair = (Pair) pairs.get(i);
                    // A repeated first overwrites the earlier value but keeps the position of its
                    // first insertion.
                    linkedHashMap.put(pair.first, pair.second);
                    i++;
                }
                return linkedHashMap;
            }
            Pair onlyPair = (Pair) pairs.get(0);
            Intrinsics.checkNotNullParameter(onlyPair, "pair");
            Map singletonMap = Collections.singletonMap(onlyPair.first, onlyPair.second);
            Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
            return singletonMap;
        }
        return EmptyMap.INSTANCE;
    }
}
