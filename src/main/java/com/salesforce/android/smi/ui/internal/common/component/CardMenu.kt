/*
 * Compose building blocks for a vertical menu drawn on a card. CardMenu gives a full-width,
 * rounded Card with a horizontally padded Column that callers fill with CardMenuItem calls. Each
 * CardMenuItem draws a full-width text button holding optional icons around its label, then a
 * divider below it unless it is flagged as the last item. The Int overload turns a string resource
 * id into text and forwards its settings to the String version, leaving pressedColor at its
 * default.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensBorder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensLarge
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensMedium
import com.salesforce.android.smi.ui.internal.theme.branding

/** CardMenu will hold [CardMenuItem]s. Best used when holding a vertical list of actions/items */
@Composable
public fun CardMenu(
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    colors: CardColors =
        CardDefaults.cardColors(
            containerColor = MaterialTheme.branding.common.cardContainer,
        ),
    content: @Composable ColumnScope.() -> Unit
) {
    // The scroll state is remembered even when scrolling is off, so the position survives
    // recompositions and is reused if isScrollable later turns true.
    val scrollState: ScrollState = rememberScrollState()

    // fillMaxWidth is appended after the caller's modifier, so the card always stretches to the
    // available width.
    Card(
        modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(SMIDimensLarge.spacing16),
        colors = colors
    ) {
        // With enabled set to false, verticalScroll ignores user drags, so content taller than the
        // card is not reachable by scrolling unless isScrollable is true.
        Column(
            modifier =
            Modifier
                .padding(horizontal = SMIDimensMedium.spacing16)
                .verticalScroll(scrollState, enabled = isScrollable),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Content runs in ColumnScope, so items are stacked top to bottom and centred
            // horizontally.
            content()
        }
    }
}

/**
 * CardMenuItem holds the button/text in a row along with the divider after the row.
 */
@Composable
public fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    isLastItem: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.common.buttonContent),
    pressedColor: Color = Color.Unspecified
) {
    // The interaction source is remembered so that one instance outlives recompositions; it is
    // handed to the TextButton so its pressed state reflects presses on this button only.
    val interactionSource = remember { MutableInteractionSource() }

    // The pressed background is applied to the button while it is pressed
    val buttonModifier = if (interactionSource.collectIsPressedAsState().value) {
        // The pressed colour is added to the caller's modifier only for as long as the press
        // lasts, and the modifier reverts when the collected pressed state becomes false.
        modifier.background(pressedColor)
    } else {
        modifier
    }

    // Passing the same interactionSource here is what connects the button's touches to the pressed
    // background chosen above.
    TextButton(
        onClick = onClick,
        modifier = buttonModifier,
        shape = RoundedCornerShape(SMIDimensLarge.spacing16),
        colors = colors,
        interactionSource = interactionSource
    ) {
        // SpaceBetween, together with the weighted text, keeps the leading icon at the start edge
        // and the trailing icon at the end edge.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(SMIDimensMedium.spacing4), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon emits nothing, so the text then takes the full row width.
            leadingIcon?.invoke()
            // weight(1f, true) makes the text fill whatever width the icons leave, so a long label
            // wraps instead of pushing the icons out.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f, true),
                textAlign = textAlign,
                style = textStyle
            )
            // The trailing icon is drawn after the text, so it sits at the end of the row.
            trailingIcon?.invoke()
        }
    }
    // The divider is emitted after the button, so inside CardMenu's Column it appears beneath this
    // item as a separate child.
    if (!isLastItem) {
        Divider(thickness = SMIDimensBorder.borderWidth1)
    }
}

/**
 * This is a helper function that takes in the string resource text and passes it into the CardMenuItem.
 */
@Composable
public fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: Int,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    isLastItem: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.common.buttonContent)
) {
    // stringResource looks up the id against the current configuration, so the label follows
    // locale changes on recomposition.
    CardMenuItem(
        modifier = modifier,
        text = stringResource(text),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onClick = onClick,
        isLastItem = isLastItem,
        textAlign = textAlign,
        textStyle = textStyle,
        colors = colors
    )
}
