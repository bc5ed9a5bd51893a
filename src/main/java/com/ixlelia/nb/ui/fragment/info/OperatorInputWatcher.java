/*
 * Keeps OperatorFragment's clear icon and next button in step with the input field on every text
 * change.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.text.TextUtils;
import android.view.View;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

/**
 * An empty field hides ivClearPwd and disables next. Any text shows it and enables next.
 */
class OperatorInputWatcher extends TextWatcherAdapter {
    final OperatorFragment operatorFragment;

    OperatorInputWatcher(OperatorFragment fragment) {
        operatorFragment = fragment;
    }

    @Override
    public void onTextChanged(String str) {
        if (TextUtils.isEmpty(str)) {
            operatorFragment.binding.ivClearPwd.setVisibility(View.GONE);
            operatorFragment.binding.btnNext.setEnabled(false);
            return;
        }
        // Reaching this line means str is non-empty, so the branch below enables next.
        operatorFragment.binding.ivClearPwd.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(str)) {
            operatorFragment.binding.btnNext.setEnabled(false);
        } else {
            operatorFragment.binding.btnNext.setEnabled(true);
        }
    }
}
