package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * Why the service refused an entry the user sent.
 */
sealed class NetworkError {
    /** The file is larger than the service takes ([fileSizeLimit]). */
    data class FileSizeLimitError(val fileSizeLimit: Long) : NetworkError()

    /** The conversation is not in a state that takes the entry. */
    object PreconditionFailedError : NetworkError()

    /** The service does not take files of this type. */
    object UnsupportedFileTypeError : NetworkError()

    /** The service expected something else of the entry. */
    object ExpectationFailedError : NetworkError()
}
