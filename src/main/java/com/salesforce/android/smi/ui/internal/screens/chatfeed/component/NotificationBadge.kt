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
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import c0.h_2
import com.salesforce.android.smi.ui.SmiResourceIds
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.domain.extensions.iconTint
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.animatedEllipsis
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun NotificationBadge(
    isScrolledBack: Boolean,
    notificationBadgeState: NotificationBadgeState,
    useProgressIndicatorForAgents: Boolean = true,
    onClick: () -> Unit
) {
    val isVisible = isScrolledBack && notificationBadgeState != NotificationBadgeState.None;
    if (useProgressIndicatorForAgents) {
        NotificationCounterBadgeContainer(
            isVisible = isScrolledBack,
            showUnreadMessage = notificationBadgeState == NotificationBadgeState.Message,
            onClick = onClick
        )
    } else {
        NotificationBadgeContainer(isVisible, onClick) {
            when (notificationBadgeState) {
                NotificationBadgeState.Typing -> animatedEllipsis()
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
        val bubbleColors = defaultInboundColors(
            contentColor = MaterialTheme.branding.colors().badgeContentColor()
        )

        Box(
            modifier = Modifier
                .padding(SMIDimens.SMIDimensMedium.spacing8),
            contentAlignment = c_2.a.o()
        ) {
            Button(
                onClick = onClick,
                modifier = Modifier.sizeIn(minWidth = SMIDimens.SMIDimensXLarge.spacing64, minHeight = SMIDimens.SMIDimensXLarge.spacing48),
                colors = bubbleColors.getAsButtonColors(),
                border = BorderStroke(width = SMIDimens.SMIDimensBorder.borderWidth1, color = bubbleColors.containerOutlineColor)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8, c_2.a.g()),
                    verticalAlignment = c_2.a.i()
                ) {
                    Icon(
                        painter = MaterialTheme.icons.notificationBadgeIcon(),
                        contentDescription = stringResource(SmiStringIds.notificationBadgeIconDescription),
                        tint = MaterialTheme.branding.colors().badgeContentColor().iconTint(MaterialTheme.icons.notificationBadgeIcon())
                    )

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
    val branding = MaterialTheme.branding.badgeColors()
    val newMessageContentDescription = stringResource(SmiStringIds.newMessageContentDescription)
    if (isVisible) {
        BadgedBox(
            badge = {
                if (showUnreadMessage) {
                    Badge(
                        modifier = Modifier
                            .size(SMIDimens.SMIDimensXLarge.spacing12)
                            .semantics {
                                contentDescription = newMessageContentDescription
                            },
                        containerColor = colorResource(SmiResourceIds.unreadBadgeColor)
                    )
                }
            },
            content = {
                IconButton(onClick = onClick) {
                    Icon(
                        painter = MaterialTheme.icons.notificationCounterIcon(),
                        contentDescription = stringResource(SmiStringIds.notificationBadgeIconDescription),
                        modifier = Modifier
                            .size(SMIDimens.SMIDimensXLarge.spacing48)
                            .border(
                                width = SMIDimens.SMIDimensBorder.borderWidth1,
                                color = branding.borderColor(),
                                shape = h_2.f()
                            )
                            .background(branding.backgroundColor())
                            .padding(SMIDimens.SMIDimensMedium.spacing12),
                        tint = branding.iconColor().iconTint(MaterialTheme.icons.notificationCounterIcon())
                    )
                }
            }
        )
    }
}
