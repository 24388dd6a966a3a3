/*
 * Sets up an encrypted session with the device, then encrypts requests and decrypts replies
 * through it. init runs a recursive three-step handshake driven by keys.step. Step 0 sends a
 * freshly generated public key. Step 1 derives an AES-CTR key from the device's reply and sends
 * back an encrypted value. Step 2 checks the device's confirmation. Each step posts its request
 * and feeds the reply into the next call, and a step that produces no request marks the session
 * established. post runs that handshake on first use and then uses one shared CTR cipher for both
 * directions.
 */
package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.message.AttachmentBuilder;
import app.message.Attachment;
import app.message.Container;
import app.message.ContainerBuilder;
import app.message.ConfigMessage;
import app.message.Payload;
import app.message.PayloadBuilder;
import app.message.Record;
import app.message.ReportBuilder;
import app.message.ReportMessage;

import app.crypto.KeyExchange;

import app.proto.Bytes;
import app.proto.ByteString;
import app.proto.InvalidProtocolBufferException;

import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureSession {
    public static final String       TAG = "WT.".concat(SecureSession.class.getSimpleName());

    public final HttpClient     http = new HttpClient();
    /**
     * Handshake state shared across the recursive init calls and later used by post through the
     * cipher it holds.
     */
    public final SessionState   keys;
    public       boolean        established;

    /**
     * Starts at step 0 so the first init call begins the handshake.
     */
    public SecureSession(){
        keys = new SessionState();
        keys.step = 0;
        keys.privateKey = null;
        keys.publicKey  = null;
        keys.pin = null;
        keys.encryptedPayload = null;

        keys.pin = "".getBytes();
    }

    public void init(@Nullable final byte[] response) throws RequestException {
        Log.i(TAG, "#init request_token=" + Arrays.toString(response));

        byte[] request = null;
        // Each case advances step before doing its work, so an exception leaves the session at the
        // next step rather than at the one that failed.
        switch(keys.step) {

            case 0: {
                keys.step = 1;

                try {
                    keys.generateKeys();

                    // The outgoing report wraps a Container that holds a Payload with our public
                    // key. Each payloadCase_ value records which payload member is set, and the
                    // later steps check the same values before casting.
                    final PayloadBuilder payloadBuilder = (PayloadBuilder) Payload.defaultInstance.newBuilder();
                    final ByteString _data = new ByteString(ByteString.COPIER.copy(keys.publicKey, 0, keys.publicKey.length));
                    payloadBuilder.copyOnWrite();
                    ((Payload) payloadBuilder.instance).data = _data;
                    final Payload payload = (Payload) payloadBuilder.build();

                    final ContainerBuilder containerBuilder = (ContainerBuilder) Container.defaultInstance.newBuilder();
                    containerBuilder.copyOnWrite();
                    final Container containerInstance = (Container) containerBuilder.instance;
                    containerInstance.payload = payload;
                    containerInstance.payloadCase_ = 20;
                    final Container container = (Container) containerBuilder.build();

                    final ReportBuilder reportBuilder = (ReportBuilder) ReportMessage.defaultInstance.newBuilder();
                    reportBuilder.copyOnWrite();
                    ((ReportMessage) reportBuilder.instance).securityVersion = 1;

                    reportBuilder.copyOnWrite();
                    final ReportMessage reportInstance = (ReportMessage) reportBuilder.instance;
                    reportInstance.payload = container;
                    reportInstance.payloadCase_ = 11;
                    final ReportMessage report = (ReportMessage) reportBuilder.build();
                    request = report.toByteArray();
                }
                catch (InvalidKeyException ex) {
                    Log.e(SessionState.TAG, ex.getMessage());
                }
                break;
            }
            case 1: {
                keys.step = 2;

                final byte[] pin = keys.pin;
                try {
                    // A missing response or a version mismatch raises RuntimeException, which the
                    // catch below does not wrap, so it reaches the caller unchanged.
                    if(response == null) throw new RuntimeException("No response from device");
                    final ReportMessage report = ReportMessage.parseFrom(response);
                    // wire value 0 is version 1, 1 is version 2, anything else counts as 3
                    final int seq;
                    if (report.securityVersion == 0) seq = 1;
                    else if (report.securityVersion == 1) seq = 2;
                    else seq = 0;
                    // The check accepts only wire value 1, which is also the value this side
                    // sends.
                    if( (seq != 0 ? seq : 3) != 2 ) throw new RuntimeException("Security version mismatch");

                    // A report or container carrying a different payload case falls back to the
                    // default instance instead of failing here.
                    final Container payload_ = report.payloadCase_ == 11 ? (Container) report.payload : Container.defaultInstance;
                    final Record record = payload_.payloadCase_ == 21 ? (Record) payload_.payload : Record.defaultInstance;

                    final ByteString _data = record.data;
                    final int _data_len = _data.size();
                    byte[] data;
                    if (_data_len == 0) {
                        data = Bytes.EMPTY;
                    }
                    else {
                        data = new byte[_data_len];
                        _data.copyBytes(_data_len, data);
                    }

                    final ByteString _salt = record.salt;
                    final int _salt_len = _salt.size();
                    byte[] salt;
                    if (_salt_len == 0) {
                        salt = Bytes.EMPTY;
                    }
                    else {
                        salt = new byte[_salt_len];
                        _salt.copyBytes(_salt_len, salt);
                    }

                    // Shared secret from our private key and the device's value in data. When a
                    // pin is set, its SHA-256 digest is xored in, so a different pin yields a
                    // different AES key and the step 2 comparison fails.
                    byte[] key = KeyExchange.agree(keys.privateKey, data);

                    if (pin.length > 0) {
                        final MessageDigest sha256 = MessageDigest.getInstance("SHA256");
                        sha256.update(pin);
                        key = SessionState.xor(key, sha256.digest());
                    }

                    // The device's salt is the CTR IV. The cipher is kept in keys and never
                    // reinitialised, so every later update continues the same keystream.
                    IvParameterSpec iv = new IvParameterSpec(salt);
                    SecretKeySpec skeySpec = new SecretKeySpec(key, 0, key.length, "AES");

                    keys.cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    keys.cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
                    // This first update consumes the start of the keystream; its output is what
                    // the reply below sends back.
                    keys.encryptedPayload = keys.cipher.update(data);

                }
                catch (InvalidProtocolBufferException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException ex) {
                    Log.e(SessionState.TAG, ex.getMessage());
                    throw new RequestException("Session establishment failed !", ex);
                }

                // Reply layout: an Attachment inside a Container marked version 2, inside a report
                // with securityVersion 1.
                final AttachmentBuilder attachmentBuilder = (AttachmentBuilder) Attachment.defaultInstance.newBuilder();
                final ByteString data = new ByteString(ByteString.COPIER.copy(keys.encryptedPayload, 0, keys.encryptedPayload.length));
                attachmentBuilder.copyOnWrite();
                ((Attachment) attachmentBuilder.instance).data = data;

                final Attachment attachment = (Attachment) attachmentBuilder.build();

                final ContainerBuilder containerBuilder = (ContainerBuilder) Container.defaultInstance.newBuilder();
                containerBuilder.copyOnWrite();
                final Container containerInstance = (Container) containerBuilder.instance;
                containerInstance.payload = attachment;
                containerInstance.payloadCase_ = 22;

                containerBuilder.copyOnWrite();
                ((Container) containerBuilder.instance).version = 2;

                final Container container = (Container) containerBuilder.build();

                final ReportBuilder reportBuilder = (ReportBuilder) ReportMessage.defaultInstance.newBuilder();
                reportBuilder.copyOnWrite();
                ((ReportMessage) reportBuilder.instance).securityVersion = 1;

                reportBuilder.copyOnWrite();
                final ReportMessage reportInstance = (ReportMessage) reportBuilder.instance;
                reportInstance.payload = container;
                reportInstance.payloadCase_ = 11;
                final ReportMessage report = (ReportMessage) reportBuilder.build();
                request = report.toByteArray();
                break;
            }
            case 2: {
                keys.step = 3;

                try {
                    if(response == null) throw new RuntimeException("No response from device");
                    final ReportMessage report = ReportMessage.parseFrom(response);
                    // wire value 0 is version 1, 1 is version 2, anything else counts as 3
                    final int seq;
                    if (report.securityVersion == 0) seq = 1;
                    else if (report.securityVersion == 1) seq = 2;
                    else seq = 0;
                    if( (seq != 0 ? seq : 3) != 2 ) throw new RuntimeException("Security version mismatch");

                    final Container payload_ = report.payloadCase_ == 11 ? (Container) report.payload : Container.defaultInstance;
                    final ConfigMessage config = payload_.payloadCase_ == 23 ? (ConfigMessage) payload_.payload : ConfigMessage.defaultInstance;

                    final ByteString _label = config.label_;
                    final int _label_len = _label.size();
                    byte[] label;
                    if (_label_len == 0) {
                        label = Bytes.EMPTY;
                    }
                    else {
                        label = new byte[_label_len];
                        _label.copyBytes(_label_len, label);
                    }

                    // Decrypting continues the keystream after step 1's update; the result must
                    // equal our public key, or a RuntimeException ends the handshake.
                    final byte[] res = keys.cipher.update(label);
                    if (! Arrays.equals(keys.publicKey, res)) {
                        throw new RuntimeException("Session establishment failed !");
                    }

                }
                catch (InvalidProtocolBufferException ex) {
                    Log.e(SessionState.TAG, ex.getMessage());
                    throw new RequestException("Session establishment failed !", ex);
                }

                break;
            }
        }

        Log.i(TAG, "#init request=" + Arrays.toString(request));
        // A null request ends the recursion and marks the session established.
        if (request == null) {
            established = true;
            Log.i(TAG, "#init session established");
        }
        else {
            // Posting and recursing here means the whole handshake runs inside one top-level init
            // call.
            Log.d(TAG, "#init sending ConfigData");
//http://192.168.4.1/prov-session
            final byte[] nextResponse = http.post("prov-session", request);
            Log.i(TAG, "#init received : " + Arrays.toString(nextResponse));
            init(nextResponse);
        }
    }

    public byte[] post(@NonNull final String path, @NonNull final byte[] content) throws RequestException {
        // First use runs the full handshake; a RequestException from it propagates before anything
        // is sent.
        if (! established) init(null);

        // One cipher encrypts the request and then decrypts the reply, so the keystream offset
        // depends on every byte that has passed through it. Concurrent calls would interleave that
        // use.
        byte[] encrypted = keys.cipher.update(content);
        // update can return null instead of bytes, in which case an empty array is used.
        if (encrypted == null) encrypted = new byte[] {};

        final byte[] receive_message = http.post(path, encrypted);
        byte[] decrypted = keys.cipher.update(receive_message);
        if (decrypted == null) decrypted = new byte[] {};

        // drop a trailing null terminator
        if (decrypted.length > 0 && decrypted[decrypted.length - 1] == 0) {
            decrypted = Arrays.copyOf(decrypted, decrypted.length - 1);
        }

        // Both logs print every decrypted byte, first as signed decimal values and then as
        // characters.
        StringBuilder nums = new StringBuilder();
        for (final byte r : decrypted) nums.append(String.format(Locale.ROOT, "%3d, ", (int)r));
        Log.i(TAG, "Decrypted result nums  : " + nums.toString());

        StringBuilder chars = new StringBuilder();
        for (final byte r : decrypted) chars.append(String.format("%3c, ", (char)(r)));
        Log.i(TAG, "Decrypted result chars : " + chars.toString());

        return decrypted;
    }
}
