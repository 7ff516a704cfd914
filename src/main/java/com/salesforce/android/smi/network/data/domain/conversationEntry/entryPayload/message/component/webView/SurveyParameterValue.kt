/*
 * Holds a parameter value as a ValueType tag plus its text, serialized by a Moshi-generated
 * adapter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyParameterValue(
        val valueType: ValueType,
        val textValue: String
)
