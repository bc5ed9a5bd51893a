/*
 * Turns on DeviceListFragment's refresh indicator and then calls its onRefresh, so the spinner
 * shows before loading begins.
 */
package com.ixlelia.nb.ui.fragment;

class DeviceRefreshRunnable implements Runnable {
    final DeviceListFragment fragment;

    DeviceRefreshRunnable(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.refreshLayout.setRefreshing(true);
        fragment.onRefresh();
    }
}
