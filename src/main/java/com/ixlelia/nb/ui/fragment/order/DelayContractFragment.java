/*
 * Screen for extending an order's performance period. It reads orderId from the arguments,
 * requests the extension details through delayContract, and on the next button shows a
 * payment-channel list. showPayDialog and openPayWeb are package-visible final entry points for
 * the payment listeners in this package. They lead to either the in-app PayDialog or a web payment
 * page tagged type=2. A PaySuccessEvent on EventBus closes the screen.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.app.ApiUrls;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.callback.PaySuccessEvent;
import com.ixlelia.nb.databinding.FragmentDelayContractBinding;
import com.ixlelia.nb.databinding.LayoutToolbarBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.DialogUtils;
import com.ixlelia.nb.widgets.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DelayContractFragment extends BaseFragment<FragmentDelayContractBinding> implements View.OnClickListener {
    private String orderId;

    @Override
    protected LayoutToolbarBinding provideToolbarBinding() {
        return binding.includedToolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delay_contract;
    }

    @Override
    protected void initViews() {
        // This is paired with the unregister in onDestroyView; registering an already registered
        // subscriber makes EventBus throw, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        binding.setDelayContractFragment(this);
        initArguments();
        showTitle();
        requestContract();
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    private void showTitle() {
        toolbar.setTitleWithStyle("延长履约期", true);
    }

    private void requestContract() {
        // With no orderId, no request is sent and the screen keeps its unfilled layout.
        if (!TextUtils.isEmpty(orderId)) {
            HttpManager.getApi().delayContract(orderId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new DelayContractSubscriber(this, activity));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The payment choice is offered only when there is an order to pay for.
                if (!TextUtils.isEmpty(orderId)) {
                    showConfirmDialog();
                }
                break;
        }
    }

    private void showConfirmDialog() {
        //判断使用哪个支付通道进行支付
        DialogUtils.showPayListDialog(activity, new DelayPayTypeListener(this));
    }

    /**
     * type is the chosen payment channel; it is handed on to DelayPayDialogListener together with
     * this fragment.
     */
    final void showPayDialog(int type) {
        new PayDialog()
                .setListener(new DelayPayDialogListener(this, type))
                .showFor(this);
    }

    final void openPayWeb(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "PayWebFragment");
        // Type 1 selects the baoFoo URL and any other value selects the huichao URL. For example,
        // orderId 88 with type 1 gives baoFooPayUrl + "orderId=88&type=2". The cancel screen sends
        // type=1 to the same URLs.
        if (1 == type) {
            bundle.putString("url", ApiUrls.baoFooPayUrl + "orderId=" + orderId + "&type=2");
        } else {
            bundle.putString("url", ApiUrls.huichaoPayUrl + "orderId=" + orderId + "&type=2");
        }
        openActivity(ContainerFullActivity.class, bundle);
        // This screen closes as soon as the web page opens, so leaving the payment page does not
        // return here.
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finishing the activity is done on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        activity.finish();
    }
}
