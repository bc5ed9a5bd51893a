/*
 * Turns the id of a tapped pay-method button on the cancel-order page into a pay dialog. The bank
 * button gives type 1 and the Alipay button gives type 2, but type 2 is used only when Alipay is
 * installed.
 */
package com.ixlelia.nb.ui.fragment.order;

import com.ixlelia.nb.R;
import com.ixlelia.nb.callback.ValueCallback;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.ToastUtil;

/**
 * 取消订单页面 支付方式选择监听
 */
class OrderCancelPayTypeListener implements ValueCallback {
    final OrderCancelFragment cancelFragment;

    OrderCancelPayTypeListener(OrderCancelFragment cancelFragment) {
        this.cancelFragment = cancelFragment;
    }

    @Override
    public void onResult(Object arg) {
        // The argument must be an Integer view id: another type throws ClassCastException, and
        // null throws when the switch unboxes it.
        onPayTypeSelected((Integer)arg);
    }

    public void onPayTypeSelected(Integer id) {
        // Ids other than the two pay buttons do nothing.
        switch (id) {
            case R.id.btn_bank_pay:
                cancelFragment.showPayDialog(1);
                break;
            case R.id.btn_ali_pay:
                if (!MiscUtils.isAlipayInstalled(cancelFragment.activity)) {
                    ToastUtil.showToastNow("您尚未安装支付宝App，请前往应用市场下载");
                } else {
                    cancelFragment.showPayDialog(2);
                }
                break;
        }
    }
}
