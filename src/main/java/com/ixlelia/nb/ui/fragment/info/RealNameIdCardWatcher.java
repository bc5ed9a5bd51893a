/*
 * Stores each edit of the ID number in cardNo, sets cardNoValid from its length, then re-checks
 * submit.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

class RealNameIdCardWatcher extends TextWatcherAdapter {
    final RealNameFragment realNameFragment;

    RealNameIdCardWatcher(RealNameFragment fragment) {
        realNameFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        realNameFragment.cardNo = str;
        // Length is the only test: 17 or 19 characters fail, while any 18 characters pass.
        if (TextUtils.isEmpty(str) || str.length() != 18) {
            realNameFragment.cardNoValid = false;
        } else {
            realNameFragment.cardNoValid = true;
        }
        realNameFragment.updateSubmitState();
    }
}
