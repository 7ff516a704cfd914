/*
 * Holds composable lambdas for the feed's progress row: a typing bubble with an animated ellipsis,
 * and an avatar. Both take a LazyItemScope receiver so they can be used as lazy list item content.
 * They are stored as object values, so each use reuses the same instance.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.salesforce.android.smi.ui.internal.common.component.ParticipantMoreAvatar
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsis
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

internal object ProgressIndicatorEntryLambdas {

    /**
     * This is always drawn as a remote bubble (isLocal is false). The TYPING_ANIMATION test tag
     * lets UI tests find it. progressEllipsisLambda is read only when this composes, after the
     * object is initialized, so declaring it further down causes no problem.
     */
    val typingBubbleLambda: @Composable LazyItemScope.() -> Unit = {
        MessageBubble(
            modifier = Modifier
                .testTag("TYPING_ANIMATION")
                .padding(start = SMIDimens.SMIDimensMedium.spacing4),
            isLocal = false,
            contentPadding = PaddingValues(SMIDimens.SMIDimensMedium.spacing12),
            content = progressEllipsisLambda
        )
    }

    private val progressEllipsisLambda: @Composable () -> Unit = { AnimatedEllipsis() }

    /**
     * This draws only ParticipantMoreAvatar and adds no modifiers or padding.
     */
    val progressAvatarLambda: @Composable LazyItemScope.() -> Unit = {
        ParticipantMoreAvatar()
    }
}
