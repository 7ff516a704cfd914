/*
 * Draws a floating scroll-to-bottom button over a chat feed that the user has scrolled back, and
 * signals new agent activity on it. NotificationBadge picks one of two private layouts from
 * useProgressIndicatorForAgents. One is a round icon button with an optional dot badge. The other
 * is a wider outlined button that shows the icon plus a typing ellipsis or a text label. Each
 * container draws nothing when not visible and passes onClick straight to its button.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsis
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * What the badge over the scrolled-back feed shows: nothing, the agent typing or a new message.
 */
internal enum class NotificationBadgeState {
    None,
    Typing,
    Message
}

@Composable
internal fun NotificationBadge(
    isScrolledBack: Boolean,
    notificationBadgeState: NotificationBadgeState,
    useProgressIndicatorForAgents: Boolean = true,
    onClick: () -> Unit
) {
    // This only drives the text layout. For example, isScrolledBack true with None gives false, so
    // the text layout hides while the icon layout still shows a plain icon.
    val isVisible = isScrolledBack && notificationBadgeState != NotificationBadgeState.None;
    if (useProgressIndicatorForAgents) {
        // The icon layout is visible whenever the feed is scrolled back. showUnreadMessage is true
        // only for Message, so Typing and None both show the icon with no dot.
        NotificationCounterBadgeContainer(
            isVisible = isScrolledBack,
            showUnreadMessage = notificationBadgeState == NotificationBadgeState.Message,
            onClick = onClick
        )
    } else {
        NotificationBadgeContainer(isVisible, onClick) {
            // None adds no content. It never reaches the screen here anyway, since isVisible is
            // false for None and the container then draws nothing.
            when (notificationBadgeState) {
                NotificationBadgeState.Typing -> AnimatedEllipsis()
                NotificationBadgeState.Message -> Text(text = stringResource(SmiStringIds.notificationBadgeMessage))
                else -> {}
            }
        }
    }
}

@Composable
private fun NotificationBadgeContainer(
    isVisible: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    if (isVisible) {
        // Reuses the inbound bubble palette but overrides the content color with the badge icon
        // color, so the label text and ellipsis take the same color.
        val bubbleColors = defaultInboundColors(
            contentColor = MaterialTheme.branding.chatFeed.notificationBadgeIcon
        )

        Box(
            modifier = Modifier
                .padding(SMIDimens.SMIDimensMedium.spacing8),
            contentAlignment = Alignment.Center
        ) {
            // The minimum size keeps the button at a fixed footprint even when the content is
            // short. The border uses the bubble outline color so it matches inbound messages.
            Button(
                onClick = onClick,
                modifier = Modifier.sizeIn(minWidth = SMIDimens.SMIDimensXLarge.spacing64, minHeight = SMIDimens.SMIDimensXLarge.spacing48),
                colors = bubbleColors.asButtonColors,
                border = BorderStroke(width = SMIDimens.SMIDimensBorder.borderWidth1, color = bubbleColors.containerOutlineColor)
            ) {
                // spacedBy with CenterHorizontally puts a fixed gap between the icon and the
                // content and centres the pair inside the button.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tint comes from tintFor, applied to the branding icon color for this
                    // same painter, so the icon layout below colors its icon the same way.
                    Icon(
                        painter = MaterialTheme.icons.scrollToBottom,
                        contentDescription = stringResource(SmiStringIds.notificationBadgeIconDescription),
                        tint = MaterialTheme.branding.chatFeed.notificationBadgeIcon.tintFor(MaterialTheme.icons.scrollToBottom)
                    )

                    // The caller's slot follows the icon: the ellipsis for Typing or the message
                    // label for Message.
                    content()
                }
            }
        }
    }
}

@Composable
private fun NotificationCounterBadgeContainer(
    isVisible: Boolean,
    showUnreadMessage: Boolean,
    onClick: () -> Unit
) {
    val branding = MaterialTheme.branding.chatFeed
    // Resolved here in composable scope because the semantics block below is not composable and
    // cannot call stringResource; it only captures this value.
    val newMessageContentDescription = stringResource(SmiStringIds.newMessageContentDescription)
    if (isVisible) {
        BadgedBox(
            badge = {
                if (showUnreadMessage) {
                    // A Badge with no content and a fixed size draws as a plain dot. Its semantics
                    // label lets accessibility services announce the new message the dot stands
                    // for.
                    Badge(
                        modifier = Modifier
                            .size(SMIDimens.SMIDimensXLarge.spacing12)
                            .semantics {
                                contentDescription = newMessageContentDescription
                            },
                        containerColor = MaterialTheme.branding.chatFeed.notificationBadgeCounterBackground
                    )
                }
            },
            content = {
                IconButton(onClick = onClick) {
                    // Modifier order matters: the size sets the circle, the border and background
                    // fill it, and the inner padding shrinks the painter so it sits inside the
                    // outlined circle.
                    Icon(
                        painter = MaterialTheme.icons.scrollToBottom,
                        contentDescription = stringResource(SmiStringIds.notificationBadgeIconDescription),
                        modifier = Modifier
                            .size(SMIDimens.SMIDimensXLarge.spacing48)
                            .border(
                                width = SMIDimens.SMIDimensBorder.borderWidth1,
                                color = branding.notificationBadgeOutline,
                                shape = CircleShape
                            )
                            .background(branding.notificationBadgeBackground, CircleShape)
                            .padding(SMIDimens.SMIDimensMedium.spacing12),
                        tint = branding.notificationBadgeIcon.tintFor(MaterialTheme.icons.scrollToBottom)
                    )
                }
            }
        )
    }
}
