/*
 * Turns on MessageFragment's refresh indicator and then calls its onRefresh, so the spinner shows
 * before loading begins.
 */
package com.ixlelia.nb.ui.fragment;

class MessageRefreshRunnable implements Runnable {
    final MessageFragment fragment;

    MessageRefreshRunnable(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.refreshLayout.setRefreshing(true);
        fragment.onRefresh();
    }
}
