/*
 * Click handler that TitleBarController installs as the default left-button action. It finishes
 * the controller's activity.
 */
package com.ixlelia.nb.util;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TitleBarController owner;

    BackClickListener(TitleBarController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
