/*
 * Keeps one static KProgressHUD, so repeated show calls reuse the visible spinner instead of
 * stacking a new one; dismissLoading clears it so the next call builds a fresh one.
 */
package com.ixlelia.nb.widgets;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Shows and hides a shared KProgressHUD loading indicator.
 */
public class LoadingHud {
  private static KProgressHUD hud;

  public static void showLoading(Context context) {
    LoadingHud.showLoadingWithMessage(context, null);
  }

  public static void showLoadingWithMessage(Context context, String message) {
    if (context == null) throw new NullPointerException("context==null");
    // While a hud is already showing, only show is called again, so a new message is not applied.
    if (hud != null && hud.isShowing()) {
      hud.show();
    } else {
      hud = KProgressHUD.create(context)
          .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
          .setLabel(message)
          .setCancellable(false)
          .setDimAmount(0.5f)
          .show();
    }
  }

  public static void dismissLoading() {
    if (hud != null) {
      hud.dismiss();
      hud = null;
    }
  }
}
