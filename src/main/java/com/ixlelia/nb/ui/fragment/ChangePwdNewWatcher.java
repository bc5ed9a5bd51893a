/*
 * Reacts to edits of the new-password field by toggling its clear icon, recording whether the
 * field is non-empty, and asking the fragment to re-evaluate its submit button.
 */
package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.widgets.TextWatcherAdapter;

class ChangePwdNewWatcher extends TextWatcherAdapter {
    final ChangePwdFragment changePwdFragment;

    ChangePwdNewWatcher(ChangePwdFragment fragment) {
        changePwdFragment = fragment;
    }

    @Override
    public void onTextChanged(String content) {
        // The content drives newPwdValid and the new-password clear icon.
        MiscUtils.setVisibilityByText(changePwdFragment.binding.mIvNewClear, content);

        if (!TextUtils.isEmpty(content)) {
            changePwdFragment.newPwdValid = true;
        } else {
            changePwdFragment.newPwdValid = false;
        }
        // Runs after newPwdValid is set so the button reflects this edit: typing "abc" sets the
        // flag, and emptying the field clears it.
        changePwdFragment.updateSubmitButton();
    }
}
