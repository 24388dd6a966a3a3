/*
 * Computes a value once, on the first getValue call, through the supplied initializer and caches
 * it, with UninitializedValue.INSTANCE marking "not computed yet". Later reads return the cached
 * value without locking, and toString reports the state without forcing the computation.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue implements Serializable {
    public Function0 initializer;
    public volatile Object _value;
    public final Object lock;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        // The object locks on itself, so outside code that synchronizes on this LazyValue contends
        // with initialization.
        this.lock = this;
    }

    public final Object getValue() {
        Object value = this._value;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        if (value != uninitializedValue) {
            return value;
        }
        synchronized (this.lock) {
            // The value is re-read under the lock so that threads racing past the first check
            // invoke the initializer only once.
            value = this._value;
            if (value == uninitializedValue) {
                Function0 currentInitializer = this.initializer;
                Intrinsics.checkNotNull(currentInitializer);
                Object created = currentInitializer.invoke();
                this._value = created;
                // The initializer is dropped after a successful run, which frees whatever it
                // captured. If invoke throws, _value stays unset and the next call retries.
                this.initializer = null;
                value = created;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        return this._value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
