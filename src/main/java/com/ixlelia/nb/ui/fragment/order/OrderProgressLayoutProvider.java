/*
 * Gives the progress list a single row type: every position reports view type 0, and every view
 * type inflates the progress-axis layout.
 */
package com.ixlelia.nb.ui.fragment.order;

import com.ixlelia.nb.R;
import com.ixlelia.nb.rvlib.CommonAdapter;

class OrderProgressLayoutProvider implements CommonAdapter.ItemLayoutProvider {
    final OrderDetailFragment detailFragment;

    OrderProgressLayoutProvider(OrderDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order_progress_axis;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
