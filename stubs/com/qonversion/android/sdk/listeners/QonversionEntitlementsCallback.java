/*
 * Stand-in for the Qonversion SDK (service not rebuilt): answer to an entitlement check or a
 * purchase.
 */
package com.qonversion.android.sdk.listeners;

import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;

import java.util.Map;

public interface QonversionEntitlementsCallback {

    void onSuccess(Map<String, QEntitlement> entitlements);

    void onError(QonversionError error);
}
