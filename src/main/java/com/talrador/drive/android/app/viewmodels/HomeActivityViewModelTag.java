/*
 * Same HomeActivityViewModel class name as HomeActivityViewModelName, held as a static string.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class HomeActivityViewModelTag {

    public static String className = "com.talrador.drive.android.app.viewmodels.HomeActivityViewModel";
}
