/*
 * Draws an elevated Material 3 button whose only content is a single text label. The first
 * overload does the rendering. The second takes a container color and a content color, builds
 * ButtonColors from them and hands everything to the first. Both share the same defaults: bold
 * bodyLarge text, rounded corners and medium padding around the label.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Displays an elevated action button showing the given text.
 */
@Composable
internal fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillMaxWidth: Boolean = true,
    colors: ButtonColors,
    style: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        fontWeight = FontWeight.Bold,
    ),
    shape: Shape = RoundedCornerShape(SMIDimens.SMIDimensLarge.spacing8),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SMIDimens.SMIDimensMedium.spacing8),
    onClick: () -> Unit,
) {
    // When fillMaxWidth is true, full width is chained after the caller's modifier, so the
    // caller's modifiers run first. When false, the modifier is passed on unchanged.
    // contentPadding is not given to ElevatedButton, so the button keeps its own default inner
    // padding.
    ElevatedButton(
        onClick = onClick,
        modifier = if (fillMaxWidth) modifier.then(Modifier.fillMaxWidth()) else modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // Padding is applied to the Text itself, so contentPadding adds space inside the button's
        // default padding rather than replacing it.
        Text(
            text = text,
            modifier = Modifier.padding(contentPadding),
            style = style,
        )
    }
}

/** Action button whose colors are built from a container and a content color. */
@Composable
internal fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillMaxWidth: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    style: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        fontWeight = FontWeight.Bold,
    ),
    shape: Shape = RoundedCornerShape(SMIDimens.SMIDimensLarge.spacing8),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SMIDimens.SMIDimensMedium.spacing8),
    onClick: () -> Unit,
) {
    // Copying ButtonDefaults.buttonColors() replaces only the enabled container and content
    // colors. With enabled = false, the default disabled colors still show instead of the given
    // ones.
    ActionButton(
        modifier = modifier,
        text = text,
        fillMaxWidth = fillMaxWidth,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        style = style,
        shape = shape,
        border = border,
        enabled = enabled,
        contentPadding = contentPadding,
        onClick = onClick,
    )
}
