/*
 * Models a reference cited in a message, where each variant reports its own kind through
 * citedReferenceType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

public sealed interface CitedReference {
    public val citedReferenceType: CitedReferenceType

    public data class LinkCitedReference(
        val link: CitationLink,
        val recordId: String? = null,
        val label: String? = null,
    ) : CitedReference {
        /**
         * Fixed per variant rather than taken as a constructor field.
         */
        override val citedReferenceType: CitedReferenceType
            get() = CitedReferenceType.Link
    }
}
