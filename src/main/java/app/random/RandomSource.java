/*
 * Gives each thread its own SecureRandom, created on that thread's first get(), so threads never
 * share one instance.
 */
package app.random;

import java.security.SecureRandom;

/**
 * Where random bytes come from: each thread gets its own SecureRandom.
 */
public final class RandomSource {
    public static final ThreadLocal<SecureRandom> SECURE_RANDOM = ThreadLocal.withInitial(SecureRandom::new);

    private RandomSource() {
    }
}
