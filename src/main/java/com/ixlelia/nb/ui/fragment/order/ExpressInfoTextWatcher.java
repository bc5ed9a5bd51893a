/*
 * Tracks whether the watched text field holds any text, stores the answer in the fragment's
 * hasNumber flag and asks the fragment to refresh its submit state.
 */
package com.ixlelia.nb.ui.fragment.order;

import android.text.TextUtils;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

/**
 * 物流信息填写 文本框内容变更监听
 */
class ExpressInfoTextWatcher extends TextWatcherAdapter {
    final ExpressInfoFragment expressFragment;

    ExpressInfoTextWatcher(ExpressInfoFragment expressFragment) {
        this.expressFragment = expressFragment;
    }

    @Override
    public void onTextChanged(String editable) {
        if (TextUtils.isEmpty(editable)) {
            expressFragment.hasNumber = false;
        } else {
            expressFragment.hasNumber = true;
        }
        // This runs on every change, including one that empties the field, so the state drops back
        // as soon as the text is cleared.
        expressFragment.updateSubmitState();
    }
}
