// Stand-in for the JSON adapter's exception: the text does not convert to the wanted class.
package i0;

import java.io.IOException;

public final class l_2 extends IOException {
    public l_2(String message, Throwable cause) {
        super(message, cause);
    }
}
