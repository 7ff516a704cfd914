/*
 * Same WebViewModel class name as WebViewModelName, held as a static string.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class WebViewModelTag {

    public static String className = "com.talrador.drive.android.app.viewmodels.WebViewModel";
}
