/*
 * Handles the reply to a phone-number check for CheckPhoneFragment. It saves the entered phone and
 * routes to registration or login by the returned code.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.PreferenceStore;

import java.util.Map;

class CheckPhoneSubscriber extends HttpSubscriber {
    final CheckPhoneFragment fragment;

    CheckPhoneSubscriber(CheckPhoneFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        onCheckResult((Map<String, String>) data);
    }

    protected void onCheckResult(Map<String, String> map) {
        // The phone is saved before the code is read, so it is stored on every successful reply,
        // even when the code is missing or unknown.
        PreferenceStore.putString("userPhone", fragment.phone);
        String code = map.get("code");
        // Code "0" opens registration and "1" opens login; an empty or any other code leaves the
        // screen as it is.
        if (!TextUtils.isEmpty(code)) {
            if (TextUtils.equals("0", code)) {
                fragment.openRegister();
            } else if (TextUtils.equals("1", code)) {
                fragment.openLogin();
            }
        }
    }

    @Override
    protected void onFailure(String message) {
        super.onFailure(message);
    }
}
