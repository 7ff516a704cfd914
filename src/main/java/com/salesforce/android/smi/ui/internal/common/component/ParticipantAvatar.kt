/*
 * Draws the round avatar shown beside chat messages. The participant role picks the content:
 * initials for an agent, themed icons for a chatbot or end user, and nothing for any other role.
 * Every public avatar goes through AvatarContainer, which fixes the size and hides the contents
 * from accessibility services. AgentAvatar shrinks its initials over repeated layout passes, using
 * remembered state that each onTextLayout callback updates, and draws nothing until that loop
 * settles.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.initialsOf
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Records each shrink step and the final fit that AgentAvatar's layout loop makes.
 */
private val logger = Logger.getLogger("ParticipantAvatar")

/**
 * Lowest font size that still triggers shrinking; once the size is at or below this, the text is
 * drawn even if it overflows.
 */
private val minTextSize = 4.sp

@Composable
fun ParticipantAvatar(
    name: String,
    roleType: ParticipantRoleType,
    isVisible: Boolean = true,
    size: Dp = SMIDimens.SMIDimensSmall.spacing32,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 32.sp),
) {
    // The container is sized even when isVisible is false or the role is unmatched, so a hidden
    // avatar still keeps its space in the row.
    AvatarContainer(size = size) {
        if (isVisible) {
            when (roleType) {
                ParticipantRoleType.Agent -> AgentAvatar(name, size, textStyle)
                ParticipantRoleType.Chatbot -> ChatBotAvatar(size)
                ParticipantRoleType.EndUser -> EndUserAvatar(size)
                else -> {} // no-op
            }
        }
    }
}

@Composable
private fun AvatarContainer(
    size: Dp,
    container: @Composable () -> Unit,
) {
    // clearAndSetSemantics with an empty block removes the children's semantics, so the icons'
    // content descriptions are not read out.
    Box(
        modifier = Modifier
            .clearAndSetSemantics {}
            .size(size = size),
    ) {
        container()
    }
}

@Composable
private fun EndUserAvatar(size: Dp) {
    // Background is applied before padding, so the circle fills the full size while the icon is
    // inset by spacing8 inside it.
    Icon(
        painter = MaterialTheme.icons.userAvatar,
        tint = MaterialTheme.branding.chatFeed.avatarForeground.tintFor(MaterialTheme.icons.userAvatar),
        contentDescription = stringResource(R.string.participant_avatar_description),
        modifier = Modifier
            .size(size = size)
            .background(
                color = MaterialTheme.branding.chatFeed.avatarBackground,
                shape = CircleShape,
            )
            .padding(SMIDimens.SMIDimensMedium.spacing8),
    )
}

@Composable
private fun AgentAvatar(
    name: String,
    size: Dp,
    textStyle: TextStyle,
) {
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.branding.chatFeed.avatarBackground,
                shape = CircleShape,
            )
            .size(size = size),
        contentAlignment = Alignment.Center,
    ) {
        // Both values are remembered without a key, so they keep their state across recompositions
        // and a later textStyle argument does not reset them.
        var scaledTextStyle by remember { mutableStateOf(textStyle) }
        var readyToDraw by remember { mutableStateOf(false) }
        Text(
            modifier = Modifier
                .drawWithContent {
                    // Text stays hidden until it has been scaled to fit the avatar
                    if (readyToDraw) {
                        drawContent()
                    }
                },
            text = name.initialsOf(),
            color = MaterialTheme.branding.chatFeed.avatarForeground,
            lineHeight = scaledTextStyle.lineHeight,
            textAlign = TextAlign.Center,
            style = scaledTextStyle,
            softWrap = false,
            maxLines = 1,
            onTextLayout = { result ->
                if (scaledTextStyle.fontSize > minTextSize &&
                    (
                        result.didOverflowWidth ||
                            result.didOverflowHeight
                        )
                ) {
                    logger.log(Level.INFO, "Overflow. Apply Scale: ${scaledTextStyle.fontSize}")
                    scaledTextStyle = scaleTextStyle(scaledTextStyle)
                } else {
                    // The extra shrink happens only on the first fitting pass, so later layouts
                    // with readyToDraw already true leave the size unchanged.
                    if (!readyToDraw) {
                        logger.log(Level.INFO, "Avatar fits. Apply Padding")
                        scaledTextStyle = scaleTextStyle(scaledTextStyle)
                    }
                    readyToDraw = true
                }
            },
        )
    }
}

@Composable
private fun ChatBotAvatar(size: Dp) {
    // Unlike the end-user icon, this icon gets no padding, so it fills the whole circle.
    Icon(
        painter = MaterialTheme.icons.botAvatar,
        tint = MaterialTheme.branding.chatFeed.avatarForeground.tintFor(MaterialTheme.icons.botAvatar),
        contentDescription = stringResource(R.string.chatbot_avatar_description),
        modifier = Modifier
            .size(size = size)
            .background(
                color = MaterialTheme.branding.chatFeed.avatarBackground,
                shape = CircleShape,
            ),
    )
}

@Composable
fun ParticipantMoreAvatar(
    size: Dp = SMIDimens.SMIDimensSmall.spacing32,
) {
    // Always drawn, with a smaller spacing4 inset than the end-user avatar.
    AvatarContainer(size = size) {
        Icon(
            painter = MaterialTheme.icons.participantMoreAvatar,
            tint = MaterialTheme.branding.chatFeed.avatarForeground.tintFor(MaterialTheme.icons.participantMoreAvatar),
            contentDescription = stringResource(R.string.participant_avatar_description),
            modifier = Modifier
                .size(size = size)
                .background(
                    color = MaterialTheme.branding.chatFeed.avatarBackground,
                    shape = CircleShape,
                )
                .padding(SMIDimens.SMIDimensMedium.spacing4),
        )
    }
}

/**
 * Multiplies both fontSize and lineHeight by the same factor so the line box shrinks with the
 * glyphs; the default 0.85 cuts 32sp to 27.2sp.
 */
private fun scaleTextStyle(textStyle: TextStyle, scale: Float = 0.85f): TextStyle {
    return textStyle.copy(
        fontSize = textStyle.fontSize * scale,
        textAlign = TextAlign.Center,
        lineHeight = textStyle.lineHeight * scale,
    )
}
