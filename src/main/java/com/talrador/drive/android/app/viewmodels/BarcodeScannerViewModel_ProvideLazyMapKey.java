package com.talrador.drive.android.app.viewmodels;

/**
 * Map key of BarcodeScannerViewModel in the view-model key set: its class name, so the class is loaded only when asked for.
 */
public final class BarcodeScannerViewModel_ProvideLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.viewmodels.BarcodeScannerViewModel";
}
