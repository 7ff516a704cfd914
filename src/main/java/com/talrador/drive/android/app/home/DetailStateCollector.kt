/*
 * Reacts to each detail state by updating the home fragment. Gig details add map markers and show
 * the tack-on offer. Errors show an error on the poto card whose callback retries. Success
 * refreshes stops and animates the card away. Expiration logs, then shows a dismissable card. Each
 * retry callback first puts the card back into its loading transition, then asks the activity view
 * model to fetch again.
 */
package com.talrador.drive.android.app.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.data.repositories.PotoRepository.DetailState
import com.talrador.drive.android.app.data.repositories.PotoRepository.ErrorState
import com.talrador.drive.android.app.views.PotoCardView
import com.talrador.drive.android.app.views.StopTransitionView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Routes each DetailState to the fragment's gig callbacks and poto card. Any card update is
 * skipped when binding or its potoCard is null.
 */
class DetailStateCollector(private val fragment: HomeFragment) : FlowCollector<DetailState> {

    override suspend fun emit(value: DetailState) {
        handleState(value)
    }

    private suspend fun handleState(state: DetailState) {
        when (state) {
            is DetailState.PotoGigDetail -> {
                fragment.addGigMarkers(state.gigDetails)
                fragment.showTackOnOffer(
                    state.consolidation, state.gigDetails, state.tackOnEstimatedDimensions,
                    state.tackOnNotification, state.secondsRemaining, state.stops, state
                        .itemDescriptors)
            }
            is DetailState.Error -> {
                when (state.errorState) {
                    // A failed detail fetch gets a callback that requests the detail again, not
                    // the gig-decision retry.
                    ErrorState.GIG_DETAILS -> {
                        val potoCardView = fragment.binding?.potoCard
                        potoCardView?.let {
                            it.visibility = View.VISIBLE
                            it.setTransitionState(false, StopTransitionView.Type.HIDE_LOADING, "")
                            it.showError({
                                handleChatRequest(it, fragment, state)
                            })
                        }
                    }
                    // Every other error kind shares one path, whose callback logs the error and
                    // calls potoTryAgain.
                    ErrorState.ROUTE_ID_WRONG, ErrorState.ALREADY_GOT_ANSWER,
                    ErrorState.TIMED_OUT, ErrorState.UNKNOWN -> {
                        val potoCardView = fragment.binding?.potoCard
                        potoCardView?.let {
                            it.visibility = View.VISIBLE
                            it.setTransitionState(false, StopTransitionView.Type.HIDE_LOADING, "")
                            it.showError({
                                handleGigStatus(it, fragment, state)
                            })
                        }
                    }
                }
            }
            DetailState.Success -> {
                fragment.refreshStops()
                val potoCardView = fragment.binding?.potoCard
                potoCardView?.let {
                    // The card becomes GONE only after animateOut returns inside this coroutine.
                    // Because the coroutine runs in the fragment's lifecycle scope, it is
                    // cancelled along with that scope.
                    fragment.lifecycleScope.launch {
                        it.setTransitionState(false, StopTransitionView.Type.HIDE_LOADING, "")
                        it.animateOut()
                        it.visibility = View.GONE
                    }
                }
            }
            is DetailState.Expiration -> {
                // Stops refresh even when the card is unavailable; only the logging and the card
                // changes depend on the binding.
                fragment.refreshStops()
                val potoCardView = fragment.binding?.potoCard
                potoCardView?.let {
                    // This is logged only when the card exists, since it sits inside the potoCard
                    // let block.
                    fragment.performGigEvents.logPotosPromptExpired(state.tackOnNotification
                        .consolidationId)
                    it.visibility = View.VISIBLE
                    it.setTransitionState(false, StopTransitionView.Type.HIDE_LOADING, "")
                    // Dismissing only hides the card; no fetch or retry follows.
                    it.showDismissable { hideCard(it) }
                }
            }
        }
    }

    private fun handleGigStatus(potoCardView: PotoCardView, fragment: HomeFragment, state: DetailState.Error) {
        potoCardView.setTransitionState(false, StopTransitionView.Type.LOADING, "")
        // A missing notification is logged with consolidation id 0, and the error kind is logged
        // as its enum ordinal.
        fragment.performGigEvents.logPotosPromptDecisionError(state.
        tackOnNotification?.consolidationId ?: 0, state.errorString, state.errorState.ordinal, "")
        // Without a notification there is nothing to retry, so the card is hidden.
        val notification = state.tackOnNotification ?: return hideCard(potoCardView)
        fragment.activityViewModel.potoTryAgain(notification)
    }

    private fun handleChatRequest(potoCardView: PotoCardView, fragment: HomeFragment, state: DetailState.Error) {
        potoCardView.setTransitionState(false, StopTransitionView.Type.LOADING, "")
        // Requires a non-null tackOnNotification; if it is null, the !! throws before any fetch is
        // made.
        fragment.activityViewModel.getPotoDetail(state.tackOnNotification!!.consolidationId
                .toString(), state.tackOnNotification, fragment.preferenceStore)
    }

    private fun hideCard(potoCardView: PotoCardView) {
        potoCardView.visibility = View.GONE
    }
}
