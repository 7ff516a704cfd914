/*
 * Holds the fully qualified ConsolidationDetailViewModel class name as a static string.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class ConsolidationDetailViewModelName {

    public static String className = "com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel";
}
