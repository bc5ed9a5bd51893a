/*
 * Confirm action of the retry dialog shown for a wrong trade password. It opens PayPwdSmsFragment
 * with type 1 in a new ContainerActivity and finishes the activity that hosts SetPayPwdFragment.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;

import com.ixlelia.nb.callback.SimpleCallback;
import com.ixlelia.nb.ui.activity.ContainerActivity;

class PayPwdForgotListener implements SimpleCallback {
    final PayPwdVerifySubscriber subscriber;

    PayPwdForgotListener(PayPwdVerifySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onConfirm() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "找回交易密码");
        bundle.putInt("type", 1);
        bundle.putString("page_name", "PayPwdSmsFragment");
        // The fragment is reached through the subscriber that created this listener.
        subscriber.setPayPwdFragment.openActivity(ContainerActivity.class, bundle);
        subscriber.setPayPwdFragment.activity.finish();
    }
}
