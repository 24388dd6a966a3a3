package app.message;

import E0.d_2;
import E0.e_2;
import E0.f;
import E0.g_2;
import E0.h_2;
import E0.i_2;
import E0.j_2;
import E0.n_2;
import E0.o_2;
import E0.p_2;
import E0.r_2;
import E0.t_2;

import androidx.fragment.app.v_2;

import java.io.IOException;

/**
 * payloadCase_ names the payload held: 0 for none, 10 for an Envelope, 11 for a Container. payload
 * must always match it. sequence is field 2.
 */
public final class ReportMessage extends p_2 {
    public static final ReportMessage defaultInstance;
    public static volatile j_2 parser = null;
    public Object payload;
    public int payloadCase_ = 0;
    public int sequence;

    static {
        ReportMessage reportMessage = new ReportMessage();
        defaultInstance = reportMessage;
        reportMessage.e();
    }

    /**
     * Parses a whole byte array. A bad length surfaces as IllegalArgumentException. Leftover
     * end-group state (e not 0) and a null from a(Boolean.TRUE, 1, null) both throw r_2.
     */
    public static ReportMessage parseFrom(byte[] bytes) throws r_2 {
        h_2 emptyRegistry = h_2.a;
        Class registryClass = g_2.a;
        h_2 extensionRegistryLite;
        // use the registry from the registry class when it is available, else the empty one
        findRegistry: {
            if (registryClass != null) {
                try {
                    extensionRegistryLite = (h_2) registryClass.getMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                    break findRegistry;
                } catch (Exception unused) {
                }
            }
            // Any failure of the reflective lookup, including a missing method, falls back to the
            // empty registry.
            extensionRegistryLite = h_2.a;
        }
        int length = bytes.length;
        d_2 input = new d_2(length, bytes);
        try {
            if (length < 0) {
                throw new r_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            }
            if (length > Integer.MAX_VALUE) {
                throw new r_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            }
            input.g = length;
            input.e();
        } catch (r_2 e) {
            throw new IllegalArgumentException(e);
        }
        p_2 reportMessage = p_2.f(defaultInstance, input, extensionRegistryLite);
        if (input.e != 0) {
            throw new r_2("Protocol message end-group tag did not match expected tag.");
        }
        if (reportMessage.a(Boolean.TRUE, 1, null) == null) {
            throw new r_2(new t_2().getMessage());
        }
        return (ReportMessage) reportMessage;
    }

    /**
     * Cached in c as in ConfigMessage. Only the member named by payloadCase_ is sized. j() must
     * use the same conditions, or size and bytes disagree.
     */
    @Override
    public final int c() {
        int memoized = this.c;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.sequence != 0 ? e_2.n(2, this.sequence) : 0;
        if (this.payloadCase_ == 10) {
            size += e_2.o(10, (Envelope) this.payload);
        }
        if (this.payloadCase_ == 11) {
            size += e_2.o(11, (Container) this.payload);
        }
        this.c = size;
        return size;
    }

    @Override
    public final void j(e_2 codedOutputStream) throws f {
        if (this.sequence != 0) {
            codedOutputStream.r(2, this.sequence);
        }
        if (this.payloadCase_ == 10) {
            codedOutputStream.s(10, (Envelope) this.payload);
        }
        if (this.payloadCase_ == 11) {
            codedOutputStream.s(11, (Container) this.payload);
        }
    }

    // method selects the operation; the other two arguments depend on it
    @Override
    public final Object a(Object argument, int method, Object otherArgument) {
        i_2 builder;
        switch (v_2.c(method)) {
            case 0:
                return defaultInstance;
            case 1:
                o_2 visitor = (o_2) argument;
                ReportMessage reportMessage = (ReportMessage) otherArgument;
                // sequence counts as present only when non-zero.
                boolean hasSequence = this.sequence != 0;
                int sequence = this.sequence;
                boolean otherHasSequence = reportMessage.sequence != 0;
                this.sequence = visitor.e(sequence, reportMessage.sequence, hasSequence, otherHasSequence);
                int otherCase = reportMessage.payloadCase_;
                // Branches on the other message's case after mapping it through v_2.c. Each
                // visitor call is told whether this message's own case is 10, 11 or non-zero.
                int caseIndex = v_2.c(otherCase == 0 ? 3 : otherCase == 10 ? 1 : otherCase == 11 ? 2 : 0);
                if (caseIndex == 0) {
                    this.payload = visitor.d(this.payload, reportMessage.payload, this.payloadCase_ == 10);
                } else if (caseIndex == 1) {
                    this.payload = visitor.d(this.payload, reportMessage.payload, this.payloadCase_ == 11);
                } else if (caseIndex == 2) {
                    visitor.c(this.payloadCase_ != 0);
                }
                // Only with n_2.a is the case copied over, and an empty other (case 0) leaves this
                // case unchanged.
                if (visitor == n_2.a) {
                    int mergedCase = reportMessage.payloadCase_;
                    if (mergedCase != 0) {
                        this.payloadCase_ = mergedCase;
                    }
                }
                return this;
            case 2:
                d_2 codedInputStream = (d_2) argument;
                h_2 extensionRegistryLite = (h_2) otherArgument;
                boolean done = false;
                while (!done) {
                    try {
                        // 16 is field 2 as a varint (2 << 3 | 0). 82 and 90 are fields 10 and 11,
                        // length-delimited (n << 3 | 2). A repeated sequence overwrites the
                        // earlier one.
                        int readTag = codedInputStream.d();
                        if (readTag != 0) {
                            if (readTag == 16) {
                                this.sequence = codedInputStream.c();
                                continue;
                            }
                            if (readTag == 82) {
                                // If an Envelope is already held, the new one is merged into a
                                // builder of it rather than replacing it. A Container held before
                                // is simply replaced.
                                if (this.payloadCase_ == 10) {
                                    builder = (EnvelopeBuilder) ((Envelope) this.payload).g();
                                } else {
                                    builder = null;
                                }
                                p_2 readMessage = (p_2) codedInputStream.b(Envelope.defaultInstance.b(), extensionRegistryLite);
                                this.payload = readMessage;
                                if (builder != null) {
                                    builder.d((Envelope) readMessage);
                                    this.payload = builder.b();
                                }
                                // The case is set right after payload, so the two agree again
                                // before the next tag is read.
                                this.payloadCase_ = 10;
                                continue;
                            }
                            if (readTag == 90) {
                                if (this.payloadCase_ == 11) {
                                    // Same merge rule as for Envelope, for a Container already
                                    // held.
                                    builder = (ContainerBuilder) ((Container) this.payload).g();
                                } else {
                                    builder = null;
                                }
                                p_2 readMessage2 = (p_2) codedInputStream.b(Container.defaultInstance.b(), extensionRegistryLite);
                                this.payload = readMessage2;
                                if (builder != null) {
                                    builder.d((Container) readMessage2);
                                    this.payload = builder.b();
                                }
                                this.payloadCase_ = 11;
                                continue;
                            }
                            // Unknown tags go to f; false stops the loop.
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
                // Fills this instance but returns defaultInstance.
                break;
            case 3:
                return null;
            case 4:
                return new ReportMessage();
            case 5:
                return new ReportBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                // Double-checked creation, with volatile parser so other threads see it fully
                // built.
                if (parser == null) {
                    synchronized (ReportMessage.class) {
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
