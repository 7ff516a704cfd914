package entity

import androidx.room.Entity

/** A participant ([subject]) linked to the entries row [unitId]. */
@Entity(tableName = "DatabaseEntriesParticipantCrossRef", primaryKeys = ["unitId", "subject"])
data class EntriesParticipant(val unitId: Long, val subject: String)
