/*
 * Dialog dismiss listener that removes any pending posts of the runnable from its handler, so a
 * task scheduled for the dialog does not run after it closes.
 */
package com.ixlelia.nb.util;

import android.content.DialogInterface;
import android.os.Handler;

final class RemoveCallbackOnDismiss implements DialogInterface.OnDismissListener {
    final Handler handler;
    final Runnable runnable;

    RemoveCallbackOnDismiss(final Handler handler, final Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacks(runnable);
    }
}
