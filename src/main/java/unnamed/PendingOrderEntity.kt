/*
 * An order kept on the phone until it is sent.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pending_order")
data class PendingOrderEntity(
    @PrimaryKey
    val orderId: Int,
)
