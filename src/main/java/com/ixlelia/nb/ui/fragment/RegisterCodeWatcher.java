/*
 * Watches the registration SMS code field. It toggles its clear icon, sets codeValid when the code
 * has four or more characters, and then asks the fragment to refresh its submit button.
 */
package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.widgets.TextWatcherAdapter;

class RegisterCodeWatcher extends TextWatcherAdapter {

    final RegisterFragment registerFragment;

    RegisterCodeWatcher(RegisterFragment fragment) {
        registerFragment = fragment;
    }

    @Override
    public void onTextChanged(String content) {
        MiscUtils.setVisibilityByText(registerFragment.binding.clearCodeImage, content);

        // The field is read from the view rather than from content: "12" leaves codeValid false
        // and "1234" sets it.
        String smsCode = registerFragment.binding.codeInput.getText().toString();
        if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
            registerFragment.codeValid = false;
        } else {
            registerFragment.codeValid = true;
        }
        registerFragment.updateSubmitButton();
    }
}
