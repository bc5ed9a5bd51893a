package com.ixlelia.nb.util;

/**
 * Main-thread consumer that shows the posted message as a toast.
 */
final class ToastMainThreadConsumer implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object result) {
        // The cast holds because showToast only emits String messages.
        showOnMainThread((String) result);
    }

    public void showOnMainThread(String result) {
        ToastUtil.showToastNow(result);
    }
}
