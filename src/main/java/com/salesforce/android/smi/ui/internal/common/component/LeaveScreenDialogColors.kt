/*
 * Sets the colours of the leave-screen dialog's background, content and its two buttons.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.ui.graphics.Color

/**
 * Each colour defaults to Color.Unspecified, so a caller can set only the ones it wants changed.
 */
public data class LeaveScreenDialogColors(
    val background: Color = Color.Unspecified,
    val content: Color = Color.Unspecified,
    val leaveButton: Color = Color.Unspecified,
    val leaveButtonText: Color = Color.Unspecified,
    val leaveButtonBorder: Color = Color.Unspecified,
    val cancelButton: Color = Color.Unspecified,
    val cancelButtonText: Color = Color.Unspecified,
    val cancelButtonBorder: Color = Color.Unspecified,
)
