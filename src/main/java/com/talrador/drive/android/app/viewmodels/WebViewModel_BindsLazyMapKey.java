package com.talrador.drive.android.app.viewmodels;

/**
 * Map key of WebViewModel in the view-model binding: its class name, so the class is loaded only when asked for.
 */
public final class WebViewModel_BindsLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.viewmodels.WebViewModel";
}
