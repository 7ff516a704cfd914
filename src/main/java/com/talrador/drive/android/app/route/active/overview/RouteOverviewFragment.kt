/*
 * Shows the driver's current route as a full-screen dialog built entirely from data read out of
 * DriverPreferences when the view is created. It renders up to four stop cards, then a retry
 * layout if more stops exist, then one view per assigned consolidation, then a plural stop-count
 * header. Tapping an enabled card stores that stop as active, asks the HomeFragment in the same
 * fragment manager to switch to it, and dismisses. The retry button clears the stop list and
 * renders every stop.
 */
package com.talrador.drive.android.app.route.active.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.databinding.FragmentRouteOverviewBinding
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.views.ConsolidationView
import com.talrador.drive.android.app.views.RouteStartedLayout
import com.talrador.drive.android.app.views.StopOverviewCardView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RouteOverviewFragment : RouteOverviewFragmentBase(FragmentRouteOverviewBinding::inflate) {

    @Inject lateinit var preferenceStore: DriverPreferences
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var profileStore: DriverDataCache
    @Inject lateinit var lowPowerModeManager: LowPowerModeManager
    /**
     * Assigned in onViewCreated before its first use, so it must not be touched earlier in the
     * lifecycle.
     */
    lateinit var performGigEvents: PerformGigAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every later access goes through safe calls, so with no binding nothing is set or added.
        val routeOverviewBinding = contentBinding as FragmentRouteOverviewBinding?
        routeOverviewBinding?.toolbar?.apply {
            title = getString(R.string.route_overview_title)
            setNavigationIcon(R.drawable.ic_close_white)
            setNavigationOnClickListener(::onNavigationClicked)
            setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        }
        performGigEvents = PerformGigAnalytics(analyticsManager)
        performGigEvents.logViewOverviewScreen()
        renderRoute()
        observeLowPowerMode(lowPowerModeManager)
    }

    private fun renderRoute() {
        val driverRoute = preferenceStore.driverRoute ?: return
        val details = preferenceStore.getGigDetails(driverRoute.gigIds)
        val started = driverRoute.isStarted(details)

        val layoutInflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_route_spacer, null, false)
        // A spacer goes above the first card only when the first stop is already finished or is
        // not a pickup.
        if (driverRoute.stops.isNotEmpty()) {
            val firstStop = driverRoute.stops.first()
            if (firstStop.isStopFinished(preferenceStore.getGigDetails(firstStop.gigIds)!!)
                || !firstStop.isPickup
            ) {
                (contentBinding as FragmentRouteOverviewBinding?)?.stopListLinearlayout?.addView(view)
            }
        }

        // take returns the whole list when it is shorter. With 6 stops, 4 cards are shown plus the
        // retry layout. With 3 stops, 3 cards are shown and no layout is added.
        val fourStops = driverRoute.stops.take(4)
        renderStops(fourStops)
        if (driverRoute.stops.size > 4) {
            RouteStartedLayout(requireContext()).apply {
                setRouteStarted(started)
                setButtonListener { onRetryClicked(driverRoute) }
                (contentBinding as FragmentRouteOverviewBinding?)?.stopListLinearlayout?.addView(this)
            }
        }

        // With no assigned consolidations no consolidation view is added; the stop-count label
        // below is still set.
        val consolidations = preferenceStore.assignedConsolidations ?: emptyList()
        // This is a nullable Boolean, so a missing profile or setting counts as not disabled and
        // extras stay visible.
        val driverContentDisabled = profileStore.profile?.profileSettings?.getDisableDriverContent(preferenceStore)
        for (consolidation in consolidations) {
            (contentBinding as FragmentRouteOverviewBinding?)?.consolidationListLinearlayout?.addView(
                ConsolidationView(requireContext()).also {
                    it.populate(consolidation, preferenceStore)
                    if (driverContentDisabled == true) {
                        it.hideExtras()
                    }
                }
            )
        }

        (contentBinding as FragmentRouteOverviewBinding?)?.stopsTextview?.text = requireContext().resources.getQuantityString(
            R.plurals.route_overview_header, driverRoute.stops.size, driverRoute.stops.size
        )
    }

    private fun onNavigationClicked(view: View) {
        dismiss()
    }

    private fun renderStops(stops: List<DriverRoute.Stop>) {
        val driverRoute = preferenceStore.driverRoute ?: return
        val details = preferenceStore.getGigDetails(driverRoute.gigIds)
        val started = driverRoute.isStarted(details)
        // 0 when the route has no stops, otherwise the id of its last stop
        val lastStopId = if (driverRoute.stops.isEmpty()) 0 else driverRoute.stops.last().stopId
        // A timestamp such as "14:05" becomes "14:05" plus a space and the expected-time suffix. A
        // missing or empty timestamp gives an empty string.
        val eta = preferenceStore.etaExpectation?.etaTimestamp?.let {
            if (it.isNotEmpty()) {
                val suffix = context?.resources?.getString(R.string.stop_bubble_appendix_expected_time)
                "$it $suffix"
            } else {
                ""
            }
        } ?: ""
        stops.withIndex().forEach { (i, stop) ->
            val view = StopOverviewCardView(requireContext())
            // Compared against the last stop of the whole route, not of the list passed in. So in
            // the four-stop view no card is marked last unless the route has at most four stops.
            val isLastStop = stop.stopId == lastStopId
            val detail = StopDetail(i, stop.stopId, stop.isPickup, preferenceStore.getGigDetails(stop.gigIds)!!.toMutableList())
            val consolidations = preferenceStore.assignedConsolidations
            // A card counts as arrived if it is not the active stop, or if its gigs carry the
            // arrival event matching its pickup or delivery type.
            val isArrived = !stop.isActive(preferenceStore.stopActive ?: "") || detail.hasEvent(
                if (stop.isPickup) {
                    EventType.ARRIVED_AT_PICKUP
                } else {
                    EventType.ARRIVED_AT_DELIVERY
                }
            )

            view.bindStop(stop, detail, isLastStop, isArrived, eta, consolidations, driverRoute, preferenceStore, parentFragmentManager)
            // The branches are checked in order. An active stop, or any stop while the route is
            // unstarted, is ACTIVE and not clickable. In a started route whose first stop is an
            // unfinished pickup, every other card is DISABLED, however available it is. Only stops
            // passing isAvailable get a click handler.
            if (stop.isActive(preferenceStore.stopActive ?: "") || !started) {
                view.setState(StopOverviewCardView.State.ACTIVE)
                view.setOnClickListener(null)
            } else if (isNextStopPending(driverRoute, details ?: emptyList())) {
                view.setState(StopOverviewCardView.State.DISABLED)
                view.setOnClickListener(null)
            } else if (stop.isAvailable(preferenceStore.getGigDetails(driverRoute.gigIds) ?: emptyList())) {
                view.setState(StopOverviewCardView.State.ENABLED)
                view.setOnClickListener { onStopClicked(stop, i, it) }
            } else {
                view.setState(StopOverviewCardView.State.DISABLED)
                view.setOnClickListener(null)
            }
            view.setTimeline(started)
            (contentBinding as FragmentRouteOverviewBinding?)?.stopListLinearlayout?.addView(view)
        }
    }

    /**
     * Only the route's first stop is examined, using just the gig details whose ids belong to it.
     * It returns false for a null route or a route without stops.
     */
    fun isNextStopPending(driverRoute: DriverRoute?, gigDetails: List<GigDetail>): Boolean {
        val nextStop = driverRoute?.stops?.firstOrNull()
        val nextStopGigDetails = gigDetails.filter {
            nextStop?.gigIds?.contains(it.id) == true
        }
        return nextStop != null && nextStop.isStopLabelPickup(nextStopGigDetails) && !nextStop.isStopFinished(nextStopGigDetails)
    }

    private fun onRetryClicked(driverRoute: DriverRoute) {
        (contentBinding as FragmentRouteOverviewBinding?)?.stopListLinearlayout?.removeAllViews()
        renderStops(driverRoute.stops)
    }

    private fun onStopClicked(stop: DriverRoute.Stop, position: Int, view: View) {
        // The active stop is written before the switch, so the home screen reads the new value.
        // Dismissing comes last. If no HomeFragment is found, the stop is still stored and the
        // dialog still closes.
        preferenceStore.setStopActive(stop.stopId)
        findHomeFragment()?.switchStop(position)
        dismiss()
    }

    private fun findHomeFragment(): HomeFragment? {
        // Returns the first HomeFragment registered in the parent manager, or null when there is
        // none.
        return parentFragmentManager.fragments.find { it is HomeFragment } as HomeFragment?
    }

    companion object
}
