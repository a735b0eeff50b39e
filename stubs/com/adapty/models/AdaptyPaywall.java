/*
 * Stand-in for the Adapty SDK (service not rebuilt): a remote paywall. The stand-in fetches none.
 */
package com.adapty.models;

public final class AdaptyPaywall {
}
