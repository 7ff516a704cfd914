package com.talrador.drive.android.app.securehandoff;

/**
 * Map key of SecureHandoffViewModel in the view-model binding: its class name, so the class is loaded only when asked for.
 */
public final class SecureHandoffViewModel_BindsLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel";
}
