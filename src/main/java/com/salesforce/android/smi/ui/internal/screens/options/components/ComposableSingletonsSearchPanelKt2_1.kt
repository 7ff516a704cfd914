/*
 * Supplies a no-op query-change handler for the active sample; the new text is discarded.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

internal object ComposableSingletonsSearchPanelKt2_1 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
