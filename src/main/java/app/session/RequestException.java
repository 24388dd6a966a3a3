/*
 * Checked failure for device requests and session setup, with or without an underlying cause.
 */
package app.session;

import androidx.annotation.NonNull;

public final class RequestException extends Exception {

    public RequestException(@NonNull final String message0, @NonNull final Throwable cause0) {
        super(message0, cause0);
    }

    public RequestException(@NonNull final String message0) {
        super(message0);
    }
}
