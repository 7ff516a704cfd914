/*
 * Turns each conversation entry payload into a log call on the repository, choosing a text summary
 * by payload kind. Message payloads log a summary of their content, and all other payloads log
 * only their entry type.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

class EntryPayloadLogger(
    private val repository: SalesForceRepository
) : suspend (EntryPayload) -> Unit {
    override suspend fun invoke(value: EntryPayload) {
        when (value) {
            is EntryPayload.MessagePayload -> {
                // Text content logs its text and displayable options log their option list's
                // toString. Any other format falls back to its format type name, so every message
                // is logged with some detail.
                when (val content = value.content) {
                    is StaticContentFormat.TextFormat -> repository.logEntry(
                        value.entryType,
                        content.text,
                    )

                    is ChoicesFormat.DisplayableOptionsFormat -> repository.logEntry(
                        value.entryType,
                        content.optionItems.toString(),
                    )

                    else -> repository.logEntry(
                        value.entryType,
                        content.formatType.toString(),
                    )
                }
            }

            else -> repository.logEntry(value.entryType)
        }
    }
}
