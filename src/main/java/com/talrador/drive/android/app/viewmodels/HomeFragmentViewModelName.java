/*
 * Holds the fully qualified HomeFragmentViewModel class name as a static string.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class HomeFragmentViewModelName {

    public static String className = "com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel";
}
