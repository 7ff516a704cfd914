package model

import java.util.UUID

/**
 * Which entries the entry DAO counts (`ConversationEntryDao.countEntries`): those of the
 * conversation [conversationId].
 */
internal data class EntryQuery(
    val conversationId: UUID,
)
