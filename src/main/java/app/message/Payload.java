package app.message;

import E0.c_2;
import E0.d_2;
import E0.e_2;
import E0.f;
import E0.j_2;
import E0.o_2;
import E0.p_2;
import E0.r_2;

import androidx.fragment.app.v_2;

import app.proto.ByteString;

import java.io.IOException;

/**
 * The session's command-0: data (field 1) is the client's public key.
 */
public final class Payload extends p_2 {
    public static final Payload defaultInstance;
    public static volatile j_2 parser = null;
    public ByteString data = c_2.e;

    static {
        Payload payload = new Payload();
        defaultInstance = payload;
        payload.e();
    }

    @Override
    public final int c() {
        int memoized = this.c;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.data.isEmpty() ? 0 : e_2.m(1, this.data);
        this.c = size;
        return size;
    }

    @Override
    public final void j(e_2 codedOutputStream) throws f {
        if (!this.data.isEmpty()) {
            codedOutputStream.q(1, this.data);
        }
    }

    @Override
    public final Object a(Object argument, int method, Object otherArgument) {
        switch (v_2.c(method)) {
            case 0:
                return defaultInstance;
            case 1:
                o_2 visitor = (o_2) argument;
                Payload payload = (Payload) otherArgument;
                this.data = visitor.b(this.data != c_2.e, this.data, payload.data != c_2.e, payload.data);
                return this;
            case 2:
                d_2 codedInputStream = (d_2) argument;
                boolean done = false;
                while (!done) {
                    try {
                        // 10 is field 1, length-delimited.
                        int readTag = codedInputStream.d();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                this.data = codedInputStream.a();
                                continue;
                            }
                            if (codedInputStream.f(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (r_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new r_2(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new Payload();
            case 5:
                return new PayloadBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    synchronized (Payload.class) {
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
