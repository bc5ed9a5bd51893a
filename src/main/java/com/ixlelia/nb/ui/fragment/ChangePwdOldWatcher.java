package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.widgets.TextWatcherAdapter;

class ChangePwdOldWatcher extends TextWatcherAdapter {
    final ChangePwdFragment changePwdFragment;

    ChangePwdOldWatcher(ChangePwdFragment fragment) {
        changePwdFragment = fragment;
    }

    @Override
    public void onTextChanged(String content) {
        // The content drives oldPwdValid and the old-password clear icon.
        MiscUtils.setVisibilityByText(changePwdFragment.binding.mIvOldClear, content);

        if (!TextUtils.isEmpty(content)) {
            changePwdFragment.oldPwdValid = true;
        } else {
            changePwdFragment.oldPwdValid = false;
        }
        changePwdFragment.updateSubmitButton();
    }
}
