/*
 * Click handler that only dismisses the current dialog through DialogUtils.
 */
package com.ixlelia.nb.util;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogUtils.dismiss();
    }
}
