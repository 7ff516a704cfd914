package com.talrador.drive.android.app.viewmodels;

/**
 * Marks WebViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class WebViewModel_KeyModule {
  private WebViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
