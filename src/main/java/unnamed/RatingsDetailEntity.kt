/*
 * The driver's rating of a gig with the review notes.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ratings_detail")
data class RatingsDetailEntity(
    @PrimaryKey
    val gigId: Int,
    val rating: Int,
    val reviewNotes: String,
)
