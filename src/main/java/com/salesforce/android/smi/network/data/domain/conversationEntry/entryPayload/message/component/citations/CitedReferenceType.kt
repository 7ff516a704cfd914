/*
 * Lists the kinds of cited reference; Link is the only one.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

public enum class CitedReferenceType {
    Link,
}
