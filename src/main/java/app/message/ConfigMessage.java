package app.message;

import E0.c_2;
import E0.d_2;
import E0.e_2;
import E0.f;
import E0.h_2;
import E0.j_2;
import E0.o_2;
import E0.p_2;
import E0.r_2;

import androidx.fragment.app.v_2;

import java.io.IOException;

/**
 * Holds version_ as field 1 and label_ as field 3. A field left at its default (0, or an empty
 * label) is neither sized nor written.
 */
public final class ConfigMessage extends p_2 {
    public static final ConfigMessage defaultInstance;
    public static volatile j_2 parser = null;
    public c_2 label_ = c_2.e;
    public int version_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        configMessage.e();
    }

    /**
     * The size is cached in c, where -1 means not yet computed. Once cached, later field changes
     * are not seen. c() and j() must skip exactly the same fields, or the size and the bytes
     * disagree.
     */
    @Override
    public final int c() {
        int memoized = this.c;
        if (memoized != -1) {
            return memoized;
        }
        int size = this.version_ != 0 ? e_2.n(1, this.version_) : 0;
        if (!this.label_.isEmpty()) {
            size += e_2.m(3, this.label_);
        }
        this.c = size;
        return size;
    }

    @Override
    public final void j(e_2 codedOutputStream) throws f {
        if (this.version_ != 0) {
            codedOutputStream.r(1, this.version_);
        }
        if (!this.label_.isEmpty()) {
            codedOutputStream.q(3, this.label_);
        }
    }

    // method selects the operation; the other two arguments depend on it
    @Override
    public final Object a(Object argument, int method, Object otherArgument) {
        switch (v_2.c(method)) {
            case 0:
                return defaultInstance;
            case 1:
                o_2 visitor = (o_2) argument;
                ConfigMessage configMessage = (ConfigMessage) otherArgument;
                // A field counts as present when the version is non-zero and when the label is not
                // the c_2.e instance itself.
                boolean hasVersion = this.version_ != 0;
                int version = this.version_;
                boolean otherHasVersion = configMessage.version_ != 0;
                this.version_ = visitor.e(version, configMessage.version_, hasVersion, otherHasVersion);
                boolean hasLabel = this.label_ != c_2.e;
                c_2 label = this.label_;
                boolean otherHasLabel = configMessage.label_ != c_2.e;
                this.label_ = visitor.b(hasLabel, label, otherHasLabel, configMessage.label_);
                return this;
            case 2:
                d_2 codedInputStream = (d_2) argument;
                h_2 extensionRegistryLite = (h_2) otherArgument;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the loop. Tag 8 is field 1 as a varint (1 << 3 | 0), and 26
                        // is field 3 length-delimited (3 << 3 | 2). A repeated field overwrites
                        // the earlier value.
                        int readTag = codedInputStream.d();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.version_ = codedInputStream.c();
                                continue;
                            }
                            if (readTag == 26) {
                                this.label_ = codedInputStream.a();
                                continue;
                            }
                            // Any other tag is handed to f; false stops the loop.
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
                // Parsing fills this instance, yet the method returns defaultInstance.
                break;
            case 3:
                return null;
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigMessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                // Double-checked creation. parser is volatile so other threads see a fully built
                // j_2.
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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
