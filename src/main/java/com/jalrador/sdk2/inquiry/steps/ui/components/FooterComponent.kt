/*
 * Holds a footer group of child components built from a Footer config, plus an optional index
 * marking where the below-the-fold children begin; withChildren returns a copy with the child list
 * replaced.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.components.Footer
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class FooterComponent(
    override val name: String,
    override val children: List<UiComponent>,
    val firstBelowTheFoldChildIndex: Int?,
) : UiComponent, UiComponentGroup {

    /**
     * Config children that toUiComponent maps to null are dropped; a null child list gives an
     * empty list, and missing attributes give a null index.
     */
    constructor(config: Footer) :
        this(
            name = config.name,
            children = config.children?.mapNotNull(UiComponentConfig::toUiComponent) ?: emptyList(),
            firstBelowTheFoldChildIndex = config.attributes?.firstBelowTheFoldChildIndex,
        )

    override fun withChildren(newChildren: List<UiComponent>) =
        copy(children = newChildren)
}
