/*
 * Stand-in for the Qonversion SDK (service not rebuilt): an entitlement. The stand-in grants none,
 * so it never creates one.
 */
package com.qonversion.android.sdk.dto.entitlements;

public final class QEntitlement {

    private QEntitlement() {
    }

    public boolean isActive() {
        return false;
    }
}
