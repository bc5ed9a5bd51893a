/*
 * Turns the id of a tapped pay-method button into a pay dialog on the delay fragment. The bank
 * button gives type 1 and the Alipay button gives type 2, but the Alipay type is used only when
 * that app is installed.
 */
package com.ixlelia.nb.ui.fragment.order;

import com.ixlelia.nb.R;
import com.ixlelia.nb.callback.ValueCallback;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.ToastUtil;

/**
 * 展期界面支付方式选择处理
 */
class DelayPayTypeListener implements ValueCallback {
    final DelayContractFragment delayFragment;

    DelayPayTypeListener(DelayContractFragment fragment) {
        this.delayFragment = fragment;
    }

    @Override
    public void onResult(Object arg) {
        // The argument must be an Integer view id: another type throws ClassCastException, and
        // null throws when the switch unboxes it.
        onPayTypeSelected((Integer)arg);
    }

    public void onPayTypeSelected(Integer id) {
        // Ids other than the two pay buttons fall through and do nothing.
        switch (id) {
            case R.id.btn_bank_pay:
                delayFragment.showPayDialog(1);
                break;
            case R.id.btn_ali_pay:
                if (!MiscUtils.isAlipayInstalled(delayFragment.activity)) {
                    ToastUtil.showToastNow("您尚未安装支付宝App，请前往应用市场下载");
                } else {
                    delayFragment.showPayDialog(2);
                }
                break;
        }
    }
}
