/*
 * After the server accepts the SMS code request, starts a countdown of 60 on sendCodeText through
 * WebViewUtils and shows a toast saying the code was sent.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.util.WebViewUtils;

class PwdSmsSendSubscriber extends HttpSubscriber<Object> {

    final PwdSmsFragment pwdSmsFragment;

    PwdSmsSendSubscriber(PwdSmsFragment fragment, Context context) {
        super(context);
        pwdSmsFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        WebViewUtils.startCountdown(pwdSmsFragment.binding.sendCodeText, 60);
        ToastUtil.showToast("验证码已发送");
    }
}
