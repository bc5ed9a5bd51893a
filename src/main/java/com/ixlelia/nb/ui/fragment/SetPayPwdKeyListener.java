/*
 * Collects trade-password digits from keypad clicks into the fragment's inputBuffer and redraws
 * the dots after each change. On the sixth digit it closes input and schedules
 * SetPayPwdCheckRunnable 250 ms later.
 */
package com.ixlelia.nb.ui.fragment;

import android.os.Handler;

import com.ixlelia.nb.rvlib.PureAdapter;

import java.util.List;

/**
 * 点击事件处理
 */
class SetPayPwdKeyListener implements PureAdapter.PureOnItemClickListener {
    final SetPayPwdFragment setPayPwdFragment;
    final List<String> keys;

    SetPayPwdKeyListener(SetPayPwdFragment fragment, List<String> list) {
        setPayPwdFragment = fragment;
        keys = list;
    }

    @Override
    public void onItemClick(Integer position) {
        // awaitingInput stays false from the sixth digit until a result handler sets it back, so
        // clicks made during the check are dropped.
        if (!setPayPwdFragment.awaitingInput) {
            return;
        }
        // Position 9 does nothing; position 11 with a non-empty buffer removes the last character.
        if (position != 9) {
            if (position == 11 && setPayPwdFragment.inputBuffer.length() > 0) {
                setPayPwdFragment.inputBuffer.deleteCharAt(setPayPwdFragment.inputBuffer.length() - 1);
                setPayPwdFragment.refreshDots();
            } else if (setPayPwdFragment.inputBuffer.length() < 5) {
                setPayPwdFragment.inputBuffer.append(keys.get(position));
                setPayPwdFragment.refreshDots();
            } else if (setPayPwdFragment.inputBuffer.length() == 5) {
                setPayPwdFragment.awaitingInput = false;
                setPayPwdFragment.inputBuffer.append(keys.get(position));
                setPayPwdFragment.refreshDots();
                new Handler().postDelayed(new SetPayPwdCheckRunnable(this), 250);
            }
        }
    }
}
