/*
 * Starts a page load when the list reaches its bottom. It switches the load-more view to loading,
 * appends the null sentinel row, scrolls to it and calls the load callback. Clearing hasMore first
 * stops further bottom events from requesting again until the adapter sets it back.
 */
package com.ixlelia.nb.rvlib;

import android.support.v7.widget.RecyclerView;

import com.ixlelia.nb.rvlib.interfaces.OnScrollBottomListener;

class LoadMoreScrollListener extends OnScrollBottomListener {
    final CommonAdapter adapter;
    final RecyclerView recyclerView;
    final CommonAdapter.OnLoadMoreListener loadMoreListener;

    LoadMoreScrollListener(CommonAdapter adapter, RecyclerView recyclerView, CommonAdapter.OnLoadMoreListener loadMoreListener) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrollBottom() {
        // Example with pageSize 15: 10 items never trigger a load, while 15 items with hasMore
        // true do.
        if (adapter.hasMore && adapter.data.size() >= adapter.pageSize) {
            adapter.loadMoreView.onReset();
            adapter.loadMoreView.onLoading();
            adapter.hasMore = false;
            adapter.data.add(null);
            int newItemPosition = adapter.data.size() - 1;
            adapter.notifyItemInserted(newItemPosition);
            recyclerView.smoothScrollToPosition(newItemPosition);
            loadMoreListener.onLoadMore();
        }
    }
}
