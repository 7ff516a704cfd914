/*
 * Flag whose isEnabled always returns true; no setting is consulted.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class HomeFragmentEnabledFlag {

    public static boolean isEnabled() {
        return true;
    }
}
