/*
 * Paged, pull-to-refresh list of user messages. onRefresh resets page to 1 and onLoadMore advances
 * it, and both send page and the adapter's page size. Besides the posted first refresh, onLazyLoad
 * also sends a request with the current page, without touching page or isRefreshing.
 */
package com.ixlelia.nb.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.LayoutRefreshListBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.vo.MessageVo;

public class MessageFragment extends BaseFragment<LayoutRefreshListBinding> implements SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnLoadMoreListener {

    /**
     * One-based; a load-more from page 1 fetches page 2.
     */
    int page = 1;

    CommonAdapter<MessageVo> adapter;
    boolean isRefreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void initViews() {
        initAdapter();
        refreshData();
    }

    private void initAdapter() {
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommonAdapter<MessageVo>(R.layout.item_message)
                .setEmptyViewEnabled(true)
                .setLoadMoreOnAdd(true)
                .setItemClickListener(new MessageItemClickListener(this))
                .enableLoadMore(binding.rv, this)
                .attachTo(binding.rv);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void refreshData() {
        binding.refreshLayout.post(new MessageRefreshRunnable(this));
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        page = 1;
        requestMessages();
    }

    private void requestMessages() {
        HttpManager.getApi().getUserMessages(page, adapter.getPageSize())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new MessageListSubscriber(this));
    }

    @Override
    protected void onLazyLoad() {
        // Leaves isRefreshing as it is, so the value from the last refresh or load-more still
        // holds for this request.
        requestMessages();
    }

    @Override
    public void onLoadMore() {
        isRefreshing = false;
        page++;
        requestMessages();
    }
}
