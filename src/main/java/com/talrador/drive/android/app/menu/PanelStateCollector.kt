/*
 * Maps each progress-dialog state from the menu ViewModel to a fragment call: a loading state
 * calls dismissPleaseWaitDialog, any other state calls onHidden.
 */
package com.talrador.drive.android.app.menu

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends while the flow emits, so callers run it in a separate coroutine.
 */
internal suspend fun MenuFragment.collectProgressDialog() {
    menuViewModel.progressDialogFlow.collect(PanelStateCollector(this))
}

internal class PanelStateCollector(
    private val fragment: MenuFragment,
) : FlowCollector<MenuViewModel.ProgressDialogViewState> {

    override suspend fun emit(value: MenuViewModel.ProgressDialogViewState) = renderPanel(value)

    private fun renderPanel(progressState: MenuViewModel.ProgressDialogViewState) {
        if (progressState.isLoading) {
            fragment.dismissPleaseWaitDialog()
        } else {
            fragment.onHidden()
        }
    }
}
