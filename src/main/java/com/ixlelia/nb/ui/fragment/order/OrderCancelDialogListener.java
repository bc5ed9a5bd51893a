/*
 * Reacts to the pay dialog on the cancel-order page. A forgotten password opens the SMS
 * password-recovery page in ContainerActivity, and an entered password opens the payment web page
 * for the pay type fixed at construction.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;

import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.widgets.PayDialog;

/**
 * 取消订单页面 支付对话框事件监听
 */
class OrderCancelDialogListener implements PayDialog.PayDialogListener {
    final OrderCancelFragment cancelFragment;
    final int payType;

    OrderCancelDialogListener(OrderCancelFragment cancelFragment, int payType) {
        this.cancelFragment = cancelFragment;
        this.payType = payType;
    }

    @Override
    public void onForgetPwd() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "找回交易密码");
        bundle.putString("page_name", "PayPwdSmsFragment");
        cancelFragment.openActivity(ContainerActivity.class, bundle);
    }

    @Override
    public void onPwdInput(String pwd) {
        // The entered password is not passed on; only payType reaches openPayWeb.
        cancelFragment.openPayWeb(payType);
    }
}
