/*
 * Groups the colors of a chat bubble and lets most of them default from a few required ones. Only
 * containerColor, contentColor and containerOutlineHighlightColor must be given; the rest fall
 * back in a chain, so containerLeadingOutlineColor defaults to containerOutlineColor, which
 * defaults to containerColor.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal data class BubbleColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color = containerColor,
    val disabledContentColor: Color = contentColor,
    val containerOutlineColor: Color = containerColor,

    val containerLeadingColor: Color = contentColor,
    val containerLeadingOutlineColor: Color = containerOutlineColor,

    val containerOutlineHighlightColor: Color,
    val contentHighlightColor: Color = containerOutlineHighlightColor,
    val containerHighlightColor: Color = containerOutlineHighlightColor,
) {
    /**
     * Can only be read from composable code; only the base and disabled pairs are passed on, not
     * the outline, leading or highlight colors.
     */
    val asButtonColors: ButtonColors
        @Composable get() = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
}
