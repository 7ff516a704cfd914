/*
 * Holds the text shown in a leave-screen dialog.
 */
package com.salesforce.android.smi.ui.internal.common.component

/**
 * The loading and error messages are optional and default to null.
 */
public data class LeaveScreenDialogText(
    val title: String,
    val subTitle: String,
    val leaveText: String,
    val cancelText: String,
    val loadingText: String? = null,
    val errorText: String? = null,
)
