/*
 * Pairs a name with a structured value for session context.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.squareup.moshi.JsonClass

/**
 * Moshi serializes this class through NamedValueJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public class NamedValue(val name: String, val value: Value.StructuredValue)
