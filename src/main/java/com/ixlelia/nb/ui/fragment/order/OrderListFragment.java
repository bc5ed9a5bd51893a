/*
 * Paged order list for one tab, chosen by the "type" argument. onRefresh resets to page 1 and
 * onLoadMore moves to the next page; both go through loadPage, whose results go to
 * OrderListSubscriber. isRefreshing records which of the two started the current request. On each
 * onResume a logged-in user gets a fresh load from page 1.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.ixlelia.nb.R;
import com.ixlelia.nb.app.App;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.LayoutRefreshListBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.vo.OrderVo;

public class OrderListFragment extends BaseFragment<LayoutRefreshListBinding> implements SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnLoadMoreListener {
    private int type;
    /**
     * Counts from 1: every refresh starts at 1, and each load-more adds one.
     */
    int page = 1;
    CommonAdapter<OrderVo> adapter;
    boolean isRefreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // Without arguments, no list is set up and no type is read.
        if (bundle != null) {
            type = bundle.getInt("type");
            setupList();
            initData();
        }
    }

    private void setupList() {
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommonAdapter<OrderVo>(R.layout.item_order_list)
                .setEmptyViewEnabled(true)
                .setItemBindListener(new OrderListBinder(this))
                .setItemClickListener(new OrderListItemClickListener(this))
                .enableLoadMore(binding.rv, this)
                .attachTo(binding.rv);

        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user triggers no request, so the list keeps whatever it last showed.
        if (App.instance.isLoggedIn()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Set before the request so the response can tell a fresh first page from an appended one.
        isRefreshing = true;
        page = 1;
        loadPage();
    }

    private void loadPage() {
        //0 回收中 1 已关闭
        HttpManager.getApi().orderList(type, page, adapter.getPageSize())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new OrderListSubscriber(this));
    }

    @Override
    public void onLoadMore() {
        // Appends the next page, for example page 2 after the first load; OrderListSubscriber
        // rolls the page back if the request fails.
        isRefreshing = false;
        page++;
        loadPage();
    }
}
