/*
 * Connects the payment password dialog to SubmitOrderFragment by turning its two events into
 * fragment actions. A forgotten password opens the recovery page in ContainerActivity, and an
 * entered password starts the loan application.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;

import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.widgets.PayDialog;

class PayPwdDialogCallback implements PayDialog.PayDialogListener {

    final SubmitOrderFragment fragment;

    PayPwdDialogCallback(SubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onForgetPwd() {// 忘记密码
        // Names the recovery screen under page_name with a title under page_title, the same bundle
        // keys the order subscribers use.
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "找回交易密码");
        bundle.putString("page_name", "PayPwdSmsFragment");
        fragment.openActivity(ContainerActivity.class, bundle);
    }

    @Override
    public void onPwdInput(String payPwd) {
        // The entered password goes straight to applyLoan, with no checks here.
        fragment.applyLoan(payPwd);
    }
}
