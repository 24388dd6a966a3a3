// Stand-in for the JSON adapter's exception: the text does not convert to the wanted class.
package app.json;

import java.io.IOException;

public final class JsonDataException extends IOException {
    public JsonDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
