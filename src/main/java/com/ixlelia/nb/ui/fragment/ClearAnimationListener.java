/*
 * When an animation on the pay-password keypad root ends, detaches that animation from the view
 * and leaves the view's visibility unchanged.
 */
package com.ixlelia.nb.ui.fragment;

import android.view.animation.Animation;

import com.ixlelia.nb.widgets.AnimationListenerAdapter;

class ClearAnimationListener extends AnimationListenerAdapter {
    final SetPayPwdFragment setPayPwdFragment;

    ClearAnimationListener(SetPayPwdFragment fragment) {
        setPayPwdFragment = fragment;
    }

    @Override
    public void onEnd(Animation animation) {
        setPayPwdFragment.binding.keyboard.root.clearAnimation();
    }
}
