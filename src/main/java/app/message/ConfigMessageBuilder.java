package app.message;

import E0.i_2;
import E0.p_2;

/**
 * ConfigMessage.a returns a new one when v_2.c(method) is 5.
 */
public final class ConfigMessageBuilder extends i_2 {
    public ConfigMessageBuilder(p_2 defaultInstance) {
        super(defaultInstance);
    }
}
