/*
 * Holds a horizontal row of child components built from a HorizontalStack config, with an optional
 * hidden flag; withChildren returns a copy that keeps the name and the hidden flag.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.HorizontalStack
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig

import app.steps.image.HideableComponentState

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class HorizontalStackComponent(
    override val name: String,
    override val children: List<UiComponent>,
    override val hidden: TalnoTiaBoolean?,
) : UiComponent, UiComponentGroup, HideableComponentState {
    /**
     * Starts empty, is not parceled and is not carried over by copy(), so the copy from
     * withChildren also starts with an empty list.
     */
    @IgnoredOnParcel
    val subComponents: MutableList<UiComponent> = mutableListOf()

    override fun withChildren(newChildren: List<UiComponent>) = copy(children = newChildren)

    /**
     * Config children that toUiComponent maps to null are dropped, and a null child list becomes
     * empty.
     */
    internal constructor(config: HorizontalStack) : this(
        name = config.name,
        children = config.children?.mapNotNull(UiComponentConfig::toUiComponent) ?: emptyList(),
        hidden = config.attributes?.hidden,
    )
}
