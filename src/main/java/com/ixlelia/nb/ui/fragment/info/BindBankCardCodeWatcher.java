/*
 * Marks the SMS code valid whenever the field holds any text, with no length check. It
 * re-evaluates the submit button after every change.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

class BindBankCardCodeWatcher extends TextWatcherAdapter {
    final BindBankCardFragment bindBankCardFragment;

    BindBankCardCodeWatcher(BindBankCardFragment fragment) {
        bindBankCardFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        if (!TextUtils.isEmpty(str)) {
            bindBankCardFragment.smsCodeValid = true;
        } else {
            bindBankCardFragment.smsCodeValid = false;
        }
        bindBankCardFragment.updateSubmitButton();
    }
}
