package com.ixlelia.nb.util;

import android.view.View;

/**
 * Click handler that only closes the current dialog through DialogUtils.
 */
final class DismissTapListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogUtils.dismiss();
    }
}
