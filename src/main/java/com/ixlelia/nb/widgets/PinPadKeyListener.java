package com.ixlelia.nb.widgets;

import android.os.Handler;

import com.ixlelia.nb.rvlib.PureAdapter;

import java.util.List;

/* package */class PinPadKeyListener implements PureAdapter.PureOnItemClickListener<Integer> {
  final PayDialog dialog;
  final List<String> items;

  PinPadKeyListener(final PayDialog dialog, final List<String> items) {
    this.dialog = dialog;
    this.items = items;
  }

  // key 9 is blank, key 11 removes the last digit
  @Override public void onItemClick(Integer i) {
    if (!dialog.inputEnabled || 9 == i) return;
    // Delete on an empty password falls through to the else branch, where length 0 is below 5, so
    // items.get(11) is appended.
    if (11 == i && dialog.passwordBuilder.length() > 0) {
      dialog.passwordBuilder.deleteCharAt(dialog.passwordBuilder.length() - 1);
      dialog.refreshPasswordView();
    } else {
      if (dialog.passwordBuilder.length() < 5) {
        dialog.passwordBuilder.append(items.get(i));
        dialog.refreshPasswordView();
      } else if (dialog.passwordBuilder.length() == 5) {
        dialog.inputEnabled = false;
        dialog.passwordBuilder.append(items.get(i));
        dialog.refreshPasswordView();
        new Handler().postDelayed(new PinPadDelayedTask(this), 250L);
      }
    }
  }
}
