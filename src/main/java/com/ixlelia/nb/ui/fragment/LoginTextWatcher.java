/*
 * Keeps the login button and clear icon in step with the watched field: any non-empty text enables
 * the button, and empty text disables it.
 */
package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.widgets.TextWatcherAdapter;

class LoginTextWatcher extends TextWatcherAdapter {
    final LoginFragment fragment;

    LoginTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String s) {
        MiscUtils.setVisibilityByText(fragment.binding.ivClear, s);
        if (!TextUtils.isEmpty(s)) {
            fragment.binding.btnLogin.setEnabled(true);
        } else {
            fragment.binding.btnLogin.setEnabled(false);
        }
    }
}
