package com.talrador.drive.android.app.viewmodels;

/**
 * Marks HomeActivityViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class HomeActivityViewModel_KeyModule {
  private HomeActivityViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
