/*
 * Stand-in for the Adapty SDK (service not rebuilt): the user's profile, with no access level.
 */
package com.adapty.models;

import java.util.Collections;
import java.util.Map;

public final class AdaptyProfile {

    /**
     * Always empty: no access level.
     */
    public Map<String, AccessLevel> getAccessLevels() {
        return Collections.emptyMap();
    }

    /**
     * An access level. The stand-in grants none, so it never creates one.
     */
    public static final class AccessLevel {

        private AccessLevel() {
        }

        public boolean isActive() {
            return false;
        }
    }
}
