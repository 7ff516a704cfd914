/*
 * Additional information recorded for a stop: the unit of a return.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "additional_info")
data class AdditionalInfo(
    @PrimaryKey
    val stopId: Int = 0,
    val returnUnit: String? = null,
)
