/*
 * When the user confirms the success dialog, closes the activity that hosts the express fragment,
 * reaching it through the subscriber that opened the dialog.
 */
package com.ixlelia.nb.ui.fragment.order;

import com.ixlelia.nb.callback.SimpleCallback;

/**
 * 物流信息弹窗消息回调
 */
class ExpressSubmitFinishCallback implements SimpleCallback {
    final ExpressSubmitSubscriber expressSubscriber;

    ExpressSubmitFinishCallback(ExpressSubmitSubscriber subscriber) {
        this.expressSubscriber = subscriber;
    }

    @Override
    public void onConfirm() {
        expressSubscriber.expressFragment.activity.finish();
    }
}
