package com.ixlelia.nb.ui.fragment.info;

import com.ixlelia.nb.callback.SimpleCallback;

/**
 * Dialog confirm handler that moves on to loading the selected device once the profile is
 * complete.
 */
class PerfectInfoSubmitCallback implements SimpleCallback {
    final PerfectInfoStatusSubscriber subscriber;

    PerfectInfoSubmitCallback(PerfectInfoStatusSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onConfirm() {
        subscriber.fragment.loadSelectedDevice();
    }
}
