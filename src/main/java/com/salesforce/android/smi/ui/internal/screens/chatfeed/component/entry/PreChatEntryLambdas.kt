/*
 * Holds ready-made composable lambdas for the pre-chat title and the pre-chat bubble entry.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.R

internal object PreChatEntryLambdas {

    /**
     * The title is capped at 125.dp wide so long translations wrap, and it is styled from the
     * current MaterialTheme.
     */
    val preChatTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.smi_pre_chat_entry_text),
            modifier = Modifier.widthIn(max = 125.dp),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground
        )
    }

    /**
     * This stores PreChatBubbleEntry as a value so it can be passed where a composable lambda is
     * expected.
     */
    val preChatEntryLambda: @Composable () -> Unit = { PreChatBubbleEntry() }
}
