/*
 * Runs after six digits are typed and picks the next step: with type 0 or a stored oldPayPwd it
 * calls handleInput, and otherwise it calls verifyOldPwd.
 */
package com.ixlelia.nb.ui.fragment;

import android.text.TextUtils;

class SetPayPwdCheckRunnable implements Runnable {
    final SetPayPwdKeyListener listener;

    SetPayPwdCheckRunnable(SetPayPwdKeyListener keyListener) {
        listener = keyListener;
    }

    @Override
    public void run() {
        if(listener.setPayPwdFragment.type == 0 || !TextUtils.isEmpty(listener.setPayPwdFragment.oldPayPwd)) {
            listener.setPayPwdFragment.handleInput();
        }else {
            listener.setPayPwdFragment.verifyOldPwd();
        }
    }
}
