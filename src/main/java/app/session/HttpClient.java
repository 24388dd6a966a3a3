/*
 * Sends one POST to the device and returns the raw response body. The base URL comes from the
 * device.url system property, with a built-in default, and the path is appended as is, so the base
 * must end with a slash. Any IOException, including a connection failure, is wrapped in
 * RequestException. A status other than 200 also raises RequestException, with the body as text.
 */
package app.session;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {
    public static final String TAG  = "WT.".concat(HttpClient.class.getSimpleName());

    public static byte[] post(@NonNull final String path, final byte[] content) throws RequestException {
        try {
            final String prefix = System.getProperty("device.url", "http://192.168.4.1:80/");
            final URL url = new URL(prefix.concat(path));

            final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            // Session continuity relies on the process-wide default CookieHandler, which
            // HttpURLConnection consults on its own; when no CookieManager is installed, only a
            // warning is logged and the request goes ahead.
            final CookieHandler cookieHandler = CookieHandler.getDefault();
            Log.d(TAG, "CookieHandler is " + (cookieHandler == null ? null : cookieHandler.getClass().getCanonicalName()));
            if (! (cookieHandler instanceof CookieManager)) Log.w(TAG, "No CookieHandler installed - session may not be able to be maintained");
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept", "text/plain");
            conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            // Only connecting is bounded to 5000 ms; no read timeout is set here.
            conn.setConnectTimeout(5000);
            Log.d(TAG, "POSTing to " + url + " " + content.length + " bytes");

            final OutputStream os = conn.getOutputStream();
            os.write(content);
            os.close();
            Log.d(TAG, "POSTed to " + url + " " + content.length + " bytes");

            final int code = conn.getResponseCode();
            Log.d(TAG, "Header fields : " + conn.getHeaderFields());

            final byte[] buffer = new byte[4096];
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // For status codes of 400 and up, getInputStream throws, so such responses end in the
            // catch below rather than in the status check.
            final InputStream is = conn.getInputStream();
            for (int count; (count = is.read(buffer)) > 0; ) bos.write(buffer, 0, count);

            byte[] data = bos.toByteArray();
            // The body is read before the status check so the error text can go into the exception
            // message.
            if (code != HttpURLConnection.HTTP_OK) throw new RequestException("POST failed " + code + " : " + new String(data));
            Log.d(TAG, "Received HTTP_OK Response of " + new String(data));
            return data;
        }
        catch (IOException ex) {
            throw new RequestException("Could not send request to ".concat(path), ex);
        }
    }
}
