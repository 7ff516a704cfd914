package com.talrador.drive.android.app.viewmodels;

/**
 * Marks ConsolidationDetailViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class ConsolidationDetailViewModel_KeyModule {
  private ConsolidationDetailViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
