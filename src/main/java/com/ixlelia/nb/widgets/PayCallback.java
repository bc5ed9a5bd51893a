/*
 * Receives the server reply for a password entered in PayDialog. On success it unlocks the keys,
 * hands the code to the listener and closes the dialog. On failure it clears the digits for a
 * retry.
 */
package com.ixlelia.nb.widgets;

import android.content.Context;

import com.ixlelia.nb.http.HttpSubscriber;

/* package */class PayCallback extends HttpSubscriber<Object> {
  final PayDialog dialog;
  final String code;

  PayCallback(final PayDialog dialog, final Context context, final String code) {
    super(context);
    this.dialog = dialog;
    this.code = code;
  }

  @Override protected void onSuccess(Object object) {
    dialog.keyboardEnabled = true;
    if (null != dialog.listener) dialog.listener.onPwdInput(code);
    dialog.dismiss();
  }

  @Override protected void onFailure(String message) {
    super.onFailure(message);
    // The whole buffer is cleared before refreshDots, so the dots redraw empty before the keys
    // unlock.
    dialog.password.delete(0, dialog.password.length());
    dialog.refreshDots();
    dialog.keyboardEnabled = true;
  }
}
