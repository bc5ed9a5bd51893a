/*
 * After the registration code request succeeds, shows a toast saying the code was sent and starts
 * the send-code countdown. Failures fall to the inherited HttpSubscriber handling.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.util.WebViewUtils;

class RegisterSendCodeSubscriber extends HttpSubscriber<Object> {

    final RegisterFragment registerFragment;

    RegisterSendCodeSubscriber(RegisterFragment fragment, Context context) {
        super(context);
        registerFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        ToastUtil.showToast("验证码已发送");
        // The 60-unit countdown runs on sendCodeText after the code is sent.
        WebViewUtils.startCountdown(registerFragment.binding.sendCodeText, 60);
    }
}
