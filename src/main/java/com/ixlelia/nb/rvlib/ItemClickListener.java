/*
 * Passes a click to the adapter's click listener, read at click time, with the adapter position
 * captured when the row was bound.
 */
package com.ixlelia.nb.rvlib;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final CommonAdapter adapter;
    final int position;

    ItemClickListener(CommonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
