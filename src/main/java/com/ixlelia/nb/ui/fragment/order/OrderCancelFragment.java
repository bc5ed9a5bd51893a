/*
 * Screen for cancelling an order, where the cancellation goes through a payment. It reads orderId,
 * loads cancellation details through cancelOrderInfo into OrderCancelSubscriber, and on the next
 * button shows a payment-channel list. showPayDialog and openPayWeb lead to the in-app PayDialog
 * or to a web payment page tagged type=1. A PaySuccessEvent from EventBus finishes the activity.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.app.ApiUrls;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.callback.PaySuccessEvent;
import com.ixlelia.nb.databinding.FragmentOrderCancelBinding;
import com.ixlelia.nb.databinding.LayoutToolbarBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.DialogUtils;
import com.ixlelia.nb.vo.CancelOrderVo;
import com.ixlelia.nb.widgets.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCancelFragment extends BaseFragment<FragmentOrderCancelBinding> implements View.OnClickListener {
    private String orderId;
    /**
     * Package-visible and never assigned in this class, so it is null until something else in the
     * package sets it.
     */
    CancelOrderVo cancelInfo;

    @Override
    protected LayoutToolbarBinding provideToolbarBinding() {
        return binding.toolbarBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_cancel;
    }

    @Override
    protected void initViews() {
        // This is paired with the unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        binding.setOrderCancelFragment(this);
        initArguments();
        showTitle();
        initData();
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    private void showTitle() {
        toolbar.setTitleWithStyle("取消订单", true);
    }

    private void initData() {
        loadCancelInfo();
    }

    private void loadCancelInfo() {
        // With no orderId, no request is made and the cancellation details stay empty.
        if (!TextUtils.isEmpty(orderId)) {
            // Unlike the other subscribers here, OrderCancelSubscriber is built from the fragment
            // alone, without a context.
            HttpManager.getApi().cancelOrderInfo(orderId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new OrderCancelSubscriber(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Payment is offered only when there is an order to cancel.
                if (!TextUtils.isEmpty(orderId)) {
                    showConfirmDialog();
                }
                break;
        }
    }

    private void showConfirmDialog() {
        //判断使用哪个支付通道进行支付
        DialogUtils.showPayListDialog(activity, new OrderCancelPayTypeListener(this));
    }

    /**
     * type is the payment channel chosen from the list; it travels to OrderCancelDialogListener
     * together with this fragment.
     */
    final void showPayDialog(int type) {
        new PayDialog()
                .setListener(new OrderCancelDialogListener(this, type))
                .showFor(this);
    }

    final void openPayWeb(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "PayWebFragment");
        // Type 1 selects the baoFoo URL and any other value selects huichao. For example, orderId
        // 88 with type 2 gives huichaoPayUrl + "orderId=88&type=1". The extension screen uses
        // type=2 on the same URLs.
        if (1 == type) {
            bundle.putString("url", ApiUrls.baoFooPayUrl + "orderId=" + orderId + "&type=1");
        } else {
            bundle.putString("url", ApiUrls.huichaoPayUrl + "orderId=" + orderId + "&type=1");
        }
        openActivity(ContainerFullActivity.class, bundle);
        // Closing here means leaving the payment page does not return to this cancel screen.
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A successful payment reported anywhere on the bus finishes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        activity.finish();
    }
}
