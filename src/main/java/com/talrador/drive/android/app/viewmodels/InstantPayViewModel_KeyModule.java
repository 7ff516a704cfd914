package com.talrador.drive.android.app.viewmodels;

/**
 * Marks InstantPayViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class InstantPayViewModel_KeyModule {
  private InstantPayViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
