/*
 * Runs SecureSession against a DeviceStandIn HTTP server on a free local port, reached through the
 * device.url system property. Tests cover config reads and writes, a stopped device, and answers
 * the session must treat as empty or refuse.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import au.com.pribetia.wirelesstiming.AppTestBase;

import com.sun.net.httpserver.HttpServer;

import device.DeviceStandIn;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SecureSessionTest extends AppTestBase {
    private final DeviceStandIn device = new DeviceStandIn("{\"ssid\":\"Track\",\"password\":\"pw\",\"multicast_port\":8020}");
    private HttpServer server;

    @Before
    public void startDevice() throws IOException {
        // Port 0 lets the system pick a free port; the URL is built from the port actually bound.
        server = device.serve(0);
        System.setProperty("device.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopDevice() {
        server.stop(0);
        System.clearProperty("device.url");
    }

    private static String send(String path, String content) throws RequestException {
        // Each call builds a new SecureSession; content is sent and the answer decoded as UTF-8.
        return new String(new SecureSession().post(path, content.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    @Test
    public void readsAndWritesTheDeviceConfigThroughTheSession() throws RequestException {
        assertEquals(device.config(), send("get-config-info", "Ignored"));

        String written = "{\"ssid\":\"Lane\",\"password\":\"secret\",\"multicast_port\":9000}";
        assertEquals(written, send("set-config-info", written));
        assertEquals(written, device.config());
        assertEquals(written, send("get-config-info", "Ignored"));
    }

    @Test
    public void aStoppedDeviceGivesRequestException() {
        server.stop(0);
        assertThrows(RequestException.class, () -> send("get-config-info", "Ignored"));
    }

    /** In place of the device: every path answers an empty body, but the paths that it names. */
    private void answerEmptyBut(String... devicePaths) throws IOException {
        server.stop(0);
        // getAddress is read from the stopped server before the field is reassigned, so the
        // replacement binds the same port and device.url stays right.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getAddress().getPort()), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // A length of -1 sends no body, so every catch-all answer is empty.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        for (String path : devicePaths) {
            server.createContext(path, device);
        }
        server.start();
    }

    @Test
    public void anEmptyAnswerAfterTheHandshakeGivesNoBytes() throws Exception {
        answerEmptyBut("/prov-session");
        assertEquals("", send("set-config-info", "{}"));
    }

    @Test
    public void aResponseOfAnotherSecurityVersionIsRefused() throws IOException {
        // An empty ReportMessage: securityVersion 0, the first security version.
        answerEmptyBut();

        // Without device paths even the handshake answer is empty, so the session refuses it at
        // its first step.
        RuntimeException e = assertThrows(RuntimeException.class, () -> send("get-config-info", "Ignored"));
        assertEquals("Security version mismatch", e.getMessage());
    }
}
