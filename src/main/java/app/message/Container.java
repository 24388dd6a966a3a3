package app.message;

import E0.d_2;
import E0.e_2;
import E0.f;
import E0.h_2;
import E0.i_2;
import E0.j_2;
import E0.n_2;
import E0.o_2;
import E0.p_2;
import E0.r_2;

import androidx.fragment.app.v_2;

import java.io.IOException;

/**
 * One step of the session: version (field 1) is the message type, 0 command-0, 1 response-0,
 * 2 command-1, 3 response-1. payloadCase_ names the payload held: 0 for none, 20 a Payload, 21 a
 * Record, 22 an Attachment, 23 a ConfigMessage; the field number is the case.
 */
public final class Container extends p_2 {
    public static final Container defaultInstance;
    public static volatile j_2 parser = null;
    public Object payload;
    public int payloadCase_ = 0;
    public int version;

    static {
        Container container = new Container();
        defaultInstance = container;
        container.e();
    }

    private static p_2 defaultOf(int payloadCase) {
        switch (payloadCase) {
            case 20:
                return Payload.defaultInstance;
            case 21:
                return Record.defaultInstance;
            case 22:
                return Attachment.defaultInstance;
            default:
                return ConfigMessage.defaultInstance;
        }
    }

    @Override
    public final int c() {
        int memoized = this.c;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.version != 0 ? e_2.n(1, this.version) : 0;
        if (this.payloadCase_ != 0) {
            size += e_2.o(this.payloadCase_, (p_2) this.payload);
        }
        this.c = size;
        return size;
    }

    @Override
    public final void j(e_2 codedOutputStream) throws f {
        if (this.version != 0) {
            codedOutputStream.r(1, this.version);
        }
        if (this.payloadCase_ != 0) {
            codedOutputStream.s(this.payloadCase_, (p_2) this.payload);
        }
    }

    @Override
    public final Object a(Object argument, int method, Object otherArgument) {
        switch (v_2.c(method)) {
            case 0:
                return defaultInstance;
            case 1:
                o_2 visitor = (o_2) argument;
                Container container = (Container) otherArgument;
                this.version = visitor.e(this.version, container.version, this.version != 0, container.version != 0);
                int otherCase = container.payloadCase_;
                // Cases 20 to 23 map to 1 to 4, an unset one to 5.
                int caseIndex = v_2.c(otherCase == 0 ? 5 : otherCase >= 20 && otherCase <= 23 ? otherCase - 19 : 0);
                if (caseIndex < 4) {
                    this.payload = visitor.d(this.payload, container.payload, this.payloadCase_ == otherCase);
                } else {
                    visitor.c(this.payloadCase_ != 0);
                }
                if (visitor == n_2.a && otherCase != 0) {
                    this.payloadCase_ = otherCase;
                }
                return this;
            case 2:
                d_2 codedInputStream = (d_2) argument;
                h_2 extensionRegistryLite = (h_2) otherArgument;
                boolean done = false;
                while (!done) {
                    try {
                        // 8 is field 1 as a varint; fields 20 to 23 are length-delimited messages.
                        int readTag = codedInputStream.d();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.version = codedInputStream.c();
                                continue;
                            }
                            int field = readTag >>> 3;
                            if (field >= 20 && field <= 23 && (readTag & 7) == 2) {
                                // A message of the case already held is merged into it.
                                i_2 builder = this.payloadCase_ == field ? ((p_2) this.payload).g() : null;
                                p_2 readMessage = codedInputStream.b(defaultOf(field).b(), extensionRegistryLite);
                                this.payload = readMessage;
                                if (builder != null) {
                                    builder.d(readMessage);
                                    this.payload = builder.b();
                                }
                                this.payloadCase_ = field;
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
                return new Container();
            case 5:
                return new ContainerBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                if (parser == null) {
                    synchronized (Container.class) {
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
