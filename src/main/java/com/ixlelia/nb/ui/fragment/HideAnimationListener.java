/*
 * Ends a hide animation on the pay-password keypad by setting the keypad root to GONE and
 * detaching the animation.
 */
package com.ixlelia.nb.ui.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.ixlelia.nb.widgets.AnimationListenerAdapter;

class HideAnimationListener extends AnimationListenerAdapter {
    final SetPayPwdFragment setPayPwdFragment;

    HideAnimationListener(SetPayPwdFragment fragment) {
        setPayPwdFragment = fragment;
    }

    @Override
    public void onEnd(Animation animation) {
        // GONE is applied only at the end, so the keypad stays visible while the animation plays.
        setPayPwdFragment.binding.keyboard.root.setVisibility(View.GONE);
        setPayPwdFragment.binding.keyboard.root.clearAnimation();
    }
}
