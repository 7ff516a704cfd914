/*
 * Forwards each assigned-blocks state from the menu ViewModel to the fragment's
 * updateAssignedBlocks, in emission order.
 */
package com.talrador.drive.android.app.menu

import kotlinx.coroutines.flow.FlowCollector

/**
 * collect suspends until the flow completes, so callers run this in its own coroutine.
 */
internal suspend fun MenuFragment.collectAssignedBlocks() {
    menuViewModel.assignedBlocksViewState.collect(MenuEventCollector(this))
}

internal class MenuEventCollector(
    private val fragment: MenuFragment,
) : FlowCollector<MenuViewModel.AssignedBlocksViewState> {

    override suspend fun emit(value: MenuViewModel.AssignedBlocksViewState) = renderEvent(value)

    private fun renderEvent(event: MenuViewModel.AssignedBlocksViewState) {
        fragment.updateAssignedBlocks(event)
    }
}
