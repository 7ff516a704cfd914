package com.talrador.drive.android.app.securehandoff;

/**
 * Map key of ViewModelSecureHandoffQr in the view-model binding: its class name, so the class is loaded only when asked for.
 */
public final class ViewModelSecureHandoffQr_BindsLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.securehandoff.ViewModelSecureHandoffQr";
}
