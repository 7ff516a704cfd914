package com.salesforce.android.smi.network.data.domain.prechat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A pre-chat field of the deployment: the app or the user fills [userInput]; a hidden field is
 * filled by the app only and never shown.
 */
interface PreChatField : FormField {
    val name: String
    val order: Int
    val labels: PreChatLabels
    val type: PreChatFieldType
    val required: Boolean
    val maxLength: Int

    /** Whether the app alone fills the field; the deployment's configuration marks its hidden fields. */
    override var isHidden: Boolean

    /** Whether the user may change the field. */
    val isEditable: Boolean get() = true

    override fun validate(): PreChatErrorType {
        val input = userInput
        return when {
            required && input.isBlank() -> PreChatErrorType.RequiredField
            input.isEmpty() -> PreChatErrorType.None
            maxLength > 0 && input.length > maxLength -> PreChatErrorType.MaxLength
            type == PreChatFieldType.Email && !EMAIL.matches(input) -> PreChatErrorType.EmailFormat
            type == PreChatFieldType.Number && input.toDoubleOrNull() == null -> PreChatErrorType.NumberFormat
            type == PreChatFieldType.Phone && !PHONE.matches(input) -> PreChatErrorType.PhoneFormat
            else -> PreChatErrorType.None
        }
    }
}

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
private val PHONE = Regex("\\+?[0-9 ()\\-.]{3,}")

/** A pre-chat field as the service describes it. */
fun PreChatField(
    name: String,
    order: Int = 0,
    labels: PreChatLabels = PreChatLabels(),
    type: PreChatFieldType = PreChatFieldType.Text,
    required: Boolean = false,
    maxLength: Int = 0,
    userInput: String = "",
    errorType: PreChatErrorType = PreChatErrorType.None,
    isHidden: Boolean = false,
): PreChatField = CorePreChatField(name, order, labels, type, required, maxLength, userInput, errorType, isHidden)

@Parcelize
private data class CorePreChatField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override var userInput: String,
    override var errorType: PreChatErrorType,
    override var isHidden: Boolean,
) : PreChatField, Parcelable
