package com.talrador.drive.android.app.menu;

/**
 * Map key of MenuViewModel in the view-model binding: its class name, so the class is loaded only when asked for.
 */
public final class MenuViewModel_BindsLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.menu.MenuViewModel";
}
