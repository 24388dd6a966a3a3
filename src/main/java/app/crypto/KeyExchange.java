/*
 * Computes the X25519 shared secret with Bouncy Castle. Both keys must be exactly 32 bytes, and a
 * false return from calculateAgreement becomes an InvalidKeyException.
 */
package app.crypto;

import org.bouncycastle.math.ec.rfc7748.X25519;

import java.security.InvalidKeyException;

/**
 * X25519 (RFC 7748): the shared key of one side's private key and the other's public key; with
 * the base point 9 as the public key, the public key of a private key.
 */
public final class KeyExchange {
    private KeyExchange() {
    }

    public static byte[] agree(byte[] privateKey, byte[] publicKey) throws InvalidKeyException {
        if (privateKey.length != X25519.SCALAR_SIZE || publicKey.length != X25519.POINT_SIZE) {
            throw new InvalidKeyException("X25519 keys are 32 bytes");
        }
        // The result buffer is always 32 bytes long and is handed back only after
        // calculateAgreement reports success.
        byte[] result = new byte[X25519.POINT_SIZE];
        if (!X25519.calculateAgreement(privateKey, 0, publicKey, 0, result, 0)) {
            throw new InvalidKeyException("The public key gives an all-zero shared key");
        }
        return result;
    }
}
