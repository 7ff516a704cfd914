package entity

import androidx.room.Entity

/** An option ([optionId]) selected in the form input value [id]. */
@Entity(tableName = "DatabaseFormOptionItemSelectionCrossRef", primaryKeys = ["id", "optionId"])
data class FormOptionItemSelection(val id: Long, val optionId: String)
