package app.form.model

import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * The stored form of a form input.
 */
sealed interface FormInputModel {

    /** A date picker of the form section [parentSectionId]; the dates are kept as the service gave them. */
    @Entity(tableName = "DatabaseDatePickerInput", primaryKeys = ["id", "parentSectionId"])
    data class DateInputModel(
        val parentSectionId: Long,
        val id: String,
        val label: String,
        val hintText: String?,
        val required: Boolean?,
        val dateFormat: String?,
        val startDate: String?,
        val minimumDate: String?,
        val maximumDate: String?,
        val inputType: Input.InputType,
    ) : FormInputModel
}
