package com.ixlelia.nb.widgets;

/* package */class DismissOnPickListener implements com.bigkoo.pickerview.d.b {
  final OptionsDialog dialog;
  DismissOnPickListener(final OptionsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Dismisses the dialog on any pick, whatever value is passed.
   */
  @Override public void h(Object o) {
    dialog.dismiss();
  }
}
