/*
 * Handles a click on a data row by passing the data index captured at bind time to the adapter's
 * click listener, read when the click happens.
 */
package com.ixlelia.nb.rvlib;

import android.view.View;

class HFItemClickListener implements View.OnClickListener {
    final CommonHFAdapter adapter;
    final int position;

    HFItemClickListener(CommonHFAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
