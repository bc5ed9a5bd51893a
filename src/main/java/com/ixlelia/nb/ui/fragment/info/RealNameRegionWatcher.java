package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

/**
 * Sets regionValid whenever the region label is non-empty, then re-evaluates whether submit is
 * allowed.
 */
class RealNameRegionWatcher extends TextWatcherAdapter {
    final RealNameFragment realNameFragment;

    RealNameRegionWatcher(RealNameFragment fragment) {
        realNameFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        if (TextUtils.isEmpty(str)) {
            realNameFragment.regionValid = false;
        } else {
            realNameFragment.regionValid = true;
        }
        realNameFragment.updateSubmitState();
    }
}
