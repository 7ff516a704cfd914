/*
 * A gig's delivery notes.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by gig id alone, so a gig holds at most one notes row.
 */
@Entity(tableName = "delivery_notes")
data class DeliveryNotesEntity(
    @PrimaryKey
    val gigId: Int,
    val notes: String? = null,
)
