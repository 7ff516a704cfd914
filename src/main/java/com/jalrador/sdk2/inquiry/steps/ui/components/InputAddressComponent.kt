package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputAddress
import kotlinx.parcelize.Parcelize

/**
 * A postal address field with the parts prefilled by the server; [isCustomerDefinedFieldsEmpty]
 * tells whether every prefilled part is blank.
 */
@Parcelize
internal data class InputAddressComponent(
    override val name: String,
    val attributes: InputAddress.Attributes?,
    val isCustomerDefinedFieldsEmpty: Boolean,
) : UiComponent {
    constructor(config: InputAddress, isCustomerDefinedFieldsEmpty: Boolean) :
        this(config.name, config.attributes, isCustomerDefinedFieldsEmpty)
}
