/*
 * When clicked, it calls onConfirm on the callback if one was given, then dismisses the dialog
 * through DialogUtils. A null callback only dismisses.
 */
package com.ixlelia.nb.util;

import android.view.View;

import com.ixlelia.nb.callback.SimpleCallback;

final class ConfirmClickListener implements View.OnClickListener {
    final SimpleCallback callback;

    ConfirmClickListener(final SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
        DialogUtils.dismiss();
    }
}
