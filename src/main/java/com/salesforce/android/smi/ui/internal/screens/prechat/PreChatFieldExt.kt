package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.ui.R

/**
 * The keyboard that fits the field's input kind; any other kind types plain text.
 */
internal fun PreChatField.toKeyboardType(): KeyboardType = when (type) {
    PreChatFieldType.Email -> KeyboardType.Email
    PreChatFieldType.Number -> KeyboardType.Number
    PreChatFieldType.Phone -> KeyboardType.Phone
    else -> KeyboardType.Text
}

/** The field's display label as the deployment gives it. */
internal fun PreChatField.getLabel(): String = labels.display

/** A pre-chat field's display label; other form fields carry their label elsewhere. */
internal fun FormField.localizedLabel(): String = (this as? PreChatField)?.getLabel().orEmpty()

/** A checkbox starts checked only when its stored input is "true". */
internal fun FormField.initialCheckedState(): Boolean = userInput.toBoolean()

/** The message for a validation error, or null for [PreChatErrorType.None]. */
@Composable
internal fun PreChatErrorType.localizedErrorMessage(): String? = when (this) {
    PreChatErrorType.EmailFormat -> stringResource(R.string.smi_prechat_error_email)
    PreChatErrorType.NumberFormat -> stringResource(R.string.smi_prechat_error_number)
    PreChatErrorType.PhoneFormat -> stringResource(R.string.smi_prechat_error_phone)
    PreChatErrorType.RequiredField -> stringResource(R.string.smi_prechat_error_required)
    PreChatErrorType.MaxLength -> stringResource(R.string.smi_prechat_error_max_length)
    PreChatErrorType.RequiresTermsAccepted -> stringResource(R.string.smi_prechat_error_terms)
    PreChatErrorType.None -> null
}

/** The title above the form: the receipt has its own, both starts share one. */
@Composable
internal fun PreChatViewMode.localizedTitle(): String = when (this) {
    PreChatViewMode.SubmissionReceipt -> stringResource(R.string.smi_prechat_receipt_title)
    PreChatViewMode.ConversationStart, PreChatViewMode.SessionStart -> stringResource(R.string.smi_prechat_form_title)
}
