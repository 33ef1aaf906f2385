/*
 * Gives each bindable variable name a fixed integer id, counting up from zero, which the binding
 * classes switch on.
 */
package com.granny.game.horror;

public class BR {
    public static final int _all = 0;
    public static final int animationEndListener = 1;
    public static final int applyClickListener = 2;
    public static final int background = 3;
    public static final int item = 4;
    public static final int listener = 5;
    public static final int viewModel = 6;
}
