/*
 * Handles the trade-password change request. Success shows a toast and closes the screen; failure
 * resets the flow to entering the current trade password.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ToastUtil;

class PayPwdModifySubscriber extends HttpSubscriber<Object> {
    final SetPayPwdFragment setPayPwdFragment;

    PayPwdModifySubscriber(SetPayPwdFragment fragment, Context context) {
        super(context);
        setPayPwdFragment = fragment;
    }

    @Override
    protected void onSuccess(Object obj) {
        ToastUtil.showToast("交易密码修改成功");
        setPayPwdFragment.activity.finish();
    }

    @Override
    protected void onFailure(String error) {
        // super.onFailure runs first. Then all three passwords are cleared, so when type is not 0
        // SetPayPwdCheckRunnable verifies the next six digits as the old password again.
        super.onFailure(error);
        setPayPwdFragment.oldPayPwd = "";
        setPayPwdFragment.firstPwd = "";
        setPayPwdFragment.secondPwd = "";
        setPayPwdFragment.binding.tipText.setText("请输入当前交易密码");
        setPayPwdFragment.inputBuffer.delete(0, setPayPwdFragment.inputBuffer.length());
        setPayPwdFragment.refreshDots();
        // 恢复每次输入监听
        setPayPwdFragment.awaitingInput = true;
    }
}
