/*
 * Supplies a no-op recent-query removal handler for the active sample; the Int is discarded.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

internal object ComposableSingletonsSearchPanelKt2_2 : Function1<Int, Unit> {
    override fun invoke(it: Int) {}
}
