package com.ixlelia.nb.widgets;

/* package */class DismissOnPickListener implements com.bigkoo.pickerview.listener.OnDismissListener {
  final OptionsDialog dialog;
  DismissOnPickListener(final OptionsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Dismisses the dialog on any pick, whatever value is passed.
   */
  @Override public void onDismiss(Object o) {
    dialog.dismiss();
  }
}
