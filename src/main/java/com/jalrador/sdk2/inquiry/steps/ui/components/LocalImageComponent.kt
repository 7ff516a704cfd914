/*
 * Holds an image component's name and hidden flag, taken from a LocalImage config whose missing
 * attributes leave hidden null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.LocalImage
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.steps.image.HideableComponentState

@Parcelize
data class LocalImageComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
) : UiComponent, HideableComponentState {

    /**
     * Starts empty and is not parcelled, so a restored instance gets a fresh empty list.
     */
    @IgnoredOnParcel
    override val children = mutableListOf<UiComponent>()

    constructor(
        config: LocalImage,
    ) : this(config.name, config.attributes?.hidden)
}
