/*
 * A gig's details row in the second data layer's own database: whether the gig was cancelled and how far
 * its details request got.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "gig_details")
data class GigDetailsEntity(
    @PrimaryKey
    val gigId: Int,
    val cancelled: Boolean = false,
    val hasStartedGetRequest: Boolean = false,
    val hasFinishedGetRequest: Boolean = false,
)
