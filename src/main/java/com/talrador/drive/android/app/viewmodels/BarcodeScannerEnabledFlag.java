/*
 * Flag whose isEnabled always returns true; nothing is read or configured.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class BarcodeScannerEnabledFlag {

    public static boolean isEnabled() {
        return true;
    }
}
