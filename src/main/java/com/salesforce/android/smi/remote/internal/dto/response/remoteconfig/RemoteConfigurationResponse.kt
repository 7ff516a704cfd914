/*
 * Holds a parsed remote configuration and its timestamp, and exposes a copy of that configuration
 * stamped with the timestamp whose first form is prepared in place: choice-list fields receive
 * their matching choice list and hidden fields are flagged.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonClass

/**
 * POJO used for remote configuration retrieval response.
 */
@JsonClass(generateAdapter = true)
class RemoteConfigurationResponse(
    embeddedServiceConfig: RemoteConfiguration,
    val timestamp: Long
) {
    val embeddedServiceConfig = embeddedServiceConfig.copy(timestamp = timestamp).also { config ->
        val choiceListConfig = config.choiceListConfiguration
        // Only the first form is prepared; with no forms, nothing is changed.
        val configuration = config.forms.firstOrNull()
        // A field whose choiceListId matches no entry keeps its existing choiceList; with
        // duplicate ids, the first match wins.
        configuration?.formFields
            ?.filterIsInstance<ChoiceListField>()
            ?.forEach { field ->
                choiceListConfig
                    ?.choiceList
                    ?.firstOrNull { it.choiceListId == field.choiceListId }
                    ?.let { field.choiceList = it }
            }
        // A null hiddenFormFields list skips this step.
        configuration?.hiddenFormFields?.forEach {
            it.isHidden = true
        }
    }
}
