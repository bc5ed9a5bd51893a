/*
 * Callback for the exit dialog that finishes the real-name activity on confirm, reaching the
 * fragment through the click listener that created it.
 */
package com.ixlelia.nb.ui.fragment.info;

import com.ixlelia.nb.callback.SimpleCallback;

class RealNameExitConfirmListener implements SimpleCallback {
    final RealNameExitClickListener exitClickListener;

    RealNameExitConfirmListener(RealNameExitClickListener exitClickListener) {
        this.exitClickListener = exitClickListener;
    }

    @Override
    public void onConfirm() {
        exitClickListener.realNameFragment.activity.finish();
    }
}
