// Stand-in for the wireless timing device (not a rebuild of it): one small JDK-only program that
// plays the device's part of the provisioning protocol over HTTP on this machine, so that the
// app's code runs. It answers POST prov-session (both steps of the X25519 / AES-256-CTR handshake),
// get-config-info (the stored config JSON) and set-config-info (stores the JSON it receives and
// answers it back), encrypting and decrypting with the session's one keystream. It encodes its own
// protobuf messages and keeps one session: the latest.
//
// Start: java stubs/device/DeviceStandIn.java PORT CONFIG_JSON   (PORT 0 picks a free port)
package device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DeviceStandIn implements HttpHandler {
    private static final byte[] BASE_POINT = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private volatile String config;
    private Cipher cipher;
    private byte[] publicKey;
    private byte[] clientKey;

    static {
        BASE_POINT[0] = 9;
    }

    public DeviceStandIn(String config) {
        this.config = config;
    }

    /** The config JSON that the device holds now. */
    public String config() {
        return config;
    }

    /** Serves on the loopback address; port 0 picks a free one. */
    public HttpServer serve(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/device/DeviceStandIn.java PORT CONFIG_JSON");
            System.exit(2);
        }
        HttpServer server = new DeviceStandIn(args[1]).serve(Integer.parseInt(args[0]));
        System.out.println("Device stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/ holding " + args[1]);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] answer;
        try {
            if (path.equals("/prov-session")) {
                answer = session(body);
            } else if (path.equals("/get-config-info")) {
                crypt(body);
                answer = crypt(config.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/set-config-info")) {
                config = new String(crypt(body), StandardCharsets.UTF_8);
                answer = crypt(config.getBytes(StandardCharsets.UTF_8));
            } else {
                status = 404;
                answer = ("No such path " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            cipher = null;
            status = 400;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("Device stand-in: POST " + path + " -> " + status);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** One step of the handshake: command-0 gives response-0, command-1 gives response-1. */
    private byte[] session(byte[] body) throws GeneralSecurityException {
        Map<Integer, Object> report = fields(body);
        if (!Long.valueOf(1).equals(report.get(2))) {
            throw new GeneralSecurityException("Only the second security version is spoken");
        }
        Map<Integer, Object> container = fields((byte[]) report.get(11));
        if (container.containsKey(20)) {
            clientKey = (byte[]) fields((byte[]) container.get(20)).get(1);
            byte[] privateKey = new byte[32];
            byte[] salt = new byte[16];
            random.nextBytes(privateKey);
            random.nextBytes(salt);
            publicKey = x25519(privateKey, BASE_POINT);
            byte[] key = x25519(privateKey, clientKey);
            cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(salt));
            return report(1, 21, concat(bytesField(2, publicKey), bytesField(3, salt)));
        }
        byte[] verifyData = (byte[]) fields((byte[]) container.get(22)).get(2);
        if (!Arrays.equals(crypt(verifyData), publicKey)) {
            throw new GeneralSecurityException("The client's verify data is wrong");
        }
        return report(3, 23, bytesField(3, crypt(clientKey)));
    }

    /** The next bytes of the session's keystream, xor data. */
    private byte[] crypt(byte[] data) {
        if (cipher == null) {
            throw new IllegalStateException("No session");
        }
        byte[] result = cipher.update(data);
        return result == null ? new byte[0] : result;
    }

    private static byte[] x25519(byte[] scalar, byte[] u) throws GeneralSecurityException {
        byte[] bigEndian = new byte[32];
        for (int i = 0; i < 32; i++) {
            bigEndian[i] = u[31 - i];
        }
        bigEndian[0] &= 0x7F;
        KeyFactory factory = KeyFactory.getInstance("XDH", "SunEC");
        KeyAgreement agreement = KeyAgreement.getInstance("XDH", "SunEC");
        agreement.init(factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, scalar)));
        agreement.doPhase(factory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, bigEndian))), true);
        return agreement.generateSecret();
    }

    /** ReportMessage{securityVersion 1, Container{version type, payloadField: payload}}. */
    private static byte[] report(int type, int payloadField, byte[] payload) {
        byte[] container = concat(varintField(1, type), bytesField(payloadField, payload));
        return concat(varintField(2, 1), bytesField(11, container));
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static byte[] varintField(int number, long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, number << 3);
        varint(out, value);
        return out.toByteArray();
    }

    private static byte[] bytesField(int number, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, number << 3 | 2);
        varint(out, value.length);
        out.writeBytes(value);
        return out.toByteArray();
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    private static long readVarint(byte[] bytes, int[] position) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes[position[0]++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }

    /** A message's fields by number: varints as Long, length-delimited ones as bytes. */
    private static Map<Integer, Object> fields(byte[] bytes) {
        Map<Integer, Object> fields = new HashMap<>();
        int[] position = {0};
        while (position[0] < bytes.length) {
            long tag = readVarint(bytes, position);
            int number = (int) (tag >>> 3);
            switch ((int) tag & 7) {
                case 0:
                    fields.put(number, readVarint(bytes, position));
                    break;
                case 2:
                    int length = (int) readVarint(bytes, position);
                    if (length < 0 || length > bytes.length - position[0]) {
                        throw new IllegalArgumentException("Truncated field " + number);
                    }
                    fields.put(number, Arrays.copyOfRange(bytes, position[0], position[0] + length));
                    position[0] += length;
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected wire type in field " + number);
            }
        }
        return fields;
    }
}
