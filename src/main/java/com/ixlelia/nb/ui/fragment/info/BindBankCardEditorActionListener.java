/*
 * Watches for the keyboard's next action on a BindBankCardFragment field and shows the last stored
 * bank lookup error, if any.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixlelia.nb.util.EmptyChecker;
import com.ixlelia.nb.util.ToastUtil;

/**
 * On EditorInfo.IME_ACTION_NEXT, any stored lookup error is shown as a toast.
 */
class BindBankCardEditorActionListener implements TextView.OnEditorActionListener {
    final BindBankCardFragment bindBankCardFragment;

    BindBankCardEditorActionListener(BindBankCardFragment fragment) {
        bindBankCardFragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (!EmptyChecker.isNullOrEmpty(bindBankCardFragment.errorMessage)) {
                ToastUtil.showToast(bindBankCardFragment.errorMessage);
                // Every path returns false, so the action is never reported as consumed and the
                // keyboard's own next-field behaviour still runs.
                return false;
            }
            return false;
        }
        return false;
    }
}
