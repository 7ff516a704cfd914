package com.talrador.drive.android.app.securehandoff;

/**
 * Marks SecureHandoffViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class SecureHandoffViewModel_KeyModule {
  private SecureHandoffViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
