/*
 * Describes a sheet component whose expanded and dismissible states can be set, and which reports
 * its visibility and screen.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.UiComponentScreen

internal interface SheetComponent : UiComponent {
    fun setExpanded(expand: Boolean)
    val isExpanded: Boolean
    val isDismissible: Boolean
    fun setDismissible(isExpanded: Boolean)
    val isVisible: Boolean
    val screen: UiComponentScreen
}
