package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

/**
 * What the service did with a submitted form.
 */
sealed interface FormResult {
    /** The form could not be handled. */
    data class FormErrorResult(val errors: List<FormError>) : FormResult

    /** The form made or updated records. */
    data class FormRecordsResult(val records: List<RecordResult>) : FormResult
}

/** One error of a form that could not be handled. */
data class FormError(val errorType: String?, val errorMessage: String?, val errorCode: String?) {
    /** The kinds of [errorType], stored by their constant names. */
    enum class ErrorType { InvalidFormResponse, FormRequestExpired, ApiResultErrorCode, InternalServerError }
}

/** One record a form made or updated. */
data class RecordResult(val recordReferenceId: String, val isCreated: Boolean, val resultMessage: String?)
