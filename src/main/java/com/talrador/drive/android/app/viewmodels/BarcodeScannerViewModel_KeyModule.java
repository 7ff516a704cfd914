package com.talrador.drive.android.app.viewmodels;

/**
 * Marks BarcodeScannerViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class BarcodeScannerViewModel_KeyModule {
  private BarcodeScannerViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
