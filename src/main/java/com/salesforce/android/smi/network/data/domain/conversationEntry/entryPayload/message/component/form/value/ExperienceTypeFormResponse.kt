/*
 * Models a form response from an experience-type component; its only variant carries inputValues,
 * a list of string-keyed maps, and reports the fixed ExperienceTypeFormResponseValues tag through
 * responseType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import com.squareup.moshi.JsonClass

sealed interface ExperienceTypeFormResponse {
    enum class ExperienceTypeFormResponseType {
        ExperienceTypeFormResponseValues,
    }

    val responseType: ExperienceTypeFormResponseType

    @JsonClass(generateAdapter = true)
    class ExperienceTypeFormResponseValues(
        val inputValues: List<Map<String, Any>>,
    ) : ExperienceTypeFormResponse {
        override val responseType = ExperienceTypeFormResponseType.ExperienceTypeFormResponseValues
    }
}
