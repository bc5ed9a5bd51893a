/*
 * Click handler for the action sheet's cancel row; it closes the sheet's dialog without notifying
 * any item listener.
 */
package com.ixlelia.nb.widgets;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ActionSheetDialog sheetDialog;

    CancelClickListener(ActionSheetDialog dialog) {
        this.sheetDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        sheetDialog.dialog.dismiss();
    }
}
