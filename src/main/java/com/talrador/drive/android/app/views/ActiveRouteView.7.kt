package com.talrador.drive.android.app.views

import app.analytics.events.PerformGigAnalytics
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.transition.TransitionManager
import com.talrador.drive.android.R
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.NavigationRepository.EtaPickupStates
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.route.active.signature.SignatureFragment
import com.talrador.drive.android.app.utils.ValidationUtils
import imaging.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.w0_2
import layout.GigRequirementsBottomsheet
import org.joda.time.DateTime
import provider.LazyValue

class ActiveRouteView : ConstraintLayout {

    private lateinit var presenter: HomeView
    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null

    private var returnActionView: ActiveActionView? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var continueAction: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null

    private var arrivalActionView: ActiveActionView? = null

    private var confirmActionView: ActiveActionView? = null
    private var completeAction: ActiveActionView? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null

    private var chipState: MutableState<List<ActiveRouteChipFactory.StopChip>> = mutableStateOf(listOf())

    private val fragmentManagerProvider: LazyValue<FragmentManager>
    private val analytics: PerformGigAnalytics
    private val scope: CoroutineScope
    private val jobs: MutableList<w0_2>
    private val viewScope: CoroutineScope
    private val imageLoader: ImageLoader
    private val callback: (Any?) -> Any?

    private val fragmentManager: FragmentManager
        get() = fragmentManagerProvider.value

    private suspend fun setupActiveStep() {
        // With no stop, or when the stop is a pickup, nothing is shown or wired here.
        val stopDetail = stopDetail ?: return
        if (stopDetail.isPickup()) return
        binding.N.visibility = View.VISIBLE
        binding.v.visibility = View.VISIBLE
        binding.w.visibility = View.VISIBLE

        removeSlideToActViews()
        val gig = presenter.roomRepository.getAmazonData(stopDetail.gig.id)
        // A missing record counts as not attempted.
        val isAttempt = gig?.pickupAttempted ?: false
        binding.v.text = when (isAttempt) {
            false -> when {
                stopDetail.isReturn() || stopDetail.isSecureHandoff() -> context.getText(R.string.slide_to_confirm_return)
                else -> context.getText(R.string.slide_to_confirm_delivery)
            }

            true -> context.getString(R.string.slide_to_attempt_delivery)
        }

        binding.v.isEnabled = false

        for (detail in stopDetail.gigDetails) {
            Log.d("secure_test", "gigId: ${detail.id}, Settings: ${detail.settings}")
        }

        TransitionManager.beginDelayedTransition(binding.g)
        deliveryActionView2?.setOnActionClickListener {
            // The arrival check runs at click time, so arriving later enables these actions
            // without re-wiring them.
            if (stopDetail.hasArrived()) {
                scope.launch {
                    analytics.trackConfirmActionClick()
                    stopDetail.presentGigConfirmBottomsheet(
                        presenter.getLocalDataSource(),
                        context,
                        presenter
                    ).apply {
                        setupAttemptDelivery = {
                            analytics.trackAttemptDeliverySelect()
                            presenter.broadcastStopCompleted(stopDetail)
                            presenter.goToNDRAttempt(context)
                            context.closeKeyboard()
                        }
                        setupDeliverySubmit = {
                            analytics.trackConfirmConfirmActionClick()
                            stopDetail.showCompleteDropoffBottomsheet(context) { chipState.value = it }
                            context.closeKeyboard()
                        }
                    }.let(context::showBottomSheet)
                }
            }
        }
        continueAction?.setOnActionClickListener {
            if (stopDetail.hasArrived()) {
                stopDetail.gig.let {
                    analytics.logVerifyRecipientId(
                        it.consolidationId,
                        it.id
                    )
                }
                when {
                    // Both branches attach the same three listeners; only the extra argument to
                    // newInstance differs.
                    presenter.isStackCompleted(stopDetail.gig.id) -> {
                        RecipientIdFragment.newInstance(stopDetail.gig.id)
                            .apply {
                                setPrimaryClickListener { onRecipientPrimaryClick(stopDetail, this@apply, it) }
                                setSecondaryClickListener { onRecipientSecondaryClick(this@apply, it) }
                                setTertiaryClickListener { onRecipientTertiaryClick(stopDetail, this@apply, it) }
                            }
                    }
                    else -> {
                        RecipientIdFragment.newInstance(stopDetail.gig.id, 18)
                            .apply {
                                setPrimaryClickListener { onRecipientPrimaryClick(stopDetail, this@apply, it) }
                                setSecondaryClickListener { onRecipientSecondaryClick(this@apply, it) }
                                setTertiaryClickListener { onRecipientTertiaryClick(stopDetail, this@apply, it) }
                            }
                    }
                }.let { it.g1(fragmentManager, "RecipientIdFragment") }
            }
        }
        photoActionView?.setOnActionClickListener { onPhotoClick(stopDetail, it) }
        Log.d("ActiveRouteView", "Notes Setup")
        arrivalActionView?.setOnActionClickListener { onArrivedStepClicked(stopDetail, it) }
        confirmActionView?.setOnActionClickListener { onExpenseClick(stopDetail, it) }
        completeAction?.setOnActionClickListener { onFeedbackClick(it) }
        returnActionView?.setOnActionClickListener { onLabelScanClick(stopDetail, it) }
    }

    private fun onJobFinished(job: w0_2, throwable: Throwable?) {
        // The job is removed whether it succeeded or failed; the throwable is not used.
        jobs.remove(job)
    }

    private fun onLabelsVerifiedClick(actionView: ActiveActionView, view: View) {
        scope.launch {
            // The route is read when the coroutine runs, not when the click happens. With no
            // route, no scan starts.
            val driverRoute = driverRoute ?: return@launch
            val print = presenter.getDefaultPrinter()
            val verify = { result: ScanResult ->
                when (result) {
                    is ScanResult.Error -> Unit
                    is ScanResult.OK -> {
                        adapter.updateVerification(result)
                        // Uncertain is checked inside the OK branch, so an uncertain OK result
                        // clears the action instead of completing it. Error results leave the
                        // action unchanged.
                        when (result is ScanResult.Uncertain) {
                            true -> actionView.clear()
                            false -> actionView.done()
                        }
                    }
                }
            }
            // Background scan results always mark the action done, uncertain or not.
            val background = { scanResult: ScanResult ->
                adapter.updateVerification(scanResult)
                actionView.done()
            }
            presenter.scanOrderLabels(
                driverRoute.getFulfilledOrderIds(),
                print,
                context,
                verify,
                background
            )
        }
    }

    /**
     * Used where a click handler is required but nothing should happen.
     */
    private fun onNoOpClick(clicked: View?) {
        /* intentionally blank */
    }

    private fun showSignatureFragment(particpantNote: String) {
        val ids = mutableListOf<Int>()
        var consolidationId = 0
        // Throws if no stop is set. consolidationId ends as the last signature-required gig's
        // value, or 0 when none requires a signature.
        stopDetail!!.gigDetails.forEach {
            when {
                it.isSignatureRequired() -> {
                    ids.add(it.id)
                    consolidationId = it.consolidationId
                }
            }
        }
        SignatureFragment(ids, consolidationId).apply {
            val bundle = Bundle()
            // Passes null as target when no HomeFragment is currently added.
            setTargetFragment(getHomeFragment(), 3)
            bundle.putString("SignatureFragment.RecipientIdName", particpantNote)
            this.arguments = bundle
        }.g1(fragmentManager, "SignatureFragment")
    }

    private fun getActiveFragment(): ActiveRouteFragment? = getHomeFragment()?.activeRouteFragment

    private fun getConsolidationRequirements(): ArrayList<GigRequirementsBottomsheet.Companion.Requirement> {
        val certifications = mutableListOf<DeliveryCertification>()
        val requirements = arrayListOf<GigRequirementsBottomsheet.Companion.Requirement>()
        val stopDetail = stopDetail
        val reqs = stopDetail?.gigDetails ?: arrayListOf()
        reqs.forEach { certifications.addAll(it.deliveryCertifications.toList()) }
        // Gig certifications come first in their own order, then core ones not already present,
        // each only once. Certifications without a case below are dropped.
        val list = certifications.plus(ValidationUtils.getCoreCertifications().toSet()).distinct()

        for (certification in list) {
            when (certification) {
                DeliveryCertification.EXTRA_EQUIPPED ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.EXTRA_EQUIPPED)
                DeliveryCertification.TRAILER_REQUIRED ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.TRAILER_REQUIRED)
                DeliveryCertification.HITCH_REQUIRED ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.HITCH_REQUIRED)
                DeliveryCertification.JOB_SITE_CERT_REQUIRED ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.JOB_SITE_CERT_REQUIRED)
                DeliveryCertification.ECO_FRIENDLY ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.ECO_FRIENDLY)
                DeliveryCertification.THRESHOLD_DELIVERY ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.THRESHOLD_DELIVERY)
            }
        }
        return requirements
    }

    private fun getDeliveryArriveBy(): String {
        // Returns an empty string when there is no ETA expectation.
        return when (presenter.getLocalDataSource().etaExpectation != null) {
            true -> context.getString(R.string.arrive_by_deliver)
            else -> ""
        }
    }

    private fun getHomeFragment(): HomeFragment? {
        // Only fragments currently in the manager are searched. Returns the first HomeFragment, or
        // null.
        return fragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
    }

    private fun getInGeofenceGigs(): ArrayList<GigDetail> {
        // Throws if there is no route or no gig details are returned. Keeps gigs that are picked
        // up, not yet delivered, and inside the pickup radius.
        return presenter.getLocalDataSource().getGigDetails(driverRoute!!.gigIds)!!
            .filter { it.hasEvent(EventType.PICKUP_CONFIRMED) && !it.hasEvent(EventType.DELIVERY_CONFIRMED) }
            .filterTo(ArrayList()) { isWithinPickupRadius(it) }
    }

    private fun getPickupArriveBy(): String {
        val etaExpectation = presenter.getLocalDataSource().etaExpectation
        // Being inside the pickup window takes precedence over any ETA expectation type.
        val isArrivedAtPickupWindow = isArrivedAtPickupWindow()
        when {
            isArrivedAtPickupWindow -> return context.getString(R.string.arrive_by_pickup)!!
        }
        // Covers null and every EtaPickupStates value, so adding a state makes this fail to
        // compile until it is mapped here.
        return when (etaExpectation?.expectationType) {
            null -> ""
            EtaPickupStates.PICKUP_ADJUSTED -> context.getString(R.string.nothing_available_now)
            EtaPickupStates.PICKUP_ON_TIME -> context.getString(R.string.arrive_by_deliver)
            EtaPickupStates.PICKUP_BEFORE_WINDOW -> context.getString(R.string.arrive_by_pickup)
            EtaPickupStates.PICKUP_WITH_BUFFER -> context.getString(R.string.arrive_by_pickup)
            EtaPickupStates.PICKUP_AFTER_WINDOW -> context.getString(R.string.arrive_by_deliver)
            EtaPickupStates.PICKUP_TOO_LATE -> context.getString(R.string.arrive_by_deliver)
        }
    }

    private fun getSlideAnimationListener(): SlideToActView.SlideAnimationListener {
        return object : SlideToActView.SlideAnimationListener {

            override fun onSlideCompleteAnimationEnded(view: SlideToActView) {
            }

            override fun onSlideCompleteAnimationStarted(view: SlideToActView, threshold: Float) {
                // The listener callback is not suspending, so the work is launched on scope. The
                // threshold is ignored.
                scope.launch { this@ActiveRouteView.onSlideCompleteAnimationStarted(view) }
            }
        }
    }

    private fun getStartTitle(): String {
        val gigNames = linkedSetOf<String>()
        stopDetail!!.gigDetails.forEach { gigNames.add(it.sender.preferredName) }
        // The count comes from the route's consolidation ids (1 when there is no route), but the
        // names come from this stop's gigs. last() throws when the stop has no gig details.
        // Example: names {A, B} with 3 ids gives "3 Gigs (A & B)".
        val consolidationIds = driverRoute?.consolidationIds?.size ?: 1
        val distinctNames = gigNames.distinct().size
        return when {
            consolidationIds == 1 -> "$consolidationIds Gig (${gigNames.last()})"
            distinctNames == 1 -> "$consolidationIds Gigs (${gigNames.last()})"
            else -> {
                var gigNamesCompiled = ""
                gigNames.forEach {
                    when {
                        // Every name except the last gets an " & " separator.
                        gigNames.indexOf(it) < gigNames.size - 1 -> gigNamesCompiled += "$it & "
                        else -> gigNamesCompiled += "$it"
                    }
                }
                "$consolidationIds Gigs ($gigNamesCompiled)"
            }
        }
    }

    private fun getTime(): DateTime? {
        return when {
            // Returns null when the route has no stops. The stop's index is used directly into the
            // route's stop list.
            driverRoute!!.stops.isEmpty() -> null
            else -> when {
                // A pickup inside its window shows the earliest gig's window end; otherwise it
                // shows the arrive time. Other stops use the estimated arrival.
                stopDetail!!.isPickup() -> when {
                    isArrivedAtPickupWindow() -> driverRoute!!.stops[stopDetail!!.index]
                        .getEarliestGigDetail(presenter.filterStops(stopDetail!!.gigIds))?.pickupWindowEnd
                    else -> driverRoute!!.stops[stopDetail!!.index]
                        .getArriveTime(presenter.filterStops(stopDetail!!.gigIds))
                }
                else -> driverRoute!!.stops[stopDetail!!.index].estimatedArrivalTime
            }
        }
    }

}
