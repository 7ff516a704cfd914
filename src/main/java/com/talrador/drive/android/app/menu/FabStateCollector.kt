/*
 * Switches the menu fab between its active and default backgrounds as Boolean values arrive. The
 * binding is read on each emission, and nothing happens while the binding or fab is null.
 */
package com.talrador.drive.android.app.menu

import kotlinx.coroutines.flow.FlowCollector

internal class FabStateCollector(
    private val fragment: MenuFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = applyFabState(value)

    private fun applyFabState(showActive: Boolean) {
        val binding = fragment.contentBinding
        if (binding != null) {
            val fab = binding?.fab
            if (fab != null) {
                if (showActive) fab.showActiveBackground() else fab.showDefaultBackground()
            }
        }
    }
}
