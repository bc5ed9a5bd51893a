/*
 * Handles a tap on an action-sheet item. It has RealNameFragment prepare its scan, then 400 ms
 * later runs a PostDelayedAction built from this listener, which also carries requestCode.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.os.Handler;

import com.ixlelia.nb.widgets.ActionSheetDialog;

class DelayedActionListener implements ActionSheetDialog.OnItemClickListener {
    final RealNameFragment fragment;
    final int requestCode;

    DelayedActionListener(RealNameFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onItemClick(int position) {
        fragment.prepareScan();
        new Handler().postDelayed(new PostDelayedAction(this), 400);
    }
}
