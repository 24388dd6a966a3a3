/*
 * Mutable handshake state for SecureSession: the current step, the key pair, the pin, the step 1
 * ciphertext and the shared cipher, plus key helpers.
 */
package app.session;

import androidx.annotation.NonNull;

import app.crypto.KeyExchange;
import app.random.RandomSource;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

public final class SessionState {
    public static final String       TAG = "WT.".concat(SessionState.class.getSimpleName());

        public        int       step;
        public        byte[]    privateKey;
        public        byte[]    publicKey;
        public        byte[]    pin;
        public        byte[]    encryptedPayload;
        public        Cipher    cipher;

    /**
     * The result is as long as the longer input, with the shorter one repeated cyclically: {1,2,3}
     * xor {4,5} gives {5,7,7}. Two empty inputs give an empty array; exactly one empty input
     * throws ArithmeticException from the modulo.
     */
    public static byte[] xor (@NonNull final byte[] a, @NonNull final byte[] b){
        final byte[] r = new byte[Math.max(a.length, b.length)];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte)(a[i%a.length] ^ b[i%b.length]);
        }
        return r;
    }

    /**
     * Forces fixed bits into 32 random bytes, then takes the key agreement of that private key
     * with a fixed 32-byte base value as the public key.
     */
    public void generateKeys() throws InvalidKeyException {
        privateKey = new byte[32];

        RandomSource.SECURE_RANDOM.get().nextBytes(privateKey);
        privateKey[0] |= 7;
        privateKey[31] &= 0x3F;
        privateKey[31] |= 0x80;

        final byte[] base = new byte[32];
        base[0] = 9;
        publicKey = KeyExchange.agree(privateKey, base);
    }
}
