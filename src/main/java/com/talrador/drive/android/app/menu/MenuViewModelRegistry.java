/*
 * Holds the same MenuViewModel class name as MenuViewModelKeys, in its own mutable static field.
 */
package com.talrador.drive.android.app.menu;

public abstract class MenuViewModelRegistry {
  public static String viewModelClassName = "com.talrador.drive.android.app.menu.MenuViewModel";
}
