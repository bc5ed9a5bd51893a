/*
 * Gives rows that the header-footer adapter marks full-span (headers, footers, the empty row and
 * the load-more row) the grid's whole span count. Other rows use the wrapped earlier lookup, or 1
 * when there was none. Example: with span count 3, a header row gets 3.
 */
package com.ixlelia.nb.rvlib;

import android.support.v7.widget.GridLayoutManager;

class HFSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CommonHFAdapter adapter;
    final GridLayoutManager gridLayoutManager;
    final GridLayoutManager.SpanSizeLookup lookup;

    HFSpanSizeLookup(CommonHFAdapter adapter, GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup lookup) {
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
