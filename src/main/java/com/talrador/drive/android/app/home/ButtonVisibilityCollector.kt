/*
 * Shows the fragment's movable button for true and removes it from layout (GONE) for false;
 * nothing happens while binding or the button is null.
 */
package com.talrador.drive.android.app.home

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ButtonVisibilityCollector(val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        setButtonVisible(value)
    }

    private suspend fun setButtonVisible(found: Boolean) {
        fragment.binding?.movableButton?.visibility = if (found) View.VISIBLE else View.GONE
    }
}
