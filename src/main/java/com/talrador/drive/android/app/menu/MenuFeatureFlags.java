/*
 * isEnabled reports the menu feature as on and returns true on every call.
 */
package com.talrador.drive.android.app.menu;

public abstract class MenuFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
