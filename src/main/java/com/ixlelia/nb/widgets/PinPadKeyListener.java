/*
 * Turns pin pad taps into edits of PayDialog's password buffer and uses items to get the label for
 * each tapped position.
 */
package com.ixlelia.nb.widgets;

import android.os.Handler;

import com.ixlelia.nb.rvlib.PureAdapter;

import java.util.List;

/* package */class PinPadKeyListener implements PureAdapter.PureOnItemClickListener {
  final PayDialog dialog;
  final List<String> items;

  PinPadKeyListener(final PayDialog dialog, final List<String> items) {
    this.dialog = dialog;
    this.items = items;
  }

  // key 9 is blank, key 11 removes the last digit
  @Override public void onItemClick(Integer i) {
    if (!dialog.keyboardEnabled || 9 == i) return;
    if (11 == i && dialog.password.length() > 0) {
      dialog.password.deleteCharAt(dialog.password.length() - 1);
      dialog.refreshDots();
    } else {
      // Digits are appended until there are six. Taps at length six or more change nothing.
      if (dialog.password.length() < 5) {
        dialog.password.append(items.get(i));
        dialog.refreshDots();
      } else if (dialog.password.length() == 5) {
        // The sixth digit locks the keys until PayCallback unlocks them, and submission is posted
        // 250 ms later so the last dot is drawn first.
        dialog.keyboardEnabled = false;
        dialog.password.append(items.get(i));
        dialog.refreshDots();
        new Handler().postDelayed(new PinPadDelayedTask(this), 250L);
      }
    }
  }
}
