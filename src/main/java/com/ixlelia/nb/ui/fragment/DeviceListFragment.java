/*
 * Paged list of devices with pull-to-refresh and load-more. onRefresh resets page to 1 and
 * onLoadMore advances it, and both call the same request with the adapter's page size.
 * isRefreshing records which of the two started the latest request.
 */
package com.ixlelia.nb.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.ixlelia.nb.R;
import com.ixlelia.nb.base.BaseFragment;
import com.ixlelia.nb.databinding.LayoutRefreshListBinding;
import com.ixlelia.nb.http.HttpManager;
import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.vo.DeviceVo;

public class DeviceListFragment extends BaseFragment<LayoutRefreshListBinding> implements SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnLoadMoreListener {
    /**
     * One-based page index; a load-more from page 1 requests page 2.
     */
    int page = 1;
    CommonAdapter<DeviceVo> adapter;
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
        adapter = new CommonAdapter<DeviceVo>(R.layout.item_device_list)
                .setEmptyViewEnabled(true)
                .setLoadMoreOnAdd(true)
                .enableLoadMore(binding.rv, this)
                .setItemBindListener(new DeviceItemBinder(this))
                .setItemClickListener(new DeviceSelectListener(this))
                .attachTo(binding.rv);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void refreshData() {
        // Runs the first load through refreshLayout's message queue instead of inline in
        // initViews.
        binding.refreshLayout.post(new DeviceRefreshRunnable(this));
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        page = 1;
        requestDeviceList();
    }

    private void requestDeviceList() {
        HttpManager.getApi().devicelist(page, adapter.getPageSize())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new DeviceListSubscriber(this, activity));
    }

    @Override
    public void onLoadMore() {
        isRefreshing = false;
        // Increments before the request, so page already names the page being fetched.
        page++;
        requestDeviceList();
    }
}
