package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

/**
 * Sets requiredFlag whenever the watched field is non-empty, then re-evaluates whether submit is
 * allowed.
 */
class RealNameRequiredFlagWatcher extends TextWatcherAdapter {
    final RealNameFragment realNameFragment;

    RealNameRequiredFlagWatcher(RealNameFragment fragment) {
        realNameFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        if (TextUtils.isEmpty(str)) {
            realNameFragment.requiredFlag = false;
        } else {
            realNameFragment.requiredFlag = true;
        }
        realNameFragment.updateSubmitState();
    }
}
