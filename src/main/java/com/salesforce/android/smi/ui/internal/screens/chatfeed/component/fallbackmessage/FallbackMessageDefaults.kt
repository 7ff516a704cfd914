package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.salesforce.android.smi.ui.internal.theme.branding

internal object FallbackMessageDefaults {

    /**
     * Reads the colors from the branding and color scheme of the current theme, so the result
     * follows whatever branding the composition provides.
     */
    @Composable
    fun defaultColors(): FallbackMessageColors = FallbackMessageColors(
        MaterialTheme.colorScheme.background,
        MaterialTheme.branding.fallback.text,
        ButtonColors(
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.onPrimary,
            Color.Unspecified,
            Color.Unspecified,
        ),
    )

    @Composable
    fun defaultTextStyle(): TextStyle = MaterialTheme.typography.bodyLarge
}
