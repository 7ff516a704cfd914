/*
 * Runs when a delivery-confirmation flow completes. After a normal finish, it checks whether every
 * gig on the driver route has a confirmed delivery. It then either closes out the block route or
 * refetches the route, and finally fetches details for each given gig. Cached runs skip the route
 * step but still fetch details.
 */
package com.talrador.drive.android.app.home

import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.views.StopTransitionView
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmDeliveryErrorHandler(
    private val presenter: HomePresenter,
    private val gigIds: List<Int>,
    private val isCached: Boolean,
    private val performGigEvents: PerformGigAnalytics,
    private val isAmazon: Boolean,
    private val gigDetails: List<GigDetail>?,
) {

    /**
     * Sets global values when a gig has been verified as successfully delivered.
     */
    suspend fun handle(collector: FlowCollector<*>, cause: Throwable?) {
        // Only a null cause, meaning normal completion, goes on. Any error leaves all state
        // unchanged.
        if (cause != null) {
            return
        }

        val consolidationStore = presenter.consolidationStore
        val gigs = consolidationStore
            .getGigDetails(consolidationStore.driverRoute?.gigIds.orEmpty()).orEmpty()

        var isConsolidationComplete = true
        var consolidationId = 0
        // The loop stops at the first gig without DELIVERY_CONFIRMED, and consolidationId ends as
        // the id of the last confirmed gig checked. For an empty route, the loop never runs, so
        // completion stays true and consolidationId stays 0.
        for (gig in gigs) {
            if (!gig.hasEvent(EventType.DELIVERY_CONFIRMED)) {
                isConsolidationComplete = false
                break
            }
            consolidationId = gig.consolidationId
        }

        // nearDeliveryController is called with these gig ids whether or not the result is cached.
        presenter.nearDeliveryController(gigIds)

        if (!isCached) {
            if (isConsolidationComplete) {
                val block = consolidationStore.currentBlock

                performGigEvents.logBlockRouteCompleted(
                    block?.blockId ?: 0,
                    consolidationId,
                    block?.getTimeToEndBlock() ?: 0,
                )

                var endRoute = false
                var showTimerDialog = false

                // END_EARLY and ASK_TO_CONTINUE only request the timer dialog. END_ROUTE also logs
                // the block and ends it. A null block or any other result leaves both flags false.
                val conditions = block?.checkBlockConditions(consolidationStore)
                when (conditions) {
                    Block.BlockRouteConditions.END_EARLY -> {
                        showTimerDialog = true
                    }
                    Block.BlockRouteConditions.ASK_TO_CONTINUE -> {
                        showTimerDialog = true
                    }
                    Block.BlockRouteConditions.END_ROUTE -> {
                        endRoute = true

                        // block cannot be null here, because conditions came from a call on it.
                        performGigEvents.logBlockCompleted(block!!.blockId)

                        presenter.endBlock(block)
                    }
                    else -> Unit
                }

                presenter.view?.setMyLocationEnabled(
                    endRoute,
                    showTimerDialog,
                )

                // Route, prompt, gig detail and ETA data are cleared only after the completed
                // route has been logged and the view updated.
                consolidationStore.clearRouteAndPromptData()
                consolidationStore.clearGigDetails()
                consolidationStore.setEtaExpectation("")
            } else {
                // The stop transition is skipped when isAmazon is set. The ETA is cleared and the
                // route refetched in either case.
                if (!isAmazon) {
                    presenter.view?.showStopTransition(StopTransitionView.Type.DELIVERY)
                }
                consolidationStore.setEtaExpectation("")

                presenter.getDriverRoute(drivingState = HomePresenter.DrivingState.DELIVERY_COMPLETE)
            }
        }

        // A null or empty gigDetails list ends the method here. Otherwise each gig is fetched
        // again one by one.
        if (gigDetails.isNullOrEmpty()) {
            return
        }

        for (gig in gigDetails) {
            presenter.fetchGigDetail(gig)
        }
    }
}
