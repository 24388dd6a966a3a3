/*
 * Enables the send button on any change to a watched field. It also fires on setText from code,
 * which is why populateFields detaches it while filling. The other two callbacks do nothing.
 */
package au.com.pribetia.wirelesstiming.wifi;

import android.text.Editable;
import android.text.TextWatcher;

public final class ConfigTextWatcher implements TextWatcher {
    public final BaseConfigActivity activity;

    public ConfigTextWatcher(BaseConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.sendButton.setEnabled(true);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // no-op
    }
}
