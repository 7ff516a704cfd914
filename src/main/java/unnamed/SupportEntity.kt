/*
 * A gig's support record: the support contact named for the gig.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "support")
data class SupportEntity(
    @PrimaryKey
    val gigId: Int,
    val supportName: String? = null,
)
