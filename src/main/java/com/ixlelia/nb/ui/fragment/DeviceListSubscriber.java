/*
 * Applies a page of devices to DeviceListFragment's adapter, replacing the rows on refresh and
 * appending them on load-more. A failed load-more steps the page counter back.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.DeviceVo;

import java.util.List;

class DeviceListSubscriber extends HttpSubscriber {
    final DeviceListFragment fragment;
    final boolean isRefreshing;

    DeviceListSubscriber(DeviceListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The refresh flag is captured at construction, so the reply is handled in the mode the
        // request started in, even if the fragment's flag changes meanwhile.
        this.isRefreshing = fragment.isRefreshing;
    }

    @Override
    protected void onSuccess(Object data) {
        onDeviceListLoaded((List<DeviceVo>) data);
    }

    protected void onDeviceListLoaded(List<DeviceVo> data) {
        fragment.binding.refreshLayout.setRefreshing(false);
        if (isRefreshing) {
            fragment.adapter.resetLoadMore();
            // On refresh the old rows are cleared before the new page is added, so a refresh
            // replaces the list rather than appending to it.
            if (fragment.adapter.getData().size() != 0) {
                fragment.adapter.clearData();
            }
        }
        fragment.adapter.addData(data);
        // The adapter receives the mode and the number of items that arrived; an empty page passes
        // 0.
        fragment.adapter.finishLoadMore(isRefreshing, data.size());
    }

    @Override
    protected void onFailure(String message) {
        super.onFailure(message);
        fragment.binding.refreshLayout.setRefreshing(false);
        // Only a failed load-more steps page back by one, and a failed refresh leaves page
        // untouched.
        if (!isRefreshing) {
            fragment.page--;
            fragment.adapter.resetLoadMore();
        }
    }
}
