/*
 * Shows a fallback message as a full-width column, with the message text centered in a box above a
 * leave button that calls the dismiss callback. The text is drawn inside whatever wrapper the
 * current view components supply for fallback messages. Around it, a local text style is set to
 * the content color with centered alignment. A null message draws nothing and calls the dismiss
 * callback directly during composition.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
internal fun FallbackMessageDialog(
    modifier: Modifier = Modifier,
    content: String?,
    onDismiss: () -> Unit,
    colors: FallbackMessageColors = FallbackMessageDefaults.defaultColors(),
) {
    if (content != null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .background(colors.containerColor)
                .padding(SMIDimens.SMIDimensMedium.spacing16)
                .fillMaxWidth(),
        ) {
            // weight(1f) gives this box all the column height the button leaves over. The button
            // therefore sits at the bottom and the message centers in the space above it.
            Box(Modifier.fillMaxHeight().weight(1f), contentAlignment = Alignment.Center) {
                val viewComponents = LocalViewComponents.current
                viewComponents.FallbackMessage(content) {
                    // Setting the style as a composition local means any nested composable that
                    // reads LocalTextStyle picks up the content color and centered alignment.
                    CompositionLocalProvider(
                        LocalTextStyle provides FallbackMessageDefaults.defaultTextStyle()
                            .copy(color = colors.contentColor, textAlign = TextAlign.Center),
                    ) {
                        DefaultMarkdownRoot(content = content)
                    }
                }
            }
            // The button gets the default text style without the content-color tint applied to the
            // message.
            ActionButton(
                text = stringResource(id = SmiStringIds.leaveButtonLabel),
                colors = colors.leaveButtonColors,
                style = FallbackMessageDefaults.defaultTextStyle(),
                onClick = onDismiss,
            )
        }
    } else {
        // Nothing to show, so dismiss right away
        onDismiss()
    }
}
