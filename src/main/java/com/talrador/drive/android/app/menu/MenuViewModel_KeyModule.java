package com.talrador.drive.android.app.menu;

/**
 * Marks MenuViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class MenuViewModel_KeyModule {
  private MenuViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
