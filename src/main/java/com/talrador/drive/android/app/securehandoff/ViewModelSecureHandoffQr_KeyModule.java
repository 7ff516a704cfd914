package com.talrador.drive.android.app.securehandoff;

/**
 * Marks ViewModelSecureHandoffQr as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class ViewModelSecureHandoffQr_KeyModule {
  private ViewModelSecureHandoffQr_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
