/*
 * Same HomeFragmentViewModel class name as HomeFragmentViewModelName, held as a static string.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class HomeFragmentViewModelTag {

    public static String className = "com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel";
}
