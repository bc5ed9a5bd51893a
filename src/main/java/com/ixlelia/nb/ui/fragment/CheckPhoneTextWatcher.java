/*
 * Reacts to edits of CheckPhoneFragment's phone field by toggling the clear icon and enabling the
 * next button once the text is long enough.
 */
package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.widgets.TextWatcherAdapter;

class CheckPhoneTextWatcher extends TextWatcherAdapter {
    final CheckPhoneFragment fragment;

    CheckPhoneTextWatcher(CheckPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String s) {
        MiscUtils.setVisibilityByText(fragment.binding.mIvClear, s);
        // Only length is checked: a 10-character entry keeps the button disabled, and an
        // 11-character one enables it.
        if (!TextUtils.isEmpty(s) && s.length() >= 11) {
            fragment.binding.mBtnNext.setEnabled(true);
        } else {
            fragment.binding.mBtnNext.setEnabled(false);
        }
    }
}
