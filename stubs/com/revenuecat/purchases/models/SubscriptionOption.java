/*
 * Stand-in for the RevenueCat Purchases SDK (service not rebuilt): a subscription option with an
 * optional intro phase.
 */
package com.revenuecat.purchases.models;

public final class SubscriptionOption {

    private final PricingPhase introPhase;

    /**
     * introPhase may be null.
     */
    public SubscriptionOption(PricingPhase introPhase) {
        this.introPhase = introPhase;
    }

    public PricingPhase getIntroPhase() {
        return introPhase;
    }
}
