package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's type scale: the one of the current Material theme. */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = MaterialTheme.typography

/** Semibold, 26 sp: section titles. */
fun Semibold_26(typography: Typography): TextStyle =
    typography.headlineSmall.copy(fontSize = 26.sp, fontWeight = FontWeight.SemiBold)

/** Medium, 18 sp: section text. */
fun Medium_18(typography: Typography): TextStyle =
    typography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Medium)
