package com.ixlelia.nb.widgets;

/* package */class PickerDismissListener implements com.bigkoo.pickerview.listener.OnDismissListener {
  final OptionsDialog dialog;
  PickerDismissListener(final OptionsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Runs whenever the picker closes, picked or not, and lets OptionsDialog drop it; the object
   * passed is not used.
   */
  @Override public void onDismiss(Object o) {
    dialog.dismiss();
  }
}
