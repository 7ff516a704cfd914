package com.talrador.drive.android.app.viewmodels;

/**
 * Map key of HomeFragmentViewModel in the view-model binding: its class name, so the class is loaded only when asked for.
 */
public final class HomeFragmentViewModel_BindsLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel";
}
