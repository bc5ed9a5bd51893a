/*
 * Tracks whether the phone field passes BindBankCardFragment's submit check, which is re-evaluated
 * after each edit.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

/**
 * Sets phoneValid only when the field holds exactly 11 characters.
 */
class BindBankCardPhoneWatcher extends TextWatcherAdapter {
    final BindBankCardFragment bindBankCardFragment;

    BindBankCardPhoneWatcher(BindBankCardFragment fragment) {
        bindBankCardFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        // Only the length is checked, not the characters. Inputs of 10 or 12 characters both leave
        // phoneValid false.
        if (!TextUtils.isEmpty(str) && str.length() == 11) {
            bindBankCardFragment.phoneValid = true;
        } else {
            bindBankCardFragment.phoneValid = false;
        }
        bindBankCardFragment.updateSubmitButton();
    }
}
