/*
 * Turns conversation entry events into chat rows and tracks whether a participant has joined or
 * left. For a message entry it asks the repository to split the entry into text data items, then
 * launches one coroutine per row on the repository's scope to emit a MessageDataState into
 * entryFlow. Agent items map by content type to text, image or link rows, while every system item
 * becomes an escalation row. Participant-change entries emit nothing and only advance the
 * repository's participantState.
 */
package com.talrador.drive.android.app.messaging.data

import com.talrador.drive.android.app.messaging.data.SalesForceRepository.PARTICIPANT_CHANGED
import com.talrador.drive.android.app.messaging.data.SalesForceRepository.TEXT_CONTENT_TYPE.ATTACHMENT
import com.talrador.drive.android.app.messaging.data.SalesForceRepository.TEXT_CONTENT_TYPE.RICHLINK
import com.talrador.drive.android.app.messaging.data.SalesForceRepository.TEXT_CONTENT_TYPE.TEXT
import com.salesforce.android.smi.core.events.SdkEvent.Conversation.EntryEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EntryEventCollector(
    private val repository: SalesForceRepository
) : FlowCollector<EntryEvent> {

    /**
     * Returns once the coroutines are launched, so a slow entryFlow subscriber suspends the
     * launched coroutines rather than this collector.
     */
    override suspend fun emit(value: EntryEvent) {
        when (value.entry().entryType) {
            // If the entry content is a chat message
            ConversationEntryType.Message -> {
                // Senders with any role other than Agent or System match neither branch and
                // produce no rows.
                if (value.entry().sender.roleType == ParticipantRoleType.Agent) {
                    val textContents: List<SalesForceRepository.SalesForceTextData>? =
                        repository.toTextContents(value.entry())
                    // A null result emits nothing, and so does an empty list.
                    if (textContents != null) {
                        for (textContent in textContents) {
                            when (textContent.contentType) {
                                // Plain text becomes one SALES_FORCE row holding the message text,
                                // with an empty timeStamp as the fourth argument.
                                TEXT ->
                                    repository.scope.launch {
                                        repository.entryFlow.emit(
                                            MessageDataState(
                                                value.entry().senderDisplayName,
                                                MessageType.SALES_FORCE,
                                                textContent.message,
                                                "",
                                            )
                                        )
                                    }

                                // An attachment with the caption "Hi" yields two rows: a
                                // SALES_FORCE row with "Hi" and a SALES_FORCE_IMAGE row with the
                                // url. Without a caption, only the image row is emitted.
                                ATTACHMENT -> {
                                    // An attachment may carry a caption, which is sent as a separate text message
                                    if (textContent.message.isNotEmpty()) {
                                        repository.scope.launch {
                                            repository.entryFlow.emit(
                                                MessageDataState(
                                                    value.entry().senderDisplayName,
                                                    MessageType.SALES_FORCE,
                                                    textContent.message,
                                                    "",
                                                )
                                            )
                                        }
                                    }

                                    // The image row carries the attachment url in the message
                                    // field and is launched whether or not a caption exists.
                                    repository.scope.launch {
                                        repository.entryFlow.emit(
                                            MessageDataState(
                                                value.entry().senderDisplayName,
                                                MessageType.SALES_FORCE_IMAGE,
                                                textContent.url,
                                                "",
                                            )
                                        )
                                    }
                                }

                                // Rich links likewise put their url, not their text, in the
                                // message field.
                                RICHLINK -> repository.scope.launch {
                                    repository.entryFlow.emit(
                                        MessageDataState(
                                            value.entry().senderDisplayName,
                                            MessageType.SALES_FORCE_LINK,
                                            textContent.url,
                                            "",
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                else if (value.entry().sender.roleType == ParticipantRoleType.System) {
                    // System items ignore content type: each becomes an ESCALATE row built from
                    // its message text, so any url is dropped.
                    val textContents: List<SalesForceRepository.SalesForceTextData>? =  repository.toTextContents(value.entry())

                    if (textContents != null) {
                        for (textContent in textContents) {
                            repository.scope.launch {
                                repository.entryFlow.emit(
                                    MessageDataState(
                                        value.entry().senderDisplayName,
                                        MessageType.ESCALATE,
                                        textContent.message,
                                        "",
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // if participant changed entry added in conversation
            ConversationEntryType.ParticipantChanged -> {
                // participantState only moves forward. The first change sets it from null to
                // JOINED, the second from JOINED to LEFT, and once it is LEFT, later changes leave
                // it as is. Which participant changed is never checked.
                if(repository.participantState == null){
                    repository.participantState = PARTICIPANT_CHANGED.JOINED
                } else if(repository.participantState == PARTICIPANT_CHANGED.JOINED){
                    repository.participantState = PARTICIPANT_CHANGED.LEFT
                }
            }
            // Any other entry type is ignored
            else -> {}
        }
    }

}
