/*
 * A delivery-complete event kept on the phone for a gig.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "delivery_complete_event")
data class DeliveryCompleteEvent(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val gigId: Int,
)
