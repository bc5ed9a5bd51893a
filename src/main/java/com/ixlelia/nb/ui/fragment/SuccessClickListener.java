/*
 * Lets a click on its view end the success flow through SuccessFragment.finishFlow.
 */
package com.ixlelia.nb.ui.fragment;

import android.view.View;

class SuccessClickListener implements View.OnClickListener {
    final SuccessFragment successFragment;

    SuccessClickListener(SuccessFragment fragment) {
        successFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        successFragment.finishFlow();
    }
}
