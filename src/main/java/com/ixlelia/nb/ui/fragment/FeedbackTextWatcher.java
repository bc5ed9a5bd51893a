/*
 * Shows how many characters remain out of 200 as the feedback text changes; for example, 150 typed
 * shows "50/200".
 */
package com.ixlelia.nb.ui.fragment;

import com.ixlelia.nb.widgets.TextWatcherAdapter;

class FeedbackTextWatcher extends TextWatcherAdapter {
    final FeedbackFragment fragment;

    FeedbackTextWatcher(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String s) {
        fragment.binding.tvCount.setText((200 - s.length()) + "/" + 200);
    }
}
