package entity

import androidx.room.Entity

/** An option item ([parentId]) of the form section [parentSectionId]. */
@Entity(tableName = "DatabaseFormOptionItemCrossRef", primaryKeys = ["parentSectionId", "parentId"])
data class FormOptionItem(val parentSectionId: Long, val parentId: String)
