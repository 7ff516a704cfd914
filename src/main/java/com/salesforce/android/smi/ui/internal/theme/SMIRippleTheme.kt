package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The ripple color is read from the branding colors in scope at the call site, so the result
 * follows whichever theme encloses the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val defaultRippleTheme: RippleConfiguration
    @Composable get() = createRippleTheme(MaterialTheme.branding.common.rippleColor)

/**
 * color sets the ripple color; the alpha is the default ripple alpha for each state.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun createRippleTheme(color: Color): RippleConfiguration {
    // Each ripple state uses the default alpha.
    return RippleConfiguration(color, rippleAlpha = null)
}
