package entities

import androidx.room.Entity

/** A file attached to the entry [parentEntryId]; [url] is null until it is uploaded. */
@Entity(tableName = "DatabaseAttachment", primaryKeys = ["id", "parentEntryId"])
data class AttachmentModel(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String,
)
