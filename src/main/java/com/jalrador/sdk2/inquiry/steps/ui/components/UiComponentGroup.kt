package com.jalrador.sdk2.inquiry.steps.ui.components

/**
 * A UI Component that has child components.
 */
interface UiComponentGroup : UiComponent {
    val children: List<UiComponent>

    /**
     * Returns a group whose children are newChildren.
     */
    fun withChildren(newChildren: List<UiComponent>): UiComponentGroup
}
