/*
 * Passes the clicked view's id to the listener, then dismisses the dialog. The listener is called
 * without a null check, so it must be non-null.
 */
package com.ixlelia.nb.util;

import android.view.View;

import com.ixlelia.nb.callback.ValueCallback;

final class ItemClickDismisser implements View.OnClickListener {
    final ValueCallback listener;

    ItemClickDismisser(final ValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onResult(v.getId());
        DialogUtils.dismiss();
    }
}
