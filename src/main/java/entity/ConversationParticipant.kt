package entity

import androidx.room.Entity
import java.util.UUID

/** A participant ([subject]) of the conversation [identifier]. */
@Entity(tableName = "DatabaseConversationParticipantCrossRef", primaryKeys = ["identifier", "subject"])
data class ConversationParticipant(val identifier: UUID, val subject: String)
