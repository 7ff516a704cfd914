package entities

import androidx.room.Entity
import java.util.UUID

/**
 * An entry of a conversation as the list DAO (`ReadListDao`) stores and reads it: the conversation
 * [id] it belongs to, its [timestamp] and whether it is [hidden] from the list.
 */
@Entity(tableName = "DatabaseEntry", primaryKeys = ["entryId"])
internal data class EntryEntity(
    val entryId: String,
    val id: UUID,
    val timestamp: Long,
    val hidden: Boolean,
)
