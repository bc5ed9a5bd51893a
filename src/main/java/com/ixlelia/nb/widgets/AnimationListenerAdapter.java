/*
 * Forwards each Animation.AnimationListener callback to a shorter method; onStart and onRepeat
 * default to doing nothing, so subclasses only have to implement onEnd.
 */
package com.ixlelia.nb.widgets;

import android.view.animation.Animation;

/**
 * Animation监听器的适配器
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
        this.onStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.onEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        this.onRepeat(animation);
    }

    public void onStart(Animation animation) {    }

    public void onRepeat(Animation animation) {    }

    public abstract void onEnd(Animation animation);
}
