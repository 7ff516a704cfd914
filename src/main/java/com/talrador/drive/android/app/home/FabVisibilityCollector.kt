/*
 * Switches the movable button between its active background for true and its default background
 * for false; emissions are ignored while binding or the button is null.
 */
package com.talrador.drive.android.app.home

import kotlinx.coroutines.flow.FlowCollector

class FabVisibilityCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateFabState(value)
    }

    private suspend fun updateFabState(state: Boolean) {
        fragment.binding?.movableButton?.apply {
            when (state) {
                true -> this.showActiveBackground()
                else -> this.showDefaultBackground()
            }
        }
    }
}
