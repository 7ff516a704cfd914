package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored participant: [isLocal] for the user of this device, [app] and [role] as the service
 * gave them, [context] its serialized context.
 */
@Entity(tableName = "DatabaseParticipant")
data class DatabaseParticipant(
    @PrimaryKey val subject: String,
    val isLocal: Boolean,
    val app: String?,
    val role: String?,
    val context: String?,
    val displayName: String,
)
