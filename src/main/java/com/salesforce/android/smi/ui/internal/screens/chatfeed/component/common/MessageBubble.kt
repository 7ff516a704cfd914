/*
 * Draws chat feed message bubbles. A shared container pushes local messages to the end of the row
 * and remote ones to the start, and each bubble is a shaped, bordered surface whose colors come
 * from branding-based color sets. A bubble created with highlight on starts in highlight colors
 * with a thicker border, then after a pause fades back to its normal colors. A shimmering
 * placeholder reuses the same container and shape, so loading rows line up with the bubbles that
 * replace them.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * Message bubble.
 *
 * @param modifier main padding modifier of the message bubble.
 * @param isLocal true to align to end for local messages; false otherwise.
 * @param leadingContent leading content of the message bubble.
 * @param contentPadding bubble padding.
 * @param contentSpacedBy spacing between the leading content and the content of the bubble.
 * @param colors bubble background/foreground colors.
 * @param highlight bubble background highlight.
 * @param useIntrinsicSize whether the bubble content row uses its intrinsic size; default is true.
 * @param shape bubble shape.
 * @param content message bubble content.
 */
@Composable
internal fun MessageBubble(
    modifier: Modifier = Modifier,
    isLocal: Boolean,
    colors: BubbleColors = if (isLocal) defaultOutboundColors() else defaultInboundColors(),
    leadingContent: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = paddingValues(),
    contentSpacedBy: Dp = SMIDimens.zeroDp,
    highlight: Boolean = false,
    useIntrinsicSize: Boolean = true,
    shape: Shape = getBubbleShape(isLocal),
    content: @Composable () -> Unit,
) {
    // Each animatable is remembered without keys, so highlight at first composition fixes its
    // start value. Later changes to highlight or colors do not reset it.
    val initialBorderColor = remember { Animatable(if (highlight) colors.containerOutlineHighlightColor else colors.containerOutlineColor) }
    val initialContainerColor = remember { Animatable(if (highlight) colors.containerHighlightColor else colors.containerColor) }
    val initialContentColor = remember { Animatable(if (highlight) colors.contentHighlightColor else colors.contentColor) }
    // The width follows the current border color. While it exactly equals the highlight outline
    // color the target is borderWidth3. Once the fade moves the color away, the target becomes
    // borderWidth1 and the width animates down. Without highlight the start color is the normal
    // outline, so the width is borderWidth1 from the start unless the two outline colors are
    // equal.
    val initialBorderSize by animateDpAsState(
        if (initialBorderColor.value == colors.containerOutlineHighlightColor) SMIDimens.SMIDimensBorder.borderWidth3 else SMIDimens.SMIDimensBorder.borderWidth1,
        label = "highlightAnimation",
    )

    // Keyed on Unit, this runs once while the bubble stays in composition and reads highlight as
    // it was then. Leaving composition cancels it and stops the fade midway.
    LaunchedEffect(Unit) {
        if (highlight) {
            delay(2000)
            // The three fades run concurrently in the effect's scope, and awaitAll waits for all
            // of them. The colors settle about 5 seconds after first composition: 2000 ms of hold
            // plus 3000 ms of fade.
            listOf(
                async { initialBorderColor.animateTo(colors.containerOutlineColor, tween(3000)) },
                async { initialContainerColor.animateTo(colors.containerColor, tween(3000)) },
                async { initialContentColor.animateTo(colors.contentColor, tween(3000)) },
            ).awaitAll()
        }
    }

    MessageContainer(isLocal) {
        // The surface reads the animatables' current values, so it recomposes on every animation
        // frame. The test tag lets UI tests find the bubble.
        Surface(
            modifier = modifier.semantics { testTag = "MESSAGE_BUBBLE_SURFACE_TEST_TAG" },
            shape = shape,
            color = initialContainerColor.value,
            contentColor = initialContentColor.value,
            border = BorderStroke(initialBorderSize, initialBorderColor.value),
        ) {
            // With useIntrinsicSize, the row's height is set to its children's largest max
            // intrinsic height, so a child that fills its height stretches to match the tallest
            // child.
            Row(
                modifier = if (useIntrinsicSize) {
                    Modifier.height(IntrinsicSize.Max)
                } else {
                    Modifier
                },
                horizontalArrangement = Arrangement.spacedBy(contentSpacedBy),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Leading content sits outside the padded box, so contentPadding applies only to
                // content, and contentSpacedBy separates the two.
                leadingContent?.invoke()
                // Inner box to apply contentPadding.
                Box(
                    modifier = Modifier.padding(contentPadding),
                ) {
                    content()
                }
            }
        }
    }
}

/**
 * Shimmering loading message bubble.
 */
@Composable
public fun MessageBubblePlaceholder(
    isLocal: Boolean,
    width: Dp,
    height: Dp,
) {
    val color =
        if (isLocal) {
            MaterialTheme.branding.chatFeed.placeholderBackground
        } else {
            MaterialTheme.branding.chatFeed.placeholderBackground
        }

    MessageContainer(isLocal) {
        // A fixed-size box draws the shimmer in the same shape as a real bubble on that side, so
        // the placeholder shows the square corner of the bubble it stands for.
        Box(
            modifier = Modifier
                .size(width, height)
                .shimmerBackground(color, getBubbleShape(isLocal)),
        )
    }
}

/**
 * Lays out a full-width row that keeps 16dp free on the side opposite the sender. Local content is
 * pushed to the end with start padding, and remote content to the start with end padding. Children
 * align to the row's bottom, so shorter items sit level with the bubble's lower edge.
 */
@Composable
private fun MessageContainer(
    isLocal: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = if (isLocal) SMIDimens.SMIDimensMedium.spacing16 else SMIDimens.zeroDp,
                end = if (isLocal) SMIDimens.zeroDp else SMIDimens.SMIDimensMedium.spacing16,
            ),
        horizontalArrangement = if (isLocal) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        content()
    }
}

/**
 * For remote bubbles the fill is backgroundColor. The content color defaults to the containerColor
 * parameter, which itself defaults to the received text color, and the outline uses the received
 * border color. Highlight uses primaryContainer for the fill and primary for the border and, by
 * default, for the content too.
 */
@Composable
internal fun defaultInboundColors(
    backgroundColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
    containerColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleText,
    highlightContainerColor: Color = MaterialTheme.colorScheme.primaryContainer,
    borderColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBorder,
    highlightBorderColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = containerColor,
    highlightContentColor: Color = highlightBorderColor,
    primaryTextColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleText,
    secondaryTextColor: Color = MaterialTheme.branding.chatFeed.timestamp,
    linkColor: Color = MaterialTheme.branding.chatFeed.receivedMarkdownLinkText,
): BubbleColors =
    BubbleColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        containerOutlineColor = borderColor,
        containerOutlineHighlightColor = highlightBorderColor,
        contentHighlightColor = highlightContentColor,
        containerHighlightColor = highlightContainerColor,
    )

/**
 * backgroundColor and containerColor fill BubbleColors' first two parameters by position, and the
 * highlight outline reuses the background color. Every other value comes from BubbleColors' own
 * defaults.
 */
@Composable
internal fun defaultOutboundColors(
    backgroundColor: Color = MaterialTheme.branding.chatFeed.sentBubbleBackground,
    containerColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
    primaryTextColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
    secondaryTextColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
    linkColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
): BubbleColors =
    BubbleColors(
        backgroundColor,
        containerColor,
        containerOutlineHighlightColor = backgroundColor,
    )

// Local bubbles have a square bottom-end corner, remote bubbles a square bottom-start corner.
private fun getBubbleShape(isLocal: Boolean): RoundedCornerShape =
    RoundedCornerShape(
        topStart = SMIDimens.SMIDimensMedium.spacing16,
        topEnd = SMIDimens.SMIDimensMedium.spacing16,
        bottomEnd = if (isLocal) SMIDimens.zeroDp else SMIDimens.SMIDimensMedium.spacing16,
        bottomStart = if (isLocal) SMIDimens.SMIDimensMedium.spacing16 else SMIDimens.zeroDp,
    )

/**
 * Defaults give 12dp on every side, the padding MessageBubble uses unless given another. Callers
 * can override single sides by name: paddingValues(top = 4.dp) keeps 12dp on start, end and
 * bottom.
 */
public fun paddingValues(
    start: Dp = SMIDimens.SMIDimensMedium.spacing12,
    top: Dp = SMIDimens.SMIDimensMedium.spacing12,
    end: Dp = SMIDimens.SMIDimensMedium.spacing12,
    bottom: Dp = SMIDimens.SMIDimensMedium.spacing12,
): PaddingValues = PaddingValues(start, top, end, bottom)
