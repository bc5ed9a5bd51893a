/*
 * Opens the detail page for a tapped message in ContainerActivity. The bundle carries the title,
 * the message id and "MessageDetailFragment" as the hosted page name.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;

import com.ixlelia.nb.rvlib.CommonAdapter;
import com.ixlelia.nb.ui.activity.ContainerActivity;

class MessageItemClickListener implements CommonAdapter.OnItemClickListener {
    final MessageFragment fragment;

    MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Integer position) {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "消息详情");
        // The id comes from the adapter's data at the tapped position.
        bundle.putString("id", fragment.adapter.getData().get(position).getId());
        bundle.putString("page_name", "MessageDetailFragment");
        fragment.openActivity(ContainerActivity.class, bundle);
    }
}
