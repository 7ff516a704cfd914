/*
 * These are two Material 3 action buttons, each showing its label as plain Text and calling
 * onClick when tapped. PrimaryButton keeps the theme's filled style unchanged, while
 * SecondaryButton takes its outline and label color from selectedColor.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The filled button of a sheet's main action. */
@Composable
fun PrimaryButton(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier) {
        Text(text = label)
    }
}

/** The outlined button of a sheet's other action; [selectedColor] tints its outline and label. */
@Composable
fun SecondaryButton(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selectedColor: Color = MaterialTheme.colorScheme.primary,
) {
    // The 1 dp border and the content color share selectedColor, so passing one color tints both.
    // Text inside the button picks up that content color.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, selectedColor),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = selectedColor),
    ) {
        Text(text = label)
    }
}
