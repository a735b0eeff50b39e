/*
 * Stand-in for the Adapty UI SDK (service not rebuilt): events from a paywall view. The stand-in
 * view sends none.
 */
package com.adapty.ui.listeners;

import com.adapty.errors.AdaptyError;
import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.models.AdaptyProfile;
import com.adapty.ui.AdaptyPaywallView;
import com.adapty.ui.AdaptyUI;

public interface AdaptyUiEventListener {

    void onActionPerformed(AdaptyUI.Action action, AdaptyPaywallView view);

    void onPurchaseStarted(AdaptyPaywallProduct product, AdaptyPaywallView view);

    void onPurchaseSuccess(AdaptyProfile profile, AdaptyPaywallProduct product,
            AdaptyPaywallView view);

    void onPurchaseFailure(AdaptyError error, AdaptyPaywallProduct product, AdaptyPaywallView view);

    void onPurchaseCanceled(AdaptyPaywallProduct product, AdaptyPaywallView view);

    void onRestoreSuccess(AdaptyProfile profile, AdaptyPaywallView view);

    void onRestoreFailure(AdaptyError error, AdaptyPaywallView view);
}
