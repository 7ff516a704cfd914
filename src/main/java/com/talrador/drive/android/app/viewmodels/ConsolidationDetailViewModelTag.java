/*
 * Same ConsolidationDetailViewModel class name as ConsolidationDetailViewModelName, held as a
 * static string.
 */
package com.talrador.drive.android.app.viewmodels;

public abstract class ConsolidationDetailViewModelTag {

    public static String className = "com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel";
}
