package app.form.error

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

/** The error the service gave for the form reply [parentEntryId]. */
@Entity(tableName = "DatabaseFormError")
data class FormErrorModel(
    @PrimaryKey val parentEntryId: String,
    val errorType: FormError.ErrorType,
    val errorMessage: String,
    val errorCode: String?,
)
