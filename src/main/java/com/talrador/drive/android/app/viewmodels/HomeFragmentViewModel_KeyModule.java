package com.talrador.drive.android.app.viewmodels;

/**
 * Marks HomeFragmentViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class HomeFragmentViewModel_KeyModule {
  private HomeFragmentViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
