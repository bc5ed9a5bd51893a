/*
 * Watches the SMS code field of PwdSmsFragment. It toggles the clear icon and enables the confirm
 * button only when the code has four or more characters.
 */
package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.widgets.TextWatcherAdapter;

class PwdSmsInputWatcher extends TextWatcherAdapter {

    final PwdSmsFragment pwdSmsFragment;

    PwdSmsInputWatcher(PwdSmsFragment fragment) {
        pwdSmsFragment = fragment;
    }

    @Override
    public void onTextChanged(String content) {
        MiscUtils.setVisibilityByText(pwdSmsFragment.binding.clearImage, content);
        // The code is read from the view rather than from content: "123" disables the button and
        // "1234" enables it.
        String smsCode = pwdSmsFragment.binding.codeInput.getText().toString();
        if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
            pwdSmsFragment.binding.confirmButton.setEnabled(false);
        } else {
            pwdSmsFragment.binding.confirmButton.setEnabled(true);
        }
    }
}
