/*
 * Stand-in for the Adapty UI SDK (service not rebuilt): a plain FrameLayout that inflates from XML.
 * There is no remote paywall to render, so showPaywall only keeps its arguments and the view shows
 * its own children.
 */
package com.adapty.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.adapty.models.AdaptyPaywall;
import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.ui.listeners.AdaptyUiEventListener;

import java.util.List;

public class AdaptyPaywallView extends FrameLayout {

    /**
     * Answers a yes or no for one product.
     */
    public interface ProductCheck {
        boolean check(AdaptyPaywallProduct product);
    }

    private AdaptyUiEventListener eventListener;
    private AdaptyPaywall paywall;
    private List<AdaptyPaywallProduct> products;

    public AdaptyPaywallView(Context context) {
        super(context);
    }

    public AdaptyPaywallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(AdaptyUiEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void showPaywall(AdaptyPaywall paywall, List<AdaptyPaywallProduct> products,
            AdaptyUI.LocalizedViewConfiguration viewConfiguration, AdaptyPaywallInsets insets,
            ProductCheck productCheck) {
        this.paywall = paywall;
        this.products = products;
    }
}
