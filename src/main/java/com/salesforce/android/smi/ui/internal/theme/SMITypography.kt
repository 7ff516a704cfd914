package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material3.Typography

/**
 * The text styles SMITheme gives MaterialTheme: the Material 3 type scale.
 */
internal object SMITypography {
    val typography: Typography = Typography()
}
