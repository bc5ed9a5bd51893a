/*
 * Runs the submit-order screen. It reads the deviceId argument and fetches order info for it; the
 * next button checks the pay-password status before a loan is applied for. Each request's answer
 * goes to a subscriber that is given this fragment. showPayPwdDialog and applyLoan are
 * package-visible, and submitVo is read by applyLoan but never assigned in this class.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.app.ApiUrls;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.SubmitOrderFragmentBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.DecimalMath;
import com.ixlelia.nb.util.MiscUtils;
import com.ixlelia.nb.util.TitleBarController;
import com.ixlelia.nb.util.ToastUtil;
import com.ixlelia.nb.vo.SubmitVo;
import com.ixlelia.nb.widgets.PayDialog;

public class SubmitOrderFragment extends BaseFragment<SubmitOrderFragmentBinding> implements View.OnClickListener {
    private String deviceId;
    SubmitVo submitVo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_order;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);
        // deviceId must be read before fetchOrderInfo, because the request is refused when the id
        // is empty.
        loadDeviceId();
        toolbar = new TitleBarController(activity, binding.toolbar, true);
        toolbar.setTitle("提交订单");
        activity.applyStatusBarOffset(binding.topLayout);
        fetchOrderInfo();
    }

    private void loadDeviceId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceId = bundle.getString("deviceId");
        }
    }

    private void fetchOrderInfo() {
        requestOrderInfo();
    }

    private void requestOrderInfo() {
        // A missing argument or an empty id only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(deviceId)) {
            ToastUtil.showToast("设备信息有误");
        } else {
            HttpManager.getApi().submitOrderInfo(deviceId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new SubmitInfoSubscriber(this, activity));
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than these three views are ignored.
        switch (v.getId()) {
            case R.id.btn_next:
                // The next button does not apply for the loan itself; it starts the pay-password
                // status check first.
                requestPayPwdStatus();
                break;
            case R.id.tv_service_protocol:
                Bundle bundle1 = new Bundle();
                bundle1.putString("page_title", "用户服务协议");
                bundle1.putString("page_name", "WebPageFragment");
                bundle1.putString("url", ApiUrls.userServiceAgreementUrl);
                openActivity(ContainerFullActivity.class, bundle1);
                break;
            case R.id.tv_pay_protocol:
                Bundle bundle2 = new Bundle();
                bundle2.putString("page_title", "授权扣款协议");
                bundle2.putString("page_name", "WebPageFragment");
                bundle2.putString("url", "https://www.baidu.com/");
                openActivity(ContainerFullActivity.class, bundle2);
                break;
        }
    }

    private void requestPayPwdStatus() {
        HttpManager.getApi().getPayPwdStatus()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new PayPwdCheckSubscriber(this, activity));
    }

    final void showPayPwdDialog() {
        // Each call builds a new PayDialog whose callback holds this fragment.
        new PayDialog()
                .setListener(new PayPwdDialogCallback(this))
                .showFor(this);
    }

    final void applyLoan(String payPwd) {
        // Without order info, nothing is sent and only a toast is shown.
        if (submitVo == null) {
            ToastUtil.showToast("订单信息异常");
        } else {
            // The total sent is penaltyAmount + perPayMoney as computed by DecimalMath; for
            // example, 20.00 and 300.00 give 320 in value. The device id comes from MiscUtils, and
            // the platform is always sent as the fixed string "android".
            HttpManager.getApi().applyLoan(submitVo.getPerPayMoney(),
                    submitVo.getPenaltyAmount(),
                    submitVo.getPerformanceDay(),
                    DecimalMath.addDecimals(submitVo.getPenaltyAmount(), submitVo.getPerPayMoney()),
                    payPwd,
                    MiscUtils.getDeviceId(activity),
                    submitVo.getEquipmentName(),
                    "android")
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new SubmitSuccessSubscriber(this, activity));
        }
    }
}
