/*
 * Click handler for one action-sheet row: it reports the row's 1-based index to the item's
 * listener, then dismisses the sheet.
 */
package com.ixlelia.nb.widgets;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ActionSheetDialog sheetDialog;
    final ActionSheetDialog.OnItemClickListener listener;
    final int itemIndex;

    ItemClickListener(ActionSheetDialog dialog,
                      ActionSheetDialog.OnItemClickListener listener,
                      int i) {
        this.sheetDialog = dialog;
        this.listener = listener;
        this.itemIndex = i;
    }

    @Override
    public void onClick(View v) {
        // Called without a null check, so every added item needs a listener.
        listener.onItemClick(itemIndex);
        sheetDialog.dialog.dismiss();
    }
}
