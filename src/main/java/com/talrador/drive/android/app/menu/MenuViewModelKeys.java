/*
 * Holds the fully qualified MenuViewModel class name in a mutable static string.
 */
package com.talrador.drive.android.app.menu;

public abstract class MenuViewModelKeys {
  public static String viewModelClassName = "com.talrador.drive.android.app.menu.MenuViewModel";
}
