/*
 * Renders a chat feed row announcing that a participant joined or left. The timestamp and a fixed
 * false flag go to DateBreakEntry, whose content is a row holding a small avatar beside a
 * localized sentence built from the name. The operation alone picks the sentence, so only Add
 * reads as added and every other operation reads as removed.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Displays a participant changed entry.
 */
@Composable
internal fun ParticipantChangedEntry(
    timestamp: Long,
    name: String,
    roleType: ParticipantRoleType,
    operation: ParticipantChangedOperation
) {
    DateBreakEntry(
        timestamp,
        false
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is drawn at spacing20 size and gets its name and role from this entry's
            // parameters. The Row spaces it spacing8 from the text and centres both vertically.
            ParticipantAvatar(
                name = name,
                roleType = roleType,
                size = SMIDimens.SMIDimensSmall.spacing20,
            )

            // Only ParticipantChangedOperation.Add selects the added text. Any other operation,
            // including values added to the type later, falls into else and shows the removed
            // text. Both strings take the name as their single format argument.
            val resourceString = when (operation) {
                ParticipantChangedOperation.Add -> stringResource(id = SmiStringIds.participantAdded, name)
                else -> stringResource(id = SmiStringIds.participantRemoved, name)
            }

            // Uses the theme's timestamp colour but forces alpha to 1.0, so the text stays fully
            // opaque even when the branding colour is translucent.
            Text(
                color = MaterialTheme.branding.chatFeed.timestamp.copy(alpha = 1.0f),
                style = MaterialTheme.typography.bodyMedium,
                text = resourceString
            )
        }
    }
}
