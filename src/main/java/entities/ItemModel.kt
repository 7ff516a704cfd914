package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An item of the carousel of the entry [parentEntryId]. An [itemId] of 0 lets the database number the row. */
@Entity(tableName = "DatabaseItemWithInteractions")
data class ItemModel(
    val parentEntryId: String,
    val title: String,
    val subTitle: String?,
    val imageId: String,
    @PrimaryKey(autoGenerate = true) val itemId: Long = 0,
)
