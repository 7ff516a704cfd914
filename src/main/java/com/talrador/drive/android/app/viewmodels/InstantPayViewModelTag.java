/*
 * Same InstantPayViewModel class name as InstantPayViewModelName, held as a static string.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class InstantPayViewModelTag {

    public static String className = "com.talrador.drive.android.app.viewmodels.InstantPayViewModel";
}
