package app.message;

import E0.d_2;
import E0.e_2;
import E0.j_2;
import E0.p_2;
import E0.r_2;

import androidx.fragment.app.v_2;

import java.io.IOException;

/**
 * The first security version's payload. Nothing of it is read: its fields are skipped when it is
 * parsed, and it writes none.
 */
public final class Envelope extends p_2 {
    public static final Envelope defaultInstance;
    public static volatile j_2 parser = null;

    static {
        Envelope envelope = new Envelope();
        defaultInstance = envelope;
        envelope.e();
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final void j(e_2 codedOutputStream) {
    }

    @Override
    public final Object a(Object argument, int method, Object otherArgument) {
        switch (v_2.c(method)) {
            case 0:
            case 6:
                return defaultInstance;
            case 1:
                return this;
            case 2:
                d_2 codedInputStream = (d_2) argument;
                try {
                    // Every tag is skipped; 0 or an end-group tag stops.
                    int readTag;
                    do {
                        readTag = codedInputStream.d();
                    } while (readTag != 0 && codedInputStream.f(readTag));
                } catch (r_2 e) {
                    throw new RuntimeException(e);
                } catch (IOException e2) {
                    throw new RuntimeException(new r_2(e2.getMessage()));
                }
                break;
            case 3:
                return null;
            case 4:
                return new Envelope();
            case 5:
                return new EnvelopeBuilder(defaultInstance);
            case 7:
                if (parser == null) {
                    synchronized (Envelope.class) {
                        if (parser == null) {
                            parser = new j_2(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }
}
