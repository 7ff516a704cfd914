/*
 * A gig's stop data: whether the driver has arrived at its stop.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stop_data")
data class StopDataEntity(
    @PrimaryKey
    val gigId: Int,
    var hasArrived: Boolean = false,
)
