package app.message;

import E0.c_2;
import E0.d_2;
import E0.e_2;
import E0.f;
import E0.i_2;
import E0.j_2;
import E0.o_2;
import E0.p_2;
import E0.r_2;

import androidx.fragment.app.v_2;

import app.proto.ByteString;

import java.io.IOException;

/**
 * The session's response-0: data (field 2) is the device's public key and salt (field 3) its
 * random. The status (field 1) is not read: it is skipped like any unknown field.
 */
public final class Record extends p_2 {
    public static final Record defaultInstance;
    public static volatile j_2 parser = null;
    public ByteString data = c_2.e;
    public ByteString salt = c_2.e;

    static {
        Record record = new Record();
        defaultInstance = record;
        record.e();
    }

    @Override
    public final int c() {
        int memoized = this.c;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.data.isEmpty() ? 0 : e_2.m(2, this.data);
        if (!this.salt.isEmpty()) {
            size += e_2.m(3, this.salt);
        }
        this.c = size;
        return size;
    }

    @Override
    public final void j(e_2 codedOutputStream) throws f {
        if (!this.data.isEmpty()) {
            codedOutputStream.q(2, this.data);
        }
        if (!this.salt.isEmpty()) {
            codedOutputStream.q(3, this.salt);
        }
    }

    @Override
    public final Object a(Object argument, int method, Object otherArgument) {
        switch (v_2.c(method)) {
            case 0:
                return defaultInstance;
            case 1:
                o_2 visitor = (o_2) argument;
                Record record = (Record) otherArgument;
                this.data = visitor.b(this.data != c_2.e, this.data, record.data != c_2.e, record.data);
                this.salt = visitor.b(this.salt != c_2.e, this.salt, record.salt != c_2.e, record.salt);
                return this;
            case 2:
                d_2 codedInputStream = (d_2) argument;
                boolean done = false;
                while (!done) {
                    try {
                        // 18 and 26 are fields 2 and 3, length-delimited.
                        int readTag = codedInputStream.d();
                        if (readTag != 0) {
                            if (readTag == 18) {
                                this.data = codedInputStream.a();
                                continue;
                            }
                            if (readTag == 26) {
                                this.salt = codedInputStream.a();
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
                return new Record();
            case 5:
                return new i_2(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    synchronized (Record.class) {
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
