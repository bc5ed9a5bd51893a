package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.widgets.TextWatcherAdapter;

class RegisterPwdWatcher extends TextWatcherAdapter {

    final RegisterFragment registerFragment;

    RegisterPwdWatcher(RegisterFragment fragment) {
        registerFragment = fragment;
    }

    @Override
    public void onTextChanged(String content) {
        // Any non-empty password counts as valid here; only emptiness is checked before the submit
        // button state is recomputed.
        MiscUtils.setVisibilityByText(registerFragment.binding.clearPwdImage, content);

        String password = registerFragment.binding.pwdInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            registerFragment.pwdValid = false;
        } else {
            registerFragment.pwdValid = true;
        }
        registerFragment.updateSubmitButton();
    }
}
