/*
 * Runs when the user confirms the complete-your-profile dialog. It opens PerfectInfoFragment in
 * ContainerActivity through the HomeFragment held by the subscriber.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Bundle;

import com.ixlelia.nb.callback.SimpleCallback;
import com.ixlelia.nb.ui.activity.ContainerActivity;

class PerfectInfoDialogCallback implements SimpleCallback {
    final PerfectInfoSubscriber subscriber;

    PerfectInfoDialogCallback(PerfectInfoSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onConfirm() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "完善资料");
        // isSell is set to true alongside the title and page name for this entry to the profile
        // page.
        bundle.putBoolean("isSell", true);
        bundle.putString("page_name", "PerfectInfoFragment");
        subscriber.fragment.openActivity(ContainerActivity.class, bundle);
    }
}
