/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package com.talrador.drive.android.app.messaging.data;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
