/*
 * Routes taps on the action buttons of the order detail page to new pages, putting the fragment's
 * orderId in each Bundle. The delay-contract and cancel pages open in ContainerFullActivity
 * without a title, and the express-info page opens in ContainerActivity with a page title.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;

import com.ixlelia.nb.R;
import com.ixlelia.nb.callback.ValueCallback;
import com.ixlelia.nb.ui.activity.ContainerActivity;
import com.ixlelia.nb.ui.activity.ContainerFullActivity;

class OrderDetailButtonListener implements ValueCallback {
    final OrderDetailFragment detailFragment;

    OrderDetailButtonListener(OrderDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onResult(Object arg) {
        // The argument must be an Integer view id: another type throws ClassCastException, and
        // null throws when the switch unboxes it.
        onButtonClick((Integer)arg);
    }

    public void onButtonClick(Integer id) {
        // Ids other than these three buttons are ignored and open nothing.
        switch (id) {
            case R.id.btn_delay:
                // No page_title is set for this case; the host picks the page by page_name alone.
                Bundle bundlee = new Bundle();
                bundlee.putString("orderId", detailFragment.orderId);
                bundlee.putString("page_name", "DelayContractFragment");
                detailFragment.openActivity(ContainerFullActivity.class, bundlee);
                break;
            case R.id.btn_express_info:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "寄回信息");
                bundle.putString("orderId", detailFragment.orderId);
                bundle.putString("page_name", "ExpressInfoFragment");
                // ContainerActivity is used here rather than ContainerFullActivity, together with
                // the page_title put above.
                detailFragment.openActivity(ContainerActivity.class, bundle);
                break;
            case R.id.btn_no_sell:
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderId", detailFragment.orderId);
                bundle1.putString("page_name", "OrderCancelFragment");
                detailFragment.openActivity(ContainerFullActivity.class, bundle1);
                break;
        }
    }
}
