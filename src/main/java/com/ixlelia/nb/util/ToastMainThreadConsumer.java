/*
 * RxJava consumer that ToastUtil subscribes on the main-thread scheduler. Each message it receives
 * is shown through showToastNow.
 */
package com.ixlelia.nb.util;

import io.reactivex.functions.Consumer;

final class ToastMainThreadConsumer implements Consumer<String> {
    @Override
    public void accept(String result) {
        showOnMainThread(result);
    }

    public void showOnMainThread(String result) {
        ToastUtil.showToastNow(result);
    }
}
