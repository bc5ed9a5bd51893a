package com.ixlelia.nb.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands the new text, as a String, to onTextChanged(String).
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called once per edit after the change is applied, so subclasses get the full final text,
        // not just the changed span.
        onTextChanged(s.toString());
    }

    public abstract void onTextChanged(String text);
}
