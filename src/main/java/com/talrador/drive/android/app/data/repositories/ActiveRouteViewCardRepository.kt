/*
 * Turns the current route, current stop and block into active-route card UI states and publishes
 * them on a shared flow for observers to collect. updateActiveRouteViewCard stores the route and
 * stop in fields first, and the private lambdas then read those fields, so they only give
 * meaningful results after that assignment. A block with no route yields a committed-capacity
 * state, no route at all yields nothing, and otherwise the started flag chooses between a start
 * view and an arrival view. Gig details are always looked up through the presenter by gig id.
 */
package com.talrador.drive.android.app.data.repositories

import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.events.PerformGigEvents
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.DateUtils
import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.joda.time.DateTime

class ActiveRouteViewCardRepository(
    val presenter: HomeContract.Presenter,
    val preferenceStore: PreferenceStore,
    val analyticsManager: AnalyticsManager
) {

    private var driverRoute: DriverRoute? = null
    private var currentStop: StopDetail? = null
    private val performGigEvents = PerformGigEvents(analyticsManager)

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * takes the value, and a state emitted while nothing collects is dropped.
     */
    private val activeViewCardStateFlow =
        MutableSharedFlow<HomeFragmentViewModel.ActiveRouteCardViewUIState>()
    val activeViewCardState = activeViewCardStateFlow.asSharedFlow()

    private val startTimeOf: StopDetail?.() -> DateTime? = { this?.getStartTime() }

    /**
     * Pickups close to their window show the earliest gig's pickupWindowEnd, other pickups show
     * the arrive time from gig details, and non-pickups show estimatedArrivalTime. The route stop
     * is found by the receiver's index, which must be in range, and the closeness check reads
     * currentStop rather than the receiver.
     */
    private val stopTimeOf: StopDetail?.() -> DateTime? = stopTimeOf@{
        if (this == null) return@stopTimeOf null

        if (this.isPickup) {
            return@stopTimeOf if (isCloseToPickupWindow()) {
                driverRoute!!.stops[this.index].getEarliestGigDetail(presenter.getGigDetails(this.getGigIds()))?.pickupWindowEnd
            } else {
                driverRoute!!.stops[this.index].getArriveTime(presenter.getGigDetails(this.getGigIds()))
            }
        } else {
            return@stopTimeOf driverRoute!!.stops[this.index].estimatedArrivalTime
        }
    }

    /**
     * Both !! operators throw if driverRoute or currentStop is null at call time.
     */
    private val currentStopArrivalTime: () -> DateTime? =
        { driverRoute!!.stops[currentStop!!.index].estimatedArrivalTime }

    /**
     * Yields null when there is no route; a null gig-detail list from the presenter becomes an
     * empty list before isStarted is asked.
     */
    private val isRouteStarted: () -> Boolean? =
        { driverRoute?.isStarted(presenter.getGigDetails(driverRoute?.gigIds ?: listOf()) ?: listOf()) }

    private val isCurrentStopPickup: () -> Boolean = { currentStop?.isPickup ?: false }
    private val isCurrentStopReturn: () -> Boolean = { currentStop?.isReturn() ?: false }

    private val isArriveByEarlier: () -> Boolean = {
        driverRoute!!.stops[currentStop!!.index].isArriveByEarlier(
            presenter.getGigDetails(driverRoute?.gigIds ?: listOf())
        )
    }

    /**
     * False with no current stop or a non-pickup stop; otherwise it uses the gig ids of the
     * current stop itself, whereas isArriveByEarlier passes the route's gig ids.
     */
    private val isCloseToPickupWindow: () -> Boolean =
        { currentStop?.let { it.isPickup && driverRoute!!.stops[currentStop!!.index].isArriveByOrNowCloseToPickupWindow(presenter.getGigDetails(currentStop?.getGigIds() ?: listOf())) } ?: false }

    /**
     * A null from DateUtils becomes an empty string, so the card always gets non-null estimate
     * text.
     */
    private fun formatEstimate(estimatedArriveTime: DateTime?): String {
        return DateUtils.formatEstimatedTime(estimatedArriveTime) ?: ""
    }

    /**
     * Sends one show-start-gig event per gig detail of the stop; a null stop sends none.
     */
    private val sendShowStartGigEvents =
        { currentStop: StopDetail? ->
            if (currentStop != null) {
                for (gig in currentStop.gigDetails) {
                    performGigEvents.sendShowStartGigEvent(gig.id)
                }
            }
        }

    /**
     * The count comes from the route's consolidationIds, but the names come from the senders of
     * the current stop's gigs, held in a set so that duplicates collapse. For example, a count of
     * 3 with names A and B gives "3 Gigs (A & B)", a count of 3 with only A gives "3 Gigs (A)",
     * and a count of 1 with no names gives "1 Gig ()".
     */
    private val buildGigsSummary: () -> String = buildGigsSummary@{
        val gigNames = mutableSetOf<String>()
        currentStop?.gigDetails?.let {
            for (gig in it) {
                gigNames.add(gig.sender.preferredName)
            }
        }
        val gigIds = driverRoute?.consolidationIds
        val gigCount = gigIds?.count() ?: 0
        val namesCount = gigNames.distinct().count()
        var result = ""
        if (gigCount == 1) {
            result = "$gigCount Gig (${gigNames.firstOrNull() ?: ""})"
        } else if (namesCount == 1) {
            result = "$gigCount Gigs (${gigNames.first()})"
        } else {
            gigNames.forEach { name ->
                result += name
                // The set keeps insertion order, so indexOf gives each name's position, and " & "
                // goes between names but never after the last one.
                if (gigNames.indexOf(name) < gigNames.size - 1) {
                    result += " & "
                }
            }
            result = "$gigCount Gigs ($result)"
        }
        return@buildGigsSummary result
    }

    suspend fun updateActiveRouteViewCard(driverRoute: DriverRoute?, currentStopDetail: StopDetail?, block: Block?) {
        this.driverRoute = driverRoute
        this.currentStop = currentStopDetail
        // A block with no route emits CommittedCapacityState(true) and returns before any
        // stop-based view is built.
        if(driverRoute == null && block != null) {
            activeViewCardStateFlow.emit(
                HomeFragmentViewModel.ActiveRouteCardViewUIState.CommittedCapacityState
                    (true)
            )
            return
        }
        // With neither a route nor a block there is no card state to build.
        if (driverRoute == null) {
            return
        }
        // Read once so that the branch taken and the flag stored in the emitted state agree.
        val isRouteStartedSnapshot = isRouteStarted()
        // Only an explicit false selects the start view.
        if (isRouteStartedSnapshot == false) {
            // show start route events
            sendShowStartGigEvents(currentStop)
            // prepare start route view
            val startTime = startTimeOf(currentStop)
            // In the start view the title slot holds this gig summary, while the arrival view puts
            // the stop title there.
            val gigsSummary = buildGigsSummary()
            activeViewCardStateFlow.emit(
                HomeFragmentViewModel.ActiveRouteCardViewUIState.GigsState(
                    isCurrentStopReturn(),
                    false,
                    false,
                    null,
                    formatEstimate(startTime),
                    gigsSummary,
                    isCloseToPickupWindow(),
                    startTime,
                    null,
                    currentStop?.getAddress()?.activeAddressLine1,
                    currentStop?.getAddress()?.activeAddressLine2,
                    isRouteStartedSnapshot
                )
            )
        } else {
            // Arrival screen
            val showStopTime = stopTimeOf(currentStop)
            val showArrivedSection: Boolean
            val showGroupArrivalReminder: Boolean
            var latestArrivalTime: DateTime? = null
            // Pickup stops show the group arrival reminder, plus the arrived section when
            // isArriveByEarlier holds; other stops instead pass their estimated arrival as
            // latestArrivalTime.
            if (isCurrentStopPickup()) {
                isCloseToPickupWindow()
                showArrivedSection = isArriveByEarlier()
                showGroupArrivalReminder = true
            } else {
                showArrivedSection = false
                showGroupArrivalReminder = false
                latestArrivalTime = currentStopArrivalTime()
            }
            val normalEstText = formatEstimate(showStopTime)
            val state = HomeFragmentViewModel.ActiveRouteCardViewUIState.GigsState(
                isCurrentStopReturn(),
                showGroupArrivalReminder,
                showArrivedSection,
                latestArrivalTime,
                normalEstText,
                currentStop?.getTitle() ?: "",
                isCloseToPickupWindow(),
                showStopTime,
                null,
                currentStop?.getAddress()?.activeAddressLine1,
                currentStop?.getAddress()?.activeAddressLine2,
                isRouteStartedSnapshot
            )
            // emit the new state
            activeViewCardStateFlow.emit(state)
        }
    }
}
