/*
 * Turns on HomeFragment's refresh indicator and then calls its onRefresh, so the spinner shows
 * before loading begins.
 */
package com.ixlelia.nb.ui.fragment;

class HomeRefreshRunnable implements Runnable {
    final HomeFragment fragment;

    HomeRefreshRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.refreshLayout.setRefreshing(true);
        fragment.onRefresh();
    }
}
