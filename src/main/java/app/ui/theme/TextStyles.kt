package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The style of a sheet's title. */
fun Typography.titleStyle(): TextStyle = titleLarge

/** The style of a sheet's body text. */
fun Typography.bodyStyle(): TextStyle = bodyMedium
