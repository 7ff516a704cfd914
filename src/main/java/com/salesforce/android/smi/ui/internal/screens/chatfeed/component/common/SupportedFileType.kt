/*
 * Lists the file kinds the chat feed accepts, each with the MIME type strings that identify it.
 * The companion offers one flat array of all these strings and a reverse lookup from a single
 * string to its kind.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

internal enum class SupportedFileType(val value: List<String>) {
    CSV(
        value = listOf(
            "text/csv",
            "application/csv",
            "application/x-csv",
            "text/comma-separated-values",
            "text/x-comma-separated-values"
        )
    ),
    TEXT(
        value = listOf("text/plain")
    ),
    EXCEL(
        value = listOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
    ),
    WORD(
        value = listOf(
            "application/msword",
            "application/doc",
            "application/ms-doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    ),
    XML(
        value = listOf("application/xml", "text/xml")
    ),
    PDF(
        value = listOf("application/pdf", "application/x-pdf")
    );

    companion object {
        /**
         * Built once, in declaration order, so the CSV strings come first and the PDF strings
         * last.
         */
        internal val flatMapValues = SupportedFileType.values().flatMap { it.value }.toTypedArray()

        internal fun fromMimeType(value: String): SupportedFileType? {
            // Needs an exact, case-sensitive match with a listed string, so an unlisted string
            // such as "image/png" gives null.
            return values().firstOrNull { it.value.contains(value) }
        }
    }
}
