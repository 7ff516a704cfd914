package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The carousel of the entry [parentEntryId]; its items are [ItemModel] rows of that entry. */
@Entity(tableName = "DatabaseCarousel")
data class CarouselModel(@PrimaryKey val parentEntryId: String)
