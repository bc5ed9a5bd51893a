/*
 * Reacts to the pay dialog on the delay page. A forgotten password opens the SMS password-recovery
 * page in ContainerActivity, and an entered password opens the payment web page for the pay type
 * fixed at construction.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;

import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.widgets.PayDialog;

/**
 * 展期详情操作处理
 */
class DelayPayDialogListener implements PayDialog.PayDialogListener {
    final DelayContractFragment delayFragment;
    final int payType;

    DelayPayDialogListener(DelayContractFragment fragment, int payType) {
        this.delayFragment = fragment;
        this.payType = payType;
    }

    @Override
    public void onForgetPwd() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "找回交易密码");
        bundle.putString("page_name", "PayPwdSmsFragment");
        delayFragment.openActivity(ContainerActivity.class, bundle);
    }

    @Override
    public void onPwdInput(String pwd) {
        // The entered password itself goes nowhere; only payType reaches openPayWeb.
        delayFragment.openPayWeb(payType);
    }
}
