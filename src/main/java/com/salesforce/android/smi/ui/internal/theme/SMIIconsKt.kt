/*
 * Supplies the default icon set that LocalIcons falls back to.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.runtime.compositionLocalOf

internal val defaultIcons = object : SMIIcons() {}

internal val LocalIcons = compositionLocalOf { defaultIcons }
