package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

/**
 * Below 16 characters the bank name is cleared and cardNoValid is reset. From 16 characters on,
 * every edit calls loadBankType.
 */
class BindBankCardNumberWatcher extends TextWatcherAdapter {
    final BindBankCardFragment bindBankCardFragment;

    BindBankCardNumberWatcher(BindBankCardFragment fragment) {
        bindBankCardFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        // Only length is checked. The digits themselves are left to the bank lookup.
        if (TextUtils.isEmpty(str) || str.length() < 16) {
            bindBankCardFragment.binding.mTvBank.setText("");
            bindBankCardFragment.cardNoValid = false;
        } else {
            bindBankCardFragment.loadBankType(str);
        }
        bindBankCardFragment.updateSubmitButton();
    }
}
