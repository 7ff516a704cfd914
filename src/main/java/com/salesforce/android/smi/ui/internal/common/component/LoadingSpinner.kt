/*
 * Shows an indeterminate circular progress indicator whose colours default to the branding theme's
 * loading values, so callers get the branded spinner unless they pass their own colours.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun LoadingSpinner(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.branding.loading.progressIndicator,
    trackColor: Color = MaterialTheme.branding.loading.progressIndicatorTrack,
) {
    // Defaults are read from MaterialTheme.branding at composition, so a different branding in
    // scope changes them.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        trackColor = trackColor,
    )
}
