/*
 * Opens the order detail page in ContainerActivity when a list row is tapped, passing the tapped
 * order's id and the page title.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;

import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.ui.activity.ContainerActivity;

/**
 * 订单列表项点击监听
 */
class OrderListItemClickListener implements CommonAdapter.OnItemClickListener {
    final OrderListFragment listFragment;

    OrderListItemClickListener(OrderListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public void onItemClick(Integer position) {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "订单详情");
        // position must lie within the adapter's current data, or get throws
        // IndexOutOfBoundsException.
        bundle.putString("orderId", listFragment.adapter.getData().get(position).getId());
        bundle.putString("page_name", "OrderDetailFragment");
        listFragment.openActivity(ContainerActivity.class, bundle);
    }
}
