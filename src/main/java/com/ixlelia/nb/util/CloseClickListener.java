/*
 * Default close-button handler that showLeftClose installs when given no listener. It finishes the
 * owner's activity.
 */
package com.ixlelia.nb.util;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final TitleBarController owner;

    CloseClickListener(TitleBarController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
