/*
 * Gives CommonAdapter's empty and load-more rows the grid's full span count, and passes every
 * other row to the lookup that was installed before, or uses 1 when there was none. Example: with
 * span count 2, the load-more row spans 2.
 */
package com.ixlelia.nb.rvlib;

import android.support.v7.widget.GridLayoutManager;

class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CommonAdapter adapter;
    final GridLayoutManager gridLayoutManager;
    final GridLayoutManager.SpanSizeLookup lookup;

    AdapterSpanSizeLookup(CommonAdapter adapter, GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup lookup) {
        this.adapter = adapter;
        this.gridLayoutManager = gridLayoutManager;
        this.lookup = lookup;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isFullSpanPosition(position) ? gridLayoutManager.getSpanCount() :
                (lookup != null ? lookup.getSpanSize(position) : 1);
    }
}
