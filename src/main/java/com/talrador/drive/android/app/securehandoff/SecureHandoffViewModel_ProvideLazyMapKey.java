package com.talrador.drive.android.app.securehandoff;

/**
 * Map key of SecureHandoffViewModel in the view-model key set: its class name, so the class is loaded only when asked for.
 */
public final class SecureHandoffViewModel_ProvideLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel";
}
