/*
 * Saves an incoming conversation and its participants, merging it with whatever is already stored
 * under the same identifier. The method first reads the stored record, then writes an
 * authorization record for the tenant. It then builds a record from the incoming data and merges
 * the two, where incoming values win unless they are missing. Last, it writes the participants and
 * one link row per participant, and returns the identifier.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import unnamed.AuthorizationRecord
import unnamed.ConversationRecord
import unnamed.ParticipantRecord
import unnamed.TermsAndConditionsRecord
import unnamed.toParticipantEntity
import java.util.UUID
import kotlin.math.max

/**
 * Stores a [Conversation] as a [ConversationRecord], merged with the record already stored for it,
 * then stores its participants and links them to the conversation.
 *
 * @param result This [Conversation] will be saved in the database.
 */
internal class SaveConversationTransaction(
    private val result: Conversation,
    private val repository: InternalConversationStore,
) {
    /**
     * Casting to CoreConversation throws before any write if the result is another Conversation
     * type. The same identifier is used for the lookup, the saved record, the link rows and the
     * return value.
     */
    suspend operator fun invoke(): UUID {
        // Smart-casts [result] for the reads below.
        result as CoreConversation
        with(repository) {
            // Null when no record exists for this identifier; in that case the record built from
            // the incoming data is stored unmerged.
            val lookup = database().conversationDao().conversationAndRelations(result.identifier)
            val existingConversation = lookup?.record

            // The authorization record is keyed by the conversation's developerName and holds the
            // repository's current authorizationKey. It is written for every save, even when the
            // conversation is new.
            database().authorizationDao().store(
                AuthorizationRecord(
                    tenantId = result.developerName,
                    encodedKey = authorizationKey,
                ),
            )

            // Builds a record from the incoming data alone; a missing lastActivity becomes
            // timestamp 0, so it can never beat a stored timestamp in the merge below.
            val tempConversation = result.run {
                ConversationRecord(
                    id = identifier,
                    tenantId = developerName,
                    createdAt = createdAt,
                    endedAt = endedAt,
                    inboundEntryId = inboundHighWatermarkEntry?.entryId,
                    outboundEntryId = outboundHighWatermarkEntry?.entryId,
                    lastActivityTimestamp = lastActivity?.timestamp ?: 0,
                    preChatSubmissionTimestamp = preChatSubmissionTimestamp,
                    termsAndConditions = termsAndConditions?.run {
                        TermsAndConditionsRecord(
                            isTermsAndConditionsEnabled,
                            isTermsAndConditionsRequired,
                            label,
                            isChecked,
                            errorType
                        )
                    },
                    activeModalities = activeModalities,
                    modalityTransitionType = modalityTransitionType,
                )
            }

            // For each field, an incoming null falls back to the stored value.
            // lastActivityTimestamp takes the larger of the two, so it never goes backwards:
            // incoming 0 and stored 1500 gives 1500.
            val conversationToStore = existingConversation?.run {
                ConversationRecord(
                    id = tempConversation.id,
                    tenantId = tempConversation.tenantId,
                    createdAt = tempConversation.createdAt ?: createdAt,
                    endedAt = tempConversation.endedAt ?: endedAt,
                    inboundEntryId = tempConversation.inboundEntryId ?: inboundEntryId,
                    outboundEntryId = tempConversation.outboundEntryId ?: outboundEntryId,
                    lastActivityTimestamp = max(
                        tempConversation.lastActivityTimestamp,
                        lastActivityTimestamp,
                    ),
                    preChatSubmissionTimestamp = tempConversation.preChatSubmissionTimestamp
                        ?: preChatSubmissionTimestamp,
                    termsAndConditions = tempConversation.termsAndConditions ?: termsAndConditions,
                    // If an empty array is reported, use previously stored value.
                    activeModalities = tempConversation.activeModalities
                        ?.takeIf { it.isNotEmpty() }
                        .orEmpty()
                        .takeIf { it.isNotEmpty() }
                        ?: existingConversation.activeModalities,
                    modalityTransitionType = tempConversation.modalityTransitionType
                        ?: existingConversation.modalityTransitionType,
                )
            } ?: tempConversation

            with(database().conversationDao()) {
                insert(conversationToStore)
            }
            // An empty participant list still runs both inserts below, each with an empty list.
            val participants = result.participants.map {
                it.toParticipantEntity(it.displayName)
            }
            database().participantDao().insert(participants)
            // Each link row pairs a participant id with this conversation's identifier.
            database().entryDao().insert(
                records = participants.map {
                    ParticipantRecord(
                        participantId = it.participantId,
                        conversationId = result.identifier,
                    )
                },
            )
            return result.identifier
        }
    }
}
