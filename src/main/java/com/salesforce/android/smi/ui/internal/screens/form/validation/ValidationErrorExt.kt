package com.salesforce.android.smi.ui.internal.screens.form.validation

import android.content.Context
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R

/**
 * The text shown under a form input for its validation error; null when there is no error.
 */
internal fun Input.ValidationError?.errorMessage(context: Context): String? =
    when (this) {
        null -> null
        is Input.ValidationError.RequiredInputMissing ->
            context.getString(R.string.smi_form_validation_required)
        is Input.ValidationError.MaximumCharacterCountExceeded ->
            context.getString(R.string.smi_form_validation_max_characters, maximumCharacterCount)
    }
