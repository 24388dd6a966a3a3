package app.message;

import E0.i_2;
import E0.p_2;

/**
 * Envelope.a returns a new one when v_2.c(method) is 5.
 */
public final class EnvelopeBuilder extends i_2 {
    public EnvelopeBuilder(p_2 defaultInstance) {
        super(defaultInstance);
    }
}
