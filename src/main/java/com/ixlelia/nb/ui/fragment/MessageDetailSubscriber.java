/*
 * Shows one loaded message by handing the MessageVo to MessageDetailFragment's data binding.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.MessageVo;

class MessageDetailSubscriber extends HttpSubscriber {
    final MessageDetailFragment fragment;

    MessageDetailSubscriber(MessageDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        onMessageLoaded((MessageVo) data);
    }

    protected void onMessageLoaded(MessageVo data) {
        fragment.binding.setMessageVo(data);
    }
}
