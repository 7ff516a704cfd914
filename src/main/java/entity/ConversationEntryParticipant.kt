package entity

import androidx.room.Entity

/** The sender ([subject]) of the conversation entry [entryId]. */
@Entity(tableName = "DatabaseConversationEntryParticipantCrossRef", primaryKeys = ["entryId", "subject"])
data class ConversationEntryParticipant(val entryId: String, val subject: String)
