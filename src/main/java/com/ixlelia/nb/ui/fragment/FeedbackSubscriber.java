/*
 * After feedback is submitted, shows a confirmation toast and finishes the fragment's activity.
 * Failures fall through to the inherited HttpSubscriber handling.
 */
package com.ixlelia.nb.ui.fragment;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.util.ToastUtil;

class FeedbackSubscriber extends HttpSubscriber<Object> {
    final FeedbackFragment fragment;

    FeedbackSubscriber(FeedbackFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        ToastUtil.showToast("意见反馈已提交");
        fragment.activity.finish();
    }
}
