/*
 * Draws a centred system message of one or two markdown lines above a page divider, using the chat
 * feed timestamp colour at full opacity.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageDivider
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun SystemMessageTextEntry(
    text: String,
    secondaryText: String? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Inner column inset 64 horizontally and 8 vertically, with 8 between the lines.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = SMIDimens.SMIDimensMedium.spacing64,
                    vertical = SMIDimens.SMIDimensMedium.spacing8
                ),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            SystemText(
                text = text
            )

            // A second line appears only when secondaryText is given; null leaves a single line.
            secondaryText?.let {
                SystemText(
                    text = it
                )
            }
        }

        // The divider sits below the padded text inside the outer full-width column.
        PageDivider()
    }
}

@Suppress("FunctionNaming")
@Composable
private fun SystemText(
    text: String,
) {
    // Text goes through the markdown renderer, so markdown in the message is formatted;
    // TextAlign.Center centres each line even though the enclosing column aligns its children to
    // the start.
    DefaultMarkdownRoot(
        content = text,
        textStyle = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.branding.chatFeed.timestamp.copy(alpha = 1f),
            textAlign = TextAlign.Center
        )
    )
}
