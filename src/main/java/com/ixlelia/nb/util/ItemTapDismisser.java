package com.ixlelia.nb.util;

import android.view.View;

import com.ixlelia.nb.callback.ValueCallback;

/**
 * Passes the clicked view's id to the listener, then closes the dialog through DialogUtils.
 */
final class ItemTapDismisser implements View.OnClickListener {
    final ValueCallback listener;

    ItemTapDismisser(final ValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Runs before the dismiss; listener must be non-null or the click throws.
        listener.onResult(v.getId());
        DialogUtils.dismiss();
    }
}
