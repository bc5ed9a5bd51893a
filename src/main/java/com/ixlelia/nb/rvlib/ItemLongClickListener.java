/*
 * Passes a long click to the adapter's long-click listener with the position captured at bind
 * time. It returns true so the event is consumed.
 */
package com.ixlelia.nb.rvlib;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final CommonAdapter adapter;
    final int position;

    ItemLongClickListener(CommonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemLongClickListener.onItemLongClick(position);
        return true;
    }
}
