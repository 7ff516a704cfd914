package com.jalrador.sdk2.inquiry.ui.network

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.squareup.moshi.JsonClass

/**
 * Asks the server for address suggestions: the text typed into the step's address component,
 * sent under "meta" with the name of that component.
 */
@JsonClass(generateAdapter = true)
internal class AddressAutocompleteRequest(
    val meta: Meta
) {
    @JsonClass(generateAdapter = true)
    internal class Meta(
        val fromComponent: String,
        val addressText: String,
    )

    companion object {
        fun create(component: UiComponent, addressText: String): AddressAutocompleteRequest =
            AddressAutocompleteRequest(Meta(component.name, addressText))
    }
}
