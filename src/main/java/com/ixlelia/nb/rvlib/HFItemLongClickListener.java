/*
 * Handles a long click by passing the data index captured at bind time to the adapter's long-click
 * listener. Returning true consumes the event.
 */
package com.ixlelia.nb.rvlib;

import android.view.View;

class HFItemLongClickListener implements View.OnLongClickListener {
    final CommonHFAdapter adapter;
    final int position;

    HFItemLongClickListener(CommonHFAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemLongClickListener.onItemLongClick(position);
        return true;
    }
}
