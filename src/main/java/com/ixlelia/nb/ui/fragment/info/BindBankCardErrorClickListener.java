/*
 * On click, shows BindBankCardFragment's stored lookup error as a toast. A null or empty
 * errorMessage, as left by a successful lookup, makes the click do nothing.
 */
package com.ixlelia.nb.ui.fragment.info;

import android.view.View;

import com.ixlelia.nb.util.EmptyChecker;
import com.ixlelia.nb.util.ToastUtil;

class BindBankCardErrorClickListener implements View.OnClickListener {
    final BindBankCardFragment bindBankCardFragment;

    BindBankCardErrorClickListener(BindBankCardFragment fragment) {
        bindBankCardFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!EmptyChecker.isNullOrEmpty(bindBankCardFragment.errorMessage)) {
            ToastUtil.showToast(bindBankCardFragment.errorMessage);
        }
    }
}
