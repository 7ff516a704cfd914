/*
 * Whether the recipient's id was scanned for a gig.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "id_scanned")
data class IdScannedEntity(
    @PrimaryKey
    val gigId: Int,
    val idScanned: Boolean = false,
)
