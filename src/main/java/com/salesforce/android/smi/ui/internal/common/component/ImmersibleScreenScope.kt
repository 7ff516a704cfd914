/*
 * Holds the immersive-mode flag and callbacks that toggle it and show a snackbar.
 */
package com.salesforce.android.smi.ui.internal.common.component

internal data class ImmersibleScreenScope(
    val isInImmersiveMode: Boolean,
    val toggleMode: () -> Unit,
    val showSnackBar: (String) -> Unit
)
