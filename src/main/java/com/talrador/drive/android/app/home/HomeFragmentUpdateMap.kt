/*
 * Reacts to a consolidation chosen for the map: a missing or unpublished one shows the pager's
 * unavailable error, and a published one is selected, marked, focused, framed by the camera and
 * shown through the presenter.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.views.adapters.GigCardPagerAdapter
import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentUpdateMap(
    private val consolidation: Consolidation?,
    private val fragment: HomeFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A gig that is missing or no longer published is shown as unavailable
        if (consolidation?.state != Consolidation.State.PUBLISHED) {
            fragment.gigCardPagerAdapter.showError(GigCardPagerAdapter.ErrorState.UNAVAILABLE)
            // The unavailability event is logged only when a connectivity refresh reports a
            // connection, and a null consolidation is logged with id 0.
            if (fragment.networkConnectivityRepository.refreshConnected()) {
                fragment.performGigEvents.logGigUnavailable(consolidation?.id ?: 0)
            }
            return
        }

        // A null consolidation has already returned above, so this elvis only narrows the type.
        val current = consolidation ?: return
        val profile = fragment.profileStore.getProfile()
        // Only an unlocked profile closes the menu, and nothing happens when no fragment carries
        // that tag.
        if (profile != null && !profile.isLocked) {
            (fragment.requireActivity().supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment?)?.dismiss()
        }
        fragment.selectConsolidation(current, true)
        fragment.presenter.createEndMarker(current)
        fragment.focusConsolidation(current)
        fragment.updateMapCamera()
        fragment.presenter.showConsolidation(current)
    }
}
