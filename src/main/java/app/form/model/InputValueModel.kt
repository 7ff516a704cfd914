package app.form.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value

/**
 * A value given to the input [inputValueId] in the form reply [parentEntryId]; [value] is its text,
 * of the type [valueType]. An [id] of 0 lets the database number the row.
 */
@Entity(tableName = "DatabaseInputValue")
data class InputValueModel(
    val parentEntryId: String,
    val inputValueType: InputValue.InputValueType,
    val inputValueId: String,
    val inputValueLabel: String?,
    val valueType: Value.ValueType?,
    val value: String?,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
