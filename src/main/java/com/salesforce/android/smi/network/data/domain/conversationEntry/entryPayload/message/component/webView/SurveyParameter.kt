/*
 * Pairs a parameter name with its typed value, serialized through the adapter Moshi generates from
 * the annotation.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyParameter(
        val name: String,
        val value: SurveyParameterValue
)
