/*
 * Keeps one lazily created PaywallViewUtils per process. That instance exposes a single
 * PaywallHolder bundling an Adapty paywall, its product list and the localized view configuration
 * for the paywall screen to read.
 */
package com.solbeno.walletapp.Utils;

import com.adapty.models.AdaptyPaywall;
import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.ui.AdaptyUI;

import java.util.List;

/**
 * Holds the Adapty paywall that PaywallActivity shows. Nothing in the app fetches one, so the
 * holder is empty and every getter returns null.
 */
public class PaywallViewUtils {

    private static PaywallViewUtils instance;
    /**
     * The field is final and PaywallHolder has no setters, so this holder is the only one
     * getPaywallHolder ever returns.
     */
    private final PaywallHolder paywallHolder = new PaywallHolder(null, null, null);

    private PaywallViewUtils() {
    }

    public static PaywallViewUtils getInstance() {
        if (instance == null) {
            instance = new PaywallViewUtils();
        }
        return instance;
    }

    public PaywallHolder getPaywallHolder() {
        return paywallHolder;
    }

    /**
     * A paywall with its products and view configuration.
     */
    public static class PaywallHolder {

        private final AdaptyPaywall adaptyPaywall;
        private final List<AdaptyPaywallProduct> products;
        private final AdaptyUI.LocalizedViewConfiguration viewConfiguration;

        /**
         * Package-private, so only classes in Utils can build a holder. It keeps the given list
         * reference as it is.
         */
        PaywallHolder(AdaptyPaywall adaptyPaywall, List<AdaptyPaywallProduct> products,
                AdaptyUI.LocalizedViewConfiguration viewConfiguration) {
            this.adaptyPaywall = adaptyPaywall;
            this.products = products;
            this.viewConfiguration = viewConfiguration;
        }

        /**
         * Null whenever the holder was built with null.
         */
        public AdaptyPaywall getAdaptyPaywall() {
            return adaptyPaywall;
        }

        public List<AdaptyPaywallProduct> getProducts() {
            return products;
        }

        public AdaptyUI.LocalizedViewConfiguration getViewConfiguration() {
            return viewConfiguration;
        }
    }
}
