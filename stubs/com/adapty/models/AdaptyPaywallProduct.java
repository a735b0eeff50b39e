/*
 * Stand-in for the Adapty SDK (service not rebuilt): a product shown on a paywall.
 */
package com.adapty.models;

public final class AdaptyPaywallProduct {
}
