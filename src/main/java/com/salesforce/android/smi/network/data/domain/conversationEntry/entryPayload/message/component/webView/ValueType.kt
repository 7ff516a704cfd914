/*
 * Lists the kinds a SurveyParameterValue's valueType can take: TextValue or Unknown.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

enum class ValueType {

    TextValue,

    Unknown;
}
