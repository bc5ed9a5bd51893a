/*
 * Applies a page of messages to MessageFragment's adapter, replacing the rows on refresh and
 * appending them on load-more. A failed load-more steps the page counter back.
 */
package com.ixlelia.nb.ui.fragment;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.MessageVo;

import java.util.List;

class MessageListSubscriber extends HttpSubscriber {
    final MessageFragment fragment;
    final boolean isRefreshing;

    MessageListSubscriber(MessageFragment fragment) {
        this.fragment = fragment;
        // The refresh flag is captured when the request is made, so the reply is handled in that
        // mode even if the fragment's flag changes meanwhile.
        this.isRefreshing = fragment.isRefreshing;
    }

    @Override
    protected void onSuccess(Object data) {
        onMessagesLoaded((List<MessageVo>) data);
    }

    protected void onMessagesLoaded(List<MessageVo> data) {
        fragment.binding.refreshLayout.setRefreshing(false);
        if (isRefreshing) {
            fragment.adapter.resetLoadMore();
            // Clearing before adding makes a refresh replace the old rows instead of appending to
            // them.
            if (fragment.adapter.getData().size() != 0) {
                fragment.adapter.clearData();
            }
        }
        fragment.adapter.addData(data);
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
