/*
 * Copies each edit into RealNameFragment.address, marks it valid when non-empty, and re-checks
 * submit. The exit check compares this stored address with the saved record.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

class RealNameAddressWatcher extends TextWatcherAdapter {
    final RealNameFragment realNameFragment;

    RealNameAddressWatcher(RealNameFragment fragment) {
        realNameFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        realNameFragment.address = str;
        if (TextUtils.isEmpty(str)) {
            realNameFragment.addressValid = false;
        } else {
            realNameFragment.addressValid = true;
        }
        realNameFragment.updateSubmitState();
    }
}
