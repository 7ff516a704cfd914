/*
 * Draws a full-width separator row with caller content placed between two dividers. PageBreak
 * builds the row and calls PageDivider on each side of an inner row that holds the content. By
 * default each divider takes the theme's chat separator color and border width.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Shows [content] centered between two dividers that share the remaining width.
 * */
@Composable
internal fun PageBreak(
    content: @Composable RowScope.() -> Unit,
) {
    // The spacing8 gap separates each divider from the content group, while the inner row places
    // the caller's own items spacing4 apart.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            SMIDimens.SMIDimensMedium.spacing8,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers have weight 1f, so after the content is measured they split the remaining
        // width evenly and the content stays centered.
        PageDivider(modifier = Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                SMIDimens.SMIDimensMedium.spacing4,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
        PageDivider(modifier = Modifier.weight(1f))
    }
}

@Composable
internal fun PageDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = SMIDimens.SMIDimensBorder.borderWidth1,
    color: Color = MaterialTheme.branding.chatFeed.chatSeparator,
) {
    Divider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}
