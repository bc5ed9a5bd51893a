package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

/**
 * Sets userNameValid whenever the name field is non-empty, then re-evaluates whether submit is
 * allowed.
 */
class RealNameUserNameWatcher extends TextWatcherAdapter {
    /**
     * The fragment reads userNameValid when updateSubmitState runs, so the flag must be set before
     * that call.
     */
    final RealNameFragment realNameFragment;

    RealNameUserNameWatcher(RealNameFragment fragment) {
        realNameFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        if (TextUtils.isEmpty(str)) {
            realNameFragment.userNameValid = false;
        } else {
            realNameFragment.userNameValid = true;
        }
        // Runs on every edit, so clearing the field turns submit off at once; text of spaces alone
        // still counts as a name.
        realNameFragment.updateSubmitState();
    }
}
