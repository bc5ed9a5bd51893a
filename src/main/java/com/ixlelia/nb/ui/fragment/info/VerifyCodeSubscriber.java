package com.ixlelia.nb.ui.fragment.info;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.util.WebViewUtils;

/**
 * When the code is sent, it starts a 60-second countdown on mTvGetSms and shows a toast.
 */
class VerifyCodeSubscriber extends HttpSubscriber<Object> {
    final BindBankCardFragment bindBankCardFragment;

    VerifyCodeSubscriber(BindBankCardFragment fragment, Context context) {
        super(context);
        bindBankCardFragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        WebViewUtils.startCountdown(bindBankCardFragment.binding.mTvGetSms, 60);
        ToastUtil.showToast("验证码已发送");
    }
}
