/*
 * Stand-in for the Adapty UI SDK (service not rebuilt): paywall actions and the view configuration
 * type.
 */
package com.adapty.ui;

public final class AdaptyUI {

    private AdaptyUI() {
    }

    public abstract static class Action {

        public static final class Close extends Action {
        }
    }

    public static final class LocalizedViewConfiguration {
    }
}
