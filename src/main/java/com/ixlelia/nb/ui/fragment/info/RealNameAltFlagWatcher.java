package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

/**
 * Sets altFlag whenever the watched field is non-empty, then re-evaluates whether submit is
 * allowed.
 */
class RealNameAltFlagWatcher extends TextWatcherAdapter {
    final RealNameFragment realNameFragment;

    RealNameAltFlagWatcher(RealNameFragment fragment) {
        realNameFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        if (TextUtils.isEmpty(str)) {
            realNameFragment.altFlag = false;
        } else {
            realNameFragment.altFlag = true;
        }
        realNameFragment.updateSubmitState();
    }
}
