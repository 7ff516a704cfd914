/*
 * A gig's barcode lists (missing, entered, scanned, skipped), each held as a JSON list string ("[]" when
 * empty); the gig id is the second column, as ClearStopDataTransactionAction builds the row.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "barcodes")
data class BarcodesEntity(
    val missing: String = "[]",
    @PrimaryKey
    val gigId: Int,
    val entered: String = "[]",
    val scanned: String = "[]",
    val skipped: String = "[]",
)
