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
        // The content drives oldPwdValid and the old-password toggle, despite the class name.
        MiscUtils.setVisibilityByText(changePwdFragment.binding.mIvOldPwdToggle, content);

        if (!TextUtils.isEmpty(content)) {
            changePwdFragment.oldPwdValid = true;
        } else {
            changePwdFragment.oldPwdValid = false;
        }
        changePwdFragment.updateSubmitButton();
    }
}
