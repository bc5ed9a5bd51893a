/*
 * Receives the trade-password status string and stores it in the fragment's payPwdStatus. It
 * labels the row "设置" for "0" and "修改" for any other non-empty value.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.ixlelia.nb.http.HttpSubscriber;

class SettingsSubscriber extends HttpSubscriber {

    final SettingsFragment settingsFragment;

    SettingsSubscriber(SettingsFragment fragment, Context context) {
        super(context);
        this.settingsFragment = fragment;
    }

    @Override
    protected void onSuccess(Object object) {
        handlePayPwdStatus((String) object);
    }

    protected void handlePayPwdStatus(String status) {
        // A null or empty status leaves both payPwdStatus and the label unchanged.
        if (!TextUtils.isEmpty(status)) {
            settingsFragment.payPwdStatus = status;
            if (TextUtils.equals("0", settingsFragment.payPwdStatus)) {
                settingsFragment.binding.payTextView.setText("设置");
            } else {
                settingsFragment.binding.payTextView.setText("修改");
            }
        }
    }
}
