/*
 * Handles the check of the current trade password. Success keeps the password and clears the
 * keypad for the new one; failure shows a retry dialog that offers recovery and clears the keypad
 * for another try.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.DialogUtils;

class PayPwdVerifySubscriber extends HttpSubscriber<Object> {
    final SetPayPwdFragment setPayPwdFragment;
    final String oldPwd;

    PayPwdVerifySubscriber(SetPayPwdFragment fragment, Context context, String password) {
        super(context);
        setPayPwdFragment = fragment;
        oldPwd = password;
    }

    @Override
    protected void onSuccess(Object obj) {
        // Once oldPayPwd is non-empty, SetPayPwdCheckRunnable sends later six-digit entries to
        // handleInput instead of verifying again.
        setPayPwdFragment.oldPayPwd = oldPwd;
        setPayPwdFragment.binding.tipText.setText("请设置新的6位交易密码");
        setPayPwdFragment.inputBuffer.delete(0, setPayPwdFragment.inputBuffer.length());
        setPayPwdFragment.refreshDots();
        // 恢复每次输入监听
        setPayPwdFragment.awaitingInput = true;
    }

    @Override
    protected void onFailure(String error) {
        // oldPayPwd stays empty here, so the next full entry is verified again.
        DialogUtils.showRetryDialog(setPayPwdFragment.activity, "交易密码不正确，请重新输入", new PayPwdForgotListener(this));
        setPayPwdFragment.binding.tipText.setText("请输入当前交易密码");
        setPayPwdFragment.inputBuffer.delete(0, setPayPwdFragment.inputBuffer.length());
        setPayPwdFragment.refreshDots();
        // 恢复每次输入监听
        setPayPwdFragment.awaitingInput = true;
    }
}
