package com.talrador.drive.android.app.messaging.data;

/**
 * Marks MessageAndBarcodeViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class MessageAndBarcodeViewModel_KeyModule {
  private MessageAndBarcodeViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
