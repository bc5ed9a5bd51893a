package com.ixlelia.nb.util;

import android.view.View;

import com.ixlelia.nb.callback.ValueCallback;

/**
 * Passes the clicked view's id to the listener, then closes the dialog through DialogUtils.
 */
final class ItemPressDismisser implements View.OnClickListener {
    final ValueCallback listener;

    ItemPressDismisser(final ValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Listener must be non-null; it runs before the dismiss.
        listener.onResult(v.getId());
        DialogUtils.dismiss();
    }
}
