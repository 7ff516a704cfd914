package entities

import androidx.room.Entity

/**
 * The detail row that the list DAO (`ReadListDao.saveDetail`) stores beside the entry [entryId].
 */
@Entity(tableName = "DatabaseEntryDetail", primaryKeys = ["entryId"])
internal data class EntryDetail(
    val entryId: String,
)
