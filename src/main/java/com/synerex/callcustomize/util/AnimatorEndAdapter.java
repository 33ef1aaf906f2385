/*
 * Gives empty bodies to the start, cancel and repeat callbacks, so subclasses write only
 * onAnimationEnd, which stays abstract.
 */
package com.synerex.callcustomize.util;

import android.animation.Animator;

/**
 * An Animator listener that only needs onAnimationEnd overridden.
 */
public abstract class AnimatorEndAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
