package com.ixlelia.nb.widgets;

import com.bigkoo.pickerview.listener.OnDismissListener;

/* package */class PickerDismissListener implements OnDismissListener {
  final OptionsDialog dialog;
  PickerDismissListener(final OptionsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Runs whenever the picker closes, picked or not, and lets OptionsDialog drop it; the object
   * passed is not used.
   */
  @Override public void onDismiss(Object o) {
    // Calls OptionsDialog's dismiss, not the picker's; the picker is already closing when this
    // runs.
    dialog.dismiss();
  }
}
