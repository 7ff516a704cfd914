/*
 * Holds the same class name as BarcodeScannerViewModelName, as a static string.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class BarcodeScannerViewModelTag {

    public static String className = "com.talrador.drive.android.app.viewmodels.BarcodeScannerViewModel";
}
