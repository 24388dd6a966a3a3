/*
 * Immutable holder of two values, either of which may be null. Equality, hash code and text form
 * are all built from both components.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {

    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        // areEqual accepts nulls, so two pairs that both hold (null, null) are equal.
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // A null component counts as 0; for example, first hash 1 and second hash 2 give 1 * 31 +
        // 2 = 33.
        int hashCode = ((first == null ? 0 : first.hashCode()) * 31);
        Object second = this.second;
        return hashCode + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints both components in parentheses, for example (1, null).
        return "(" + this.first + ", " + this.second + ')';
    }
}
