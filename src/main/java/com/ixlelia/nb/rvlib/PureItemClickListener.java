/*
 * Passes a click on a row to the adapter's current click listener with the position captured when
 * the row was bound.
 */
package com.ixlelia.nb.rvlib;

import android.view.View;

class PureItemClickListener implements View.OnClickListener {
    final PureAdapter adapter;
    final int position;

    PureItemClickListener(PureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
