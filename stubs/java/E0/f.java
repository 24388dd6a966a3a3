// Stand-in for the output stream's exception: the message does not fit the array.
package E0;

import java.io.IOException;

public final class f extends IOException {
    public f(String message) {
        super(message);
    }
}
