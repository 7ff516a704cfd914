/*
 * Passes each profile state from the menu ViewModel to the fragment's updateProfile, one emission
 * at a time on the collecting coroutine.
 */
package com.talrador.drive.android.app.menu

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends while the flow keeps emitting, so this needs its own coroutine.
 */
internal suspend fun MenuFragment.collectProfileState() {
    menuViewModel.profileViewState.collect(MenuStateCollector(this))
}

internal class MenuStateCollector(
    private val fragment: MenuFragment,
) : FlowCollector<MenuViewModel.ProfileViewState> {

    override suspend fun emit(value: MenuViewModel.ProfileViewState) = renderState(value)

    private fun renderState(profileState: MenuViewModel.ProfileViewState) {
        fragment.updateProfile(profileState)
    }
}
