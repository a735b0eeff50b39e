/*
 * Stand-in for the Adapty UI SDK (service not rebuilt): top and bottom insets for a paywall view.
 */
package com.adapty.ui;

public final class AdaptyPaywallInsets {

    private final int top;
    private final int bottom;

    private AdaptyPaywallInsets(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public static AdaptyPaywallInsets of(int top, int bottom) {
        return new AdaptyPaywallInsets(top, bottom);
    }
}
