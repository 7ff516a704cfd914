package com.talrador.drive.android.app.messaging.data;

/**
 * Map key of MessageAndBarcodeViewModel in the view-model binding: its class name, so the class is loaded only when asked for.
 */
public final class MessageAndBarcodeViewModel_BindsLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel";
}
