/*
 * Signals that an animation has finished; the fragment uses it to hide the loading view and start
 * the answer loops.
 */
package com.synerex.callcustomize.ui.activities.preview;

public interface AnimationEndListener {
    void onAnimationEnd();
}
