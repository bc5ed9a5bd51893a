/*
 * Shows one order with a RecyclerView of its logistics progress. The adapter's item layouts and
 * bindings come from OrderProgressLayoutProvider and OrderProgressBinder. The order is requested
 * again on every onResume through OrderDetailSubscriber, so changes made on screens opened from
 * here appear on return. The next button acts on the loaded order: status 3 opens an operate-order
 * dialog with the loan end time, and any other status opens OrderCancelFragment.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.FragmentOrderDetailBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;
import com.ixlelia.nb.util.DialogUtils;
import com.ixlelia.nb.vo.LogisticsVo;
import com.ixlelia.nb.vo.OrderVo;

public class OrderDetailFragment extends BaseFragment<FragmentOrderDetailBinding> implements View.OnClickListener {
    String orderId;
    OrderVo order;
    CommonAdapter<LogisticsVo> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initViews() {
        binding.setOrderDetailFragment(this);
        initArguments();
        setupAdapter();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each return to the screen, including after the cancel screen or dialog it
        // launches, and the first time after initViews.
        loadOrder();
    }

    private void loadOrder() {
        HttpManager.getApi().orderDetail(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new OrderDetailSubscriber(this, activity));
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    private void setupAdapter() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter must be attached before the first load, since the subscriber is given this
        // fragment and its package-visible adapter.
        adapter = new CommonAdapter<LogisticsVo>()
                .setItemLayoutProvider(new OrderProgressLayoutProvider(this))
                .setItemBindListener(new OrderProgressBinder(this))
                .attachTo(binding.recyclerView);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Taps do nothing while order is null, such as before the detail response arrives.
                if (order != null) {
                    // For example, status 3 shows the operate dialog only when orderId is
                    // non-empty, while status 1, or any status other than 3, opens the cancel
                    // screen with orderId.
                    if (order.getStatus() == 3) {
                        if (!TextUtils.isEmpty(orderId)) {
                            DialogUtils.showOperateOrderDialog(activity, order.getLoanEndTime(), new OrderDetailButtonListener(this));
                        }
                    } else {
                        // The cancel screen reads orderId from its arguments and picks its page by
                        // page_name.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("page_name", "OrderCancelFragment");
                        openActivity(ContainerFullActivity.class, bundle);
                    }
                }
                break;
        }
    }
}
