/*
 * Shows the pre-chat screen heading as a single full-width, start-aligned text in the theme's
 * titleMedium style.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.screens.prechat.localizedTitle

/**
 * Displays the localized title for the given pre-chat view mode.
 *
 * @param viewMode the current view mode
 * @see PreChatViewMode
 */
@Composable
internal fun PreChatTitle(viewMode: PreChatViewMode) {
    // The text is the view mode's localized title, padded on all sides by the medium spacing12
    // dimension and drawn in the theme's onSurface color.
    Text(
        text = viewMode.localizedTitle(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(SMIDimens.SMIDimensMedium.spacing12),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium,
    )
}
