package entrymodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

/**
 * One change of a participant-changed entry [entryId]: the participant ([displayName]) joined or
 * left ([operation]). A [unitId] of 0 lets the database number the row.
 */
@Entity(tableName = "DatabaseEntries")
data class EntryRecord(
    val entryId: String,
    val operation: ParticipantChangedOperation,
    val displayName: String,
    @PrimaryKey(autoGenerate = true) val unitId: Long = 0,
)
