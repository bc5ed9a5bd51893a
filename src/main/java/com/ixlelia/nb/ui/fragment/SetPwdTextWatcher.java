/*
 * Watches a password field of SetPwdFragment. It shows the clear icon and enables the action
 * button whenever the text is non-empty, with no length rule.
 */
package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.widgets.TextWatcherAdapter;

class SetPwdTextWatcher extends TextWatcherAdapter {

    final SetPwdFragment setPwdFragment;

    SetPwdTextWatcher(SetPwdFragment fragment) {
        setPwdFragment = fragment;
    }

    @Override
    public void onTextChanged(String content) {
        MiscUtils.setVisibilityByText(setPwdFragment.binding.clearImage, content);
        if (!TextUtils.isEmpty(content)) {
            setPwdFragment.binding.actionButton.setEnabled(true);
        } else {
            setPwdFragment.binding.actionButton.setEnabled(false);
        }
    }
}
