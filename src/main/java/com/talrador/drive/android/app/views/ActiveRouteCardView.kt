/*
 * A card view that shows the driver's current work in one of three layouts: a block card with a
 * start button, a panel for a route that has not started yet, or the active stop with its time,
 * address, contact and access-key actions. bindStop is the entry point. It stores the stop, route,
 * block and presenter, then picks the layout, and nearly every other method reads those fields, so
 * it must run first. Starting a gig passes from the action button through an ID-verification
 * check, requirement sheets and warning dialogs, and ends in startGig, which hands off to the
 * presenter. RxJava subscriptions drive the start-time caption timer and the stops-left counts,
 * and dialogs go through the fragment manager of the activity found by unwrapping the context.
 */
package com.talrador.drive.android.app.views

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.analytics.events.PerformGigAnalytics
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.libraries.navigation.NavigationApi
import com.talrador.drive.android.R
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.core.eta.EtaPickupStates
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.route.active.key.AccessKeyBottomsheet
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import app.binding.TripCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.GigRequirementsBottomsheet
import layout.GigRequirementsBottomsheet.Companion.Requirement
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.concurrent.TimeUnit

/**
 * Inflated from XML with attrs. The layout is inflated and attached in init, so binding is ready
 * as soon as the constructor returns.
 */
class ActiveRouteCardView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init through initBinding. Its root is the only child this view adds to
     * itself.
     */
    lateinit var binding: TripCardBinding
    private var stop: StopDetail? = null
    private var route: DriverRoute? = null
    /**
     * Set only by bindStop. Any method that reads presenter before the first bindStop throws
     * UninitializedPropertyAccessException; updateTransitionState is the only one here that checks
     * isInitialized.
     */
    private lateinit var presenter: HomeContract
    /**
     * When this is non-null and the route is null, bindStop shows the block layout instead of a
     * stop.
     */
    internal var block: Block? = null
    /**
     * Repeating caption timer created in updateStartButtonState. disposeStopsDisposables cancels
     * it and sets it back to null.
     */
    private var updateTimeDisposable: Disposable? = null
    /**
     * Holds the latest stops-left subscription. Both layouts in bindStop assign it.
     */
    private var stopsDisposable: Disposable? = null
    /**
     * Resolved on first use, when the first dialog is shown. The !! throws if the context chain
     * has no AppCompatActivity.
     */
    internal val fragmentManager by lazy {
        findActivity(context)?.supportFragmentManager!!
    }
    /**
     * This initializer runs during construction and calls getHomeFragment. If no HomeFragment
     * exists yet (or no AppCompatActivity holds the view), null is passed as the analytics manager.
     */
    private val performGigAnalytics =
        PerformGigAnalytics(getHomeFragment()?.analyticsManager)
    /**
     * Runs presenter calls launched from clicks and from startGig on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * performGigAnalytics already exists when the binding is inflated.
     */
    init {
        initBinding()
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an AppCompatActivity. For
     * example, a ContextThemeWrapper around the activity yields the activity. A chain that ends in
     * a context which is neither yields null.
     */
    fun findActivity(context: Context?): AppCompatActivity? {
        if (context == null) return null
        if (context is AppCompatActivity) return context
        if (context is ContextWrapper) return findActivity(context.baseContext)
        return null
    }

    private fun initBinding() {
        // Inflates with the HomeFragment's context when one is found, otherwise with this view's
        // own context. attachToRoot is false because the next line adds the root explicitly.
        val themedContext: Context = getHomeFragment()?.context ?: context
        binding = TripCardBinding.inflate(LayoutInflater.from(themedContext), this, false)
        addView(binding.root)
    }

    private fun getHomeFragment(): HomeFragment? {
        // Looks only at the activity's top-level fragments and takes the first HomeFragment; child
        // fragments are not searched.
        return findActivity(context)?.supportFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
    }

    /**
     * Gathers the delivery certifications of every gig at the current stop and keeps only those in
     * the core list. Six of them map to a Requirement; any other core certification is dropped.
     * With no stop or no gig details, the result is empty.
     */
    private fun getConsolidationRequirements(): ArrayList<Requirement> {
        val requirements = ArrayList<Requirement>()
        val certifications = ArrayList<DeliveryCertification>()
        val gigDetails: List<GigDetail> = stop?.gigDetails ?: ArrayList()
        gigDetails.forEach { gig ->
            certifications.addAll(gig.deliveryCertifications.filterNotNull())
        }
        // keep only the core certifications, without duplicates
        val filtered = certifications.intersect(ValidationUtils.getCoreCertificationsList().toSet()).distinct()
        filtered.forEach { cert ->
            when (cert) {
                DeliveryCertification.EXTRA_EQUIPPED -> requirements.add(Requirement.EXTRA_EQUIPPED)
                DeliveryCertification.TRAILER_REQUIRED -> requirements.add(Requirement.TRAILER_REQUIRED)
                DeliveryCertification.HITCH_REQUIRED -> requirements.add(Requirement.HITCH_REQUIRED)
                DeliveryCertification.JOB_SITE_CERT_REQUIRED -> requirements.add(Requirement.JOB_SITE_CERT_REQUIRED)
                DeliveryCertification.ECO_FRIENDLY -> requirements.add(Requirement.ECO_FRIENDLY)
                DeliveryCertification.THRESHOLD_DELIVERY -> requirements.add(Requirement.THRESHOLD_DELIVERY)
                else -> Unit
            }
        }
        return requirements
    }

    private fun getDeliveryArriveBy(): String {
        // The delivery label is arrive_by whenever any ETA expectation is stored, whatever its
        // type; otherwise it is an empty string.
        return if (presenter.localDataSource.etaExpectation != null) context.getString(R.string.arrive_by) else ""
    }

    private fun getPickupArriveBy(): String {
        val etaExpectation = presenter.localDataSource.etaExpectation
        // Being in or past the pickup window wins over the stored expectation type. After that,
        // each EtaPickupStates value picks a label, and having no expectation gives an empty
        // string.
        if (isArrivingOrPastWindow()) return context.getString(R.string.now_into_window)
        return when (etaExpectation?.expectationType) {
            EtaPickupStates.ETA_BEFORE_PICKUP_START_TIME -> context.getString(R.string.within_window)
            EtaPickupStates.ETA_BEFORE_30_MINUTES -> context.getString(R.string.arrive_by)
            EtaPickupStates.ETA_WITHIN_30_MINUTES -> context.getString(R.string.now_into_window)
            EtaPickupStates.ETA_PAST_END_TIME -> context.getString(R.string.now_into_window)
            EtaPickupStates.ETA_NO_WINDOW -> context.getString(R.string.arrive_by)
            EtaPickupStates.HIDDEN -> context.getString(R.string.arrive_by)
            null -> ""
        }
    }

    /**
     * Builds the start-panel heading from the route's consolidation count and the sender names of
     * the stop's gigs. For example, two consolidations from senders A and B give "2 Gigs (A & B)".
     */
    private fun getStartTitle(): String {
        val gigSenders = linkedSetOf<String>()
        var title = ""
        stop?.gigDetails?.forEach {
            gigSenders.add(it.sender.preferredName)
        }

        // The count comes from the route's consolidationIds, not from the stop's gig details, so
        // the number and the sender list can come from different collections.
        val gigCount = route?.consolidationIds?.size ?: 0
        val senderCount = gigSenders.distinct().size

        when {
            gigCount == 1 -> {
                // gigSenders.first() needs at least one gig detail on the stop. With an empty set,
                // this branch throws NoSuchElementException.
                title = "$gigCount Gig (${gigSenders.first()})"
            }
            senderCount == 1 -> {
                title = "$gigCount Gigs (${gigSenders.first()})"
            }
            else -> {
                // Joins the senders with " & " and puts no separator after the last one. For
                // example, [A, B, C] gives "A & B & C". With no senders, the result is "0 Gigs ()"
                // when the count is 0.
                gigSenders.forEach {
                    title += it
                    if (gigSenders.toList().indexOf(it) < gigSenders.size - 1) {
                        title += " & "
                    }
                }
                title = "$gigCount Gigs ($title)"
            }
        }

        return title
    }

    /**
     * Picks which time the stop shows. For a pickup in or past its window, it is the earliest
     * gig's pickupWindowEnd. For any other pickup, it is the stop's arrive time. For a delivery,
     * it is estimatedArrivalTime. Both route and stop must be set, and stop.index must be valid in
     * route.stops.
     */
    private fun getTime(): DateTime? {
        return if (stop?.isPickup == true) {
            // This Boolean local hides the view's context property inside this branch.
            val context = isArrivingOrPastWindow()
            if (context) {
                route!!.stops[stop!!.index].getEarliestGigDetail(presenter.getGigDetails(stop?.gigIds ?: emptyList()))?.pickupWindowEnd
            } else {
                route!!.stops[stop!!.index].getArriveTime(presenter.getGigDetails(stop?.gigIds ?: emptyList()))
            }
        } else {
            route!!.stops[stop!!.index].estimatedArrivalTime
        }
    }

    private fun getTimeString(): String {
        // If there is no time, or the formatter returns null, the tag shows the next_stop string
        // instead.
        return DateUtils2.formatTime12(getTime()) ?: context.getString(R.string.next_stop)
    }

    /**
     * When the stop has both its enroute and arrived events, the title, tag and note are hidden.
     * Otherwise the stored ETA expectation overwrites the title and tag, and shows the note, only
     * if its gigId matches this stop's gig id.
     */
    private fun setupEtaViews(stop: StopDetail?) {
        if (stop != null) {
            val arrived = stop.hasEvent(if (stop.isPickup) EventType.ARRIVED_AT_PICKUP else EventType.ARRIVED_AT_DELIVERY)
            val enroute = stop.hasEvent(if (stop.isPickup) EventType.ENROUTE_TO_PICKUP else EventType.ENROUTE_TO_DELIVERY )

            if (enroute && arrived) {
                binding.titleText.visibility = View.GONE
                binding.tagText.visibility = View.GONE
                binding.noteText.visibility = View.GONE
            } else {
                presenter.localDataSource.etaExpectation?.let { expectation ->
                    if (stop.gig.id == expectation.gigId.toInt()) {
                        binding.titleText.text =
                            if (stop.isPickup) getPickupArriveBy() else getDeliveryArriveBy()
                        binding.tagText.text = expectation.expectationTimestamp
                        binding.hintText.visibility = View.GONE
                        binding.noteText.visibility = View.VISIBLE
                        binding.noteText.text =
                            "${context.resources.getString(R.string.eta_notice)} ${expectation.etaTimestamp}"
                    }
                }
            }

        }
    }

    /**
     * The window check runs only for pickups: the && stops delivery stops before route!! is
     * reached. A stored ETA_PAST_END_TIME expectation makes this true for any stop type.
     */
    private fun isArrivingOrPastWindow(): Boolean {
        val isWithinWindow =
            stop?.isPickup == true && route!!.stops[stop!!.index].isArriveByOrNowCloseToPickupWindow(
                presenter.getGigDetails(
                    stop?.gigIds ?: emptyList()
                )
            )
        val isPastEndWindowEta =
            EtaPickupStates.ETA_PAST_END_TIME == presenter.localDataSource.etaExpectation?.expectationType
        return isWithinWindow || isPastEndWindowEta
    }

    /**
     * True when the earliest allowed arrival is still in the future. For example, a 10:00 pickup
     * with a limit of 30 gives 9:30, so at 9:10 this returns true. A limit of -1, or a missing
     * limit or pickup time, gives false.
     */
    private fun isEarlyPickup(): Boolean {
        stop?.gig?.earlyArrivalTimeLimit?.let { limit ->
            stop?.earliestPickupTime?.let { pickupTime ->
                if (limit == -1) return false
                val earlyLimit = pickupTime.minusMinutes(limit)
                return !earlyLimit.isBeforeNow
            }
        }
        return false
    }

    private fun isIdVerificationRequired(consolidation: Consolidation): Boolean {
        // When the stored uuid matches the profile's uuid, the profile's shouldCheckIdv decides.
        // When they differ, including a null profile with a non-null uuid, verification is needed
        // whenever a gig in the consolidation asks for it.
        val isDriverVerification = ((presenter.localDataSource.uuid == presenter.localDataSource.profile?.uuid &&
                presenter.profile?.shouldCheckIdv(consolidation) == true) ||
                presenter.localDataSource.uuid != presenter.localDataSource.profile?.uuid) &&
                hasDriverVerificationGig(consolidation)
        // The skip-start-verification setting overrides both cases. A missing profile or missing
        // settings counts as not skipping.
        val isSkipIdOption = presenter.profile?.profileSettings?.getSkipStartVerification(presenter.localDataSource) ?: false
        return isDriverVerification && !isSkipIdOption
    }

    private fun hasDriverVerificationGig(consolidation: Consolidation): Boolean {
        // A consolidation with a null gig list counts as having no gig that needs driver
        // verification.
        return consolidation.gigs?.any { gig -> gig.isDriverVerificationRequired() } ?: false
    }

    /**
     * Reports near-pickup or near-delivery once the current location is within the geofence
     * radius. With no current location, or no started stop shown, nothing happens. Runs on each bind and each new fix.
     */
    fun checkGeofenceArrival() {
        if (binding.topLayout.visibility != View.VISIBLE) return
        val location = presenter.currentLocation ?: return
        // The radius comes from the stop's own geofence radius passed through localDataSource,
        // with separate lookups for pickup and delivery.
        val radius = if (stop?.isPickup == true) presenter.localDataSource.getPickupRadius(stop?.gig?.pickupLocation?.geofenceRadius)
                     else                         presenter.localDataSource.getDeliveryRadius(stop?.gig?.deliveryLocation?.geofenceRadius)
        val stopLoc = if (stop?.isPickup == true) stop?.gig?.pickupLocation
                      else                        stop?.gig?.deliveryLocation
        // A stop location with no coordinates is measured as 0.0, 0.0.
        val distance = BasicLocation(location.latitude, location.longitude)
                .distanceTo(BasicLocation(stopLoc?.latitude ?: 0.0, stopLoc?.longitude ?: 0.0))

        // A distance exactly equal to the radius still counts as arrived.
        if (distance > radius) return

        // The view keeps no flag, so every call made inside the radius calls the controller again
        // with all of the stop's gig ids.
        if (stop?.isPickup == true) presenter.nearPickupController(stop?.gigIds ?: emptyList())
        else                        presenter.nearDeliveryController(stop?.gigIds ?: emptyList())
    }

    private fun needsTermsAcceptance(): Boolean {
        val forceAcceptance = presenter.localDataSource.forceAcceptance
        // Casts applicationContext to Application to ask the Navigation SDK whether its terms are
        // accepted. Start is blocked only when they are not accepted and forceAcceptance is set.
        val navStarted = NavigationApi.areTermsAccepted(context.applicationContext as Application)
        return !navStarted && forceAcceptance
    }

    /**
     * Does nothing for deliveries, or when the stop has no earliest gig detail. The window end is
     * shown in the device's default time zone, and the current time is used if the end is missing.
     */
    private fun showPickupWindowWarning() {
        if (stop?.isPickup == false) return
        val earliestGigDetail = route!!.stops[stop!!.index]
            .getEarliestGigDetail(presenter.getGigDetails(stop?.gigIds ?: emptyList())) ?: return
        val time = earliestGigDetail.pickupWindowEnd?.withZone(DateTimeZone.getDefault()) ?: DateTime.now()
        val fragment = PickupWindowWarningFragment.factory.newInstance(DateUtils2.formatTime(time))
        fragment.isCancelable = false
        // The contact action closes any open AddressFragment and this warning before asking the
        // presenter for the agent's phone number.
        fragment.setOnContactClickListener {
            val addressFragment = fragmentManager.findFragmentByTag("AddressFragment") as AddressFragment?
            addressFragment?.dismiss()
            fragment.dismiss()
            presenter.getAgentPhoneNumber(stop)
        }
        fragment.show(fragmentManager, "PickupWindowWarningFragment")
    }

    /**
     * Routes one requirement to its own dialog. The six certification requirements each open a
     * CertificationDetailFragment that targets the HomeFragment. Null, or any other value, starts
     * the gig directly, which is how showRequirementsSheet handles having no requirements.
     */
    fun showRequirement(requirement: Requirement? = null) {
        when (requirement) {
            Requirement.EARLY_PICKUP -> showEarlyArrivalWarning()
            Requirement.LONG_ROUTE -> showLongRouteConfirmation()
            Requirement.EXTRA_EQUIPPED -> CertificationDetailFragment.newInstance(DeliveryCertification.EXTRA_EQUIPPED, true, true)
                    .run {
                        setTargetFragment(getHomeFragment(), 1002)
                        show(this@ActiveRouteCardView.fragmentManager, "CertDetailFragment")
                    }
            Requirement.TRAILER_REQUIRED -> CertificationDetailFragment.newInstance(DeliveryCertification.TRAILER_REQUIRED, true, true)
                    .run {
                        setTargetFragment(getHomeFragment(), 1002)
                        show(this@ActiveRouteCardView.fragmentManager, "CertDetailFragment")
                    }
            Requirement.HITCH_REQUIRED -> CertificationDetailFragment.newInstance(DeliveryCertification.HITCH_REQUIRED, true, true)
                    .run {
                        setTargetFragment(getHomeFragment(), 1002)
                        show(this@ActiveRouteCardView.fragmentManager, "CertDetailFragment")
                    }
            Requirement.JOB_SITE_CERT_REQUIRED -> CertificationDetailFragment.newInstance(DeliveryCertification.JOB_SITE_CERT_REQUIRED, true, true)
                    .run {
                        setTargetFragment(getHomeFragment(), 1002)
                        show(this@ActiveRouteCardView.fragmentManager, "CertDetailFragment")
                    }
            Requirement.ECO_FRIENDLY -> CertificationDetailFragment.newInstance(DeliveryCertification.ECO_FRIENDLY, true, true)
                    .run {
                        setTargetFragment(getHomeFragment(), 1002)
                        show(this@ActiveRouteCardView.fragmentManager, "CertDetailFragment")
                    }
            Requirement.THRESHOLD_DELIVERY -> CertificationDetailFragment.newInstance(DeliveryCertification.THRESHOLD_DELIVERY, true, true)
                    .run {
                        setTargetFragment(getHomeFragment(), 1002)
                        show(this@ActiveRouteCardView.fragmentManager, "CertDetailFragment")
                    }
            else -> startGig()
        }
    }

    private fun playLottieAnimation(){
        val animationView = binding.animationView
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()
    }

    /**
     * The same debounced callback is attached to all four address and label text views.
     */
    fun setAddressRegularOnClick(onClick: () -> Unit) {
        ViewUtils.setDebouncedClick(binding.line1Text) { onClick() }
        ViewUtils.setDebouncedClick(binding.line2Text) { onClick() }
        ViewUtils.setDebouncedClick(binding.labelText) { onClick() }
        ViewUtils.setDebouncedClick(binding.valueText) { onClick() }
    }

    private fun showEarlyArrivalWarning() {
        // Needs both earliestPickupTime and earlyArrivalTimeLimit, or the !! throws. For example,
        // 10:00 with a limit of 15 shows 9:45. The dialog's start button starts the gig and then
        // dismisses the dialog.
        val earlyTime = stop?.earliestPickupTime!!.minusMinutes(stop?.gig?.earlyArrivalTimeLimit!!)
        val time = DateUtils2.formatTime(earlyTime)

        EarlyArrivalWarningFragment.newInstance(time, false).apply {
            setStartListener  { startGig(); dismiss()}
            show(this@ActiveRouteCardView.fragmentManager, "EarlyArrivalWarningFragment")
        }
    }

    fun showLongRouteConfirmation(){
        // Needs a route, because its deliveries and lastArrival are read with !!. Confirming
        // starts the gig and dismisses the dialog.
        LongRouteConfirmationFragment.newInstance(route!!.deliveries, route!!.lastArrival, false).apply {
            setStartListener  { startGig(); dismiss()}
            setTargetFragment(getHomeFragment(), 19)
            show(this@ActiveRouteCardView.fragmentManager, "LongRouteConfirmationFragment")
        }
    }

    fun showBasicBottomsheet() {
        BasicBottomSheetDialogFragment.newInstance(titleRes = R.string.bottomsheet_gig_started,
                iconRes = R.drawable.img_location,
                iconTintRes = R.color.image_tint,
                bodyRes = R.string.bottomsheet_location_content,
                primaryButtonRes = R.string.bottomsheet_gig_started_button,
                primaryFunction = { it.dismiss() },
                loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.NONE
        ).show(fragmentManager, "BasicBottomsheetDialog")
    }

    /**
     * Shown from the actions row of a started, auto-dispatched block. The icon animation loops
     * without end, and the secondary button only dismisses the sheet.
     */
    fun showNotReadyDialog() {
        BasicBottomSheetDialogFragment.newInstance(titleRes = R.string.container_not_ready_title,
                bodyRes = R.string.container_not_ready_body,
                secondaryButtonRes = R.string.notify_dispatch,
                secondaryFunction = { it.dismiss() },
                iconRes = R.raw.ic_box,
                loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.INFINITE,
        ).show(fragmentManager, "BasicBottomsheetDialog")
    }

    /**
     * Does nothing for a blank number or a null stop. The name comes from the pickup or delivery
     * agent to match the stop, and falls back to "Unknown".
     */
    fun showContact(currentStop: StopDetail?, number: String) {
        if (number.isNotBlank()) {
            currentStop?.let {
                val name = if (it.isPickup) it.gig.pickupAgent?.name else it.gig.deliveryAgent?.name
                ContactFragment.newInstance(name ?: "Unknown", number, it)
                        .show(fragmentManager, "ContactFragment")
            }
        }
    }

    fun applyEndMargins() {
        // Hide the button menu
        binding.menuButton.visibility = View.GONE
        // Update the margins to make spaces for the button menu
        val menuParams = binding.confirmButton.layoutParams as ViewGroup.MarginLayoutParams
        val footerParams = binding.footerRow.layoutParams as ViewGroup.MarginLayoutParams
        val actionsParams = binding.actionsRow.layoutParams as ViewGroup.MarginLayoutParams
        menuParams.marginEnd = ViewUtils.dpToPx(context, 8f)
        footerParams.marginEnd = ViewUtils.dpToPx(context, 8f)
        actionsParams.marginEnd = ViewUtils.dpToPx(context, 8f)
        // Setting the params back on each view makes it request a layout with the new margin.
        binding.confirmButton.layoutParams = menuParams
        binding.footerRow.layoutParams = footerParams
        binding.actionsRow.layoutParams = actionsParams
    }

    /**
     * Wires the block layout's address actions. The device's last stored location is compared with
     * the zone's pickup locations to find the closest one, which both the long-press sheet and the
     * menu button use.
     */
    fun bindPickupLocationClicks() {
        val lastLocation = presenter.localDataSource.location
        val location = BasicLocation(
            lastLocation.latitude,
            lastLocation.longitude
        )
        val sortedPickupLocation = block?.zone?.pickupLocations
            ?.map {
                BasicLocation(
                    it.latitude,
                    it.longitude,
                    it.address.city,
                    it.address.state,
                    it.address.zip,
                    it.friendlyName
                )
            } ?: listOf()
        val closestPickup = block?.findClosestLocation(location, sortedPickupLocation)

        // A factory lambda, so the label and the value each get their own listener instance with
        // the same behavior.
        val clickListener: () -> View.OnLongClickListener = {
            View.OnLongClickListener {

                // Returning true consumes the long press even when the block has no address and no
                // sheet opens.
                if (block?.getAddress() == null) return@OnLongClickListener true
                val pickupAuthority = block?.doesZoneHavePickupLocations() ?: false
                AddressFragment.newInstance(gigId = 0,
                        isPickup = true, isClosestPickup = pickupAuthority,
                        isBlock = true, address = block?.getPickupAddress(closestPickup)!!)
                        .show(fragmentManager, "AddressFragment")
                return@OnLongClickListener true
            }
        }

        binding.labelText.setOnLongClickListener(clickListener())
        binding.valueText.setOnLongClickListener(clickListener())

        // Both checks must be explicitly false. With a null block, neither matches and the menu
        // button is still wired.
        if (block?.doesZoneHavePickupLocations() == false && block?.getAddress()?.isValid() == false) {
            applyEndMargins()
            return
        }

        binding.menuButton.setOnClickListener {
            // The tap uses the closest pickup computed at bind time. It must be non-null by then,
            // or the !! throws inside the coroutine.
            scope.launch { closestPickupAddressCoroutine(closestPickup!!) }
        }

    }

    /**
     * Sets up the block's start controls. A block that has not started shows a confirm button, a
     * timed caption or an "available at" caption. A started block without auto dispatch shows a
     * waiting caption. Otherwise, including when block is null, the actions row opens the
     * not-ready dialog.
     */
    fun updateStartButtonState() {
        if (block?.hasStarted() == false) {
            binding.actionsRow.visibility = View.GONE
            ViewUtils.setDebouncedClick(binding.confirmButton) {
                binding.animationView.visibility = View.GONE
                binding.animationView.cancelAnimation()
                presenter.startBlock(block, true)
            }
            // isNearPickup != true also covers a null block or a null result. Captions are shown
            // only when the blockBeforeArrival setting is on.
            if (block?.isNearPickup(presenter.currentLocation) != true && presenter.localDataSource.blockBeforeArrival) {
                val unknownStart = if (block?.zone == null) R.string.unknown_start_block
                else R.string.within_shift
                var buttonMessage: CharSequence = context.getString(unknownStart)
                if (block?.isWithinStartBlockTime() == false) {
                    val subtitleMessage: CharSequence =
                        context.getString(R.string.available_to_start, DateUtils2.formatTime12(block!!.arriveDateTime()))
                    // stop any timers that may have been running
                    disposeStopsDisposables()
                    // run timer to animate in new text.
                    updateTimeDisposable = Observable.interval(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
                            fadeOutAnimation.setAnimationListener(
                                createAnimationListener(
                                    buttonMessage,
                                    subtitleMessage,
                                    binding.captionText
                                )
                            )
                            fadeOutAnimation.duration = 500
                            binding.bannerSubtext.startAnimation(fadeOutAnimation)
                        }, {

                        })
                }
                binding.captionText.text = buttonMessage
                binding.captionText.isSelected = true //marquee enabled
                binding.footerRow.visibility = View.VISIBLE
                binding.confirmButton.visibility = View.GONE
                return
            }
            if (block?.isWithinStartBlockTime() == true) {
                binding.footerRow.visibility = View.GONE
                binding.confirmButton.visibility = View.VISIBLE
                binding.confirmButton.requestLayout()
                // The animation starts on the first global layout pass after the button becomes
                // visible, not straight away.
                binding.confirmButton.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Remove the listener to prevent multiple calls
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Play the Lottie animation
                        playLottieAnimation()
                    }
                })
                return
            }
            binding.captionText.text =
                context.getString(R.string.block_available_at, DateUtils2.formatTime12(block!!.arriveDateTime()))
            binding.captionText.isSelected = true //marquee enabled
            binding.footerRow.visibility = View.VISIBLE
            binding.confirmButton.visibility = View.GONE
            return
        }
        // A started block that is not auto-dispatched shows only the waiting caption; neither
        // button is visible.
        if (block?.useAutoDispatch == false) {
            binding.captionText.text = context.getString(R.string.waiting_for_dispatch) + "."
            binding.captionText.isSelected = true //marquee enabled
            binding.footerRow.visibility = View.VISIBLE
            binding.confirmButton.visibility = View.GONE
            return
        }
        binding.actionsRow.visibility = View.VISIBLE
        binding.footerRow.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
        ViewUtils.setDebouncedClick(binding.actionsRow) { showNotReadyDialog() }
    }

    /**
     * Wraps TextSwapAnimationListener. It is handed the caption view along with the start-time
     * message and the available-at message.
     */
    private fun createAnimationListener(
        firstAnimation: CharSequence,
        secondAnimation: CharSequence,
        textView: AppCompatTextView
    ): Animation.AnimationListener {
        return TextSwapAnimationListener(textView, firstAnimation, secondAnimation)
    }

    /**
     * Counts the stops from the presenter's current index to the end. For example, 5 stops at
     * index 2 gives 3. With no route, the result is the negated index.
     */
    val stopsLeft: Int
        get() = (route?.stops?.size ?: 0) - presenter.currentStopIndex

    //region Block Layout
    private fun bindBlockDetails() {
        // A null block or blockId is logged as 0.
        performGigAnalytics.logViewBlockCard(block?.blockId ?: 0)

        //the panel is the bottom sheet for the start button
        binding.panelLayout.visibility = View.GONE

        binding.topLayout.visibility = View.GONE
        binding.statusLayout.visibility = View.VISIBLE
        // bindStop calls this only when block is non-null, which is what the !! here relies on.
        binding.dateText.text = DateUtils2.formatBlockRange(block!!)
        binding.statusText.text = block?.depotName ?: context.getString(R.string.active_block)
        binding.statusText.isSelected = true //marquee enabled
        val location = presenter.getBlockLocation(block)
        binding.labelText.text = block?.getPickupAddressOne(context, location)
        binding.valueText.text = block?.getPickupAddressTwo(context, location)

        // The start time text is still set on the next line even when the view is hidden.
        if (block?.hasStarted() == true) {
            binding.timeText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
        }
        binding.timeText.text = DateUtils2.formatTime12(block?.getStartTime())

        updateStartButtonState()

        bindPickupLocationClicks()
    }
    //endregion

    //region Gigs And Block
    fun updateTransitionState(isCollapsed: Boolean, type: StopTransitionView.Type, errorCode: String?) {
        binding.transitionView.invalidate()
        binding.topLayout.visibility = View.GONE
        binding.panelLayout.visibility = View.GONE
        binding.transitionView.visibility = View.VISIBLE
        if (type == StopTransitionView.Type.HIDE_LOADING) {
            if (this::presenter.isInitialized) {
                val route = presenter.localDataSource.driverRoute
                val gigDetails = presenter.localDataSource.getGigDetails(route?.gigIds ?: emptyList())
                if (route != null && route.isStarted(gigDetails)) {
                    binding.topLayout.visibility = View.VISIBLE
                } else {
                    binding.panelLayout.visibility = View.VISIBLE
                }
            }
            binding.transitionView.visibility = View.GONE
        }
        binding.transitionView.showTransition(type, isCollapsed, errorCode)
    }

    /**
     * Cancels only the caption timer, and only clears the field if the timer was still running.
     */
    fun disposeStopsDisposables() {
        updateTimeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                updateTimeDisposable = null
            }
        }
    }

    /**
     * No route to show: the pending start-time timer is cancelled and the card is hidden, as
     * HomeFragment does when it has neither a stop nor a block. The next bindStop shows it again.
     */
    fun showEmptyCard() {
        disposeStopsDisposables()
        visibility = View.GONE
    }

    fun startGig() {
        // While navigation terms are still pending, the start is dropped and the presenter only
        // clears its markers.
        if (needsTermsAcceptance()) {
            presenter.clearMarkers()
            return
        }

        stop?.gigDetails?.forEach {
            performGigAnalytics.logStartGig(it.id)
        }
        // Clears the stored ETA expectation before the route moves to enroute, so labels from an
        // older expectation are not applied again.
        presenter.localDataSource.setEtaExpectation("")
        scope.launch {
            // Sends every gig id of the route, not only those at this stop.
            presenter.enrouteToPickupController(route?.gigIds ?: emptyList(), true)
        }
    }

    /**
     * Each default reads the current field, so bindStop() rebinds the current data. On the very
     * first call a presenter must be passed, because evaluating the default of an uninitialized
     * lateinit throws.
     */
    fun bindStop(
        stopDetail: StopDetail? = this.stop,
        route: DriverRoute? = this.route,
        block: Block? = this.block,
        presenter: HomeContract = this.presenter
    ) {
        // The previous caption timer is cancelled before the new data is stored, so it cannot keep
        // updating captions for the old block.
        disposeStopsDisposables()
        this.stop = stopDetail
        this.route = route
        this.presenter = presenter
        this.block = block

        // Block-only mode: with a block and no route, the block card is shown and none of the stop
        // layout below runs.
        if (block != null && route == null){
            bindBlockDetails()
            return
        }

        //Gig layout
        binding.statusLayout.visibility = View.GONE

        //If route is not started then display the bottom sheet
        val currentRoute = route
        // A route that has not started shows the start panel. This branch expects a non-null stop,
        // because its gig details are cast to a non-null List on the next line.
        if (currentRoute != null && !currentRoute.isStarted(presenter.getGigDetails(route?.gigIds ?: emptyList()) ?: emptyList())){
            (stop?.gigDetails as List<GigDetail>).forEach {
                performGigAnalytics.logViewStartGigScreen(it.id)
            }
            binding.panelLayout.visibility = View.VISIBLE
            binding.topLayout.visibility = View.GONE
            if (!binding.transitionView.isAnimating) {
                binding.transitionView.visibility = View.GONE
            }

            // INVISIBLE rather than GONE, so the banner keeps its space when there is no start
            // time.
            if (stop?.startTime == null) {
                binding.progressText.visibility = View.INVISIBLE
                binding.bannerSubtext.visibility = View.INVISIBLE
            } else {
                binding.progressText.text = context.getString(R.string.expected_start)
                binding.bannerSubtext.text = DateUtils2.formatTime12(stop?.startTime)
            }
            binding.line4Text.text = getStartTitle()
            binding.line4Text.isSelected = true //marquee enabled

            // stopsLeft is read on an io thread and the footnote is set on the main thread, so the
            // text appears after bind returns.
            stopsDisposable = Single.fromCallable { stopsLeft }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count ->
                    binding.footnoteText.text = context.getString(R.string.next_stops_multi, count)
                }

            binding.bannerText.text = context.resources.getQuantityString(R.plurals.active_route_gigs, stop?.gigDetails?.size ?: 0)
            binding.line3Text.text = context.resources.getQuantityString(R.plurals.active_route_consolidations, route?.consolidationIds?.size ?: 0, route?.consolidationIds?.size ?: 0)

            binding.actionButton.text = context.resources.getQuantityString(R.plurals.active_route_gigs, route?.consolidationIds?.size ?: 0)
            // Limits the assigned consolidations to those on this stop. The first one that needs
            // ID verification opens the verify sheet and stops there. Otherwise the requirements
            // flow runs.
            ViewUtils.setDebouncedClick(binding.actionButton) {
                val consolidationList = presenter.localDataSource.assignedConsolidations?.filter { stop!!.consolidationIds.contains(it.id) }
                val idRequiredConsolidation = consolidationList?.firstOrNull { isIdVerificationRequired(it) }
                if (idRequiredConsolidation != null){
                    performGigAnalytics.logViewVerifyIdentityPrompt()
                    VerifyIdBottomSheetFragment().also {
                        it.setTargetFragment(getHomeFragment(), 18)
                        it.show(fragmentManager, "VerifyIdBottomSheetFragment")
                    }
                    return@setDebouncedClick
                }
                showRequirementsSheet()
            }

            getHomeFragment()?.showPotosToggle()
            return
        }
        binding.panelLayout.visibility = View.GONE
        binding.topLayout.visibility = View.VISIBLE

        // Return is checked before pickup, so a return stop shows RETURN even if it is also a
        // pickup.
        binding.typeText.text = when {
            stop?.isReturn() == true -> "RETURN"
            stop?.isPickup == true -> "PICKUP"
            else -> "DELIVER"
        }
        // show deliver by or arrive by depending on pickup or delivery
        binding.titleText.text = when {
            // Checked in order. For example, a pickup outside its window whose arrive-by falls
            // earlier shows within_window. Failing that, any known time shows arrive_by, and
            // otherwise pickup_time_pending.
            stop?.isPickup == true -> {
                when {
                    isArrivingOrPastWindow() -> context.getString(R.string.now_into_window)
                    route!!.stops[stop!!.index].isArriveByEarlier(
                        presenter.getGigDetails(route?.gigIds?: emptyList())
                    ) -> context.getString(R.string.within_window)
                    getTime() != null -> context.getString(R.string.arrive_by)
                    else -> context.getString(R.string.pickup_time_pending)
                }
            }
            else -> {
                if (route!!.stops[stop!!.index].estimatedArrivalTime != null) {
                    context.getString(R.string.arrive_by)
                } else {
                    context.getString(R.string.delivery_time_pending)
                }
            }
        }
        binding.titleText.visibility = View.VISIBLE
        binding.tagText.visibility = View.VISIBLE
        binding.tagText.text = getTimeString()
        // The info icon appears only for non-return stops in or past the window; 0 clears the
        // drawable.
        val drawable = if (isArrivingOrPastWindow() && stop != null && !stop!!.isReturn()) R.drawable.info16px else 0
        binding.tagText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        // The window is checked again at tap time, so a tap after leaving the window does nothing.
        binding.tagText.setOnClickListener {
            if (isArrivingOrPastWindow()) showPickupWindowWarning()
        }

        // Shows the weekday and date whenever the stop time is not today. setupEtaViews may hide
        // this hint again.
        if (!DateUtils2.isToday(getTime())) {
            binding.hintText.visibility = View.VISIBLE
            binding.hintText.text = DateUtils2.formatWeekdayMonthDay(getTime())
        } else {
            binding.hintText.visibility = View.GONE
        }
        // Runs after the title and tag are filled, so a matching ETA expectation overwrites them.
        setupEtaViews(stopDetail)

        binding.line5Text.text = stop?.title
        binding.line5Text.isSelected = true //marquee enabled
        binding.line1Text.text = stop?.address?.activeAddressLine1
        // The long press is consumed even when the stop has no address.
        binding.line1Text.setOnLongClickListener {
            val address = stop?.address ?: return@setOnLongClickListener true
            AddressFragment.newInstance(
                stop?.gig?.id ?: 0, stop?.isPickup == true, false, false, address
            ).show(fragmentManager, "AddressFragment")
            true
        }
        binding.line2Text.text = stop?.address?.activeAddressLine2
        binding.line2Text.setOnLongClickListener {
            val address = stop?.address ?: return@setOnLongClickListener true
            AddressFragment.newInstance(
                stop?.gig?.id ?: 0, stop?.isPickup == true, false, false, address
            ).show(fragmentManager, "AddressFragment")
            true
        }
        stopsDisposable = Single.fromCallable { stopsLeft }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                binding.extraText.text = resources.getQuantityString(R.plurals.next_stops, count, count)
            }
        // Opens the address sheet and, if the stop is in its pickup window, also opens the window
        // warning on top of it.
        ViewUtils.setDebouncedClick(binding.refreshButton){
            val address = stop?.address ?: return@setDebouncedClick
            AddressFragment.newInstance(
                stop?.gig?.id ?: 0, stop?.isPickup == true, false, false, address
            ).show(fragmentManager, "AddressFragment")
            if (isArrivingOrPastWindow()) showPickupWindowWarning()
        }
        // The contact button is enabled only when the stop's contact has a non-empty number.
        binding.closeButton.isEnabled = stop?.getContact()?.number.isNullOrEmpty().not()
        ViewUtils.setDebouncedClick(binding.closeButton) {
            stop?.also {
                // Inside the window the warning shows first, and its contact action then asks for
                // the phone number.
                if (isArrivingOrPastWindow()) showPickupWindowWarning()
                else                          presenter.getAgentPhoneNumber(it)
            }
        }

        // Checks the geofence once on each bind of a stop layout.
        checkGeofenceArrival()
        updateAccessKeyButton()

        // Started: the stop shows, the start panel stays hidden (as on HIDE_LOADING).
        binding.topLayout.visibility = View.VISIBLE
        binding.panelLayout.visibility = View.GONE
        binding.transitionView.visibility = View.GONE
    }

    /**
     * Shows the access-key button for delivery stops that have keys saved. On every such call it
     * also asks the HomeFragment to show its arrival dialog.
     */
    fun updateAccessKeyButton() {
        val stopGigIds = stop?.gigIds ?: ArrayList()
        val stopConsolidationIds = stop?.consolidationIds ?: ArrayList()
        val accessKeys = presenter.localDataSource.getAccessKeys()
        // The intersection follows the key order of the access-key map.
        val hasAccessKeySavedForAGig = accessKeys?.keys?.intersect(stopGigIds)
        // Only the first gig id in the intersection is checked. For example, keys {5: [a], 7: []}
        // with stop gigs [7, 5] check gig 5 and show the button.
        val showAccessKeySettings = (stop != null && !stop!!.isPickup &&
                (hasAccessKeySavedForAGig?.isNotEmpty() == true && accessKeys?.get(hasAccessKeySavedForAGig.first())
                    ?.isNotEmpty() == true))

        if (showAccessKeySettings) {
            val isArrived = stop!!.hasArrived()
            getHomeFragment()?.showArrivalDialog(isArrived, stopGigIds, stopConsolidationIds)
            binding.settingsButton.visibility = View.VISIBLE
            binding.settingsButton.setOnClickListener {
                AccessKeyBottomsheet.newInstance(isArrived, stopGigIds, stopConsolidationIds)
                    .show(fragmentManager, "AccessKeyBottomsheet")
            }
        } else {
            binding.settingsButton.visibility = View.GONE
        }
    }

    /**
     * Certification requirements come first, then long route, then early pickup. With none, the
     * gig starts. With exactly one, its own dialog opens. With two or more, the generic sheet gets
     * the stop and route.
     */
    fun showRequirementsSheet() {
        val requirements = ArrayList<Requirement>()
        requirements.addAll(getConsolidationRequirements())
        if (route!!.isLongRoute()) requirements.add(Requirement.LONG_ROUTE)

        if (isEarlyPickup()) requirements.add(Requirement.EARLY_PICKUP)

        if (requirements.isNullOrEmpty()) {
            showRequirement()
            return
        }
        if (requirements.size < 2) {
            showRequirement(requirements.first())
            return
        } else {
            //A generic prompt that lists some/all requirements for this gig
            GigRequirementsBottomsheet.newInstance(stop, route, GigRequirementsBottomsheet.Companion.RequirementType.START_GIG).also {
                it.setTargetFragment(getHomeFragment(), 1002)
                it.show(this@ActiveRouteCardView.fragmentManager, "ActiveRouteRequirements")
            }
        }
    }


    /**
     * Each layout becomes the root of a slide-from-bottom transition before its visibility flips.
     * The two branches differ only in the target visibility.
     */
    fun setCollapsed(shouldCollapse: Boolean) {
        if (shouldCollapse) {
            val slide = Slide(Gravity.BOTTOM)
            TransitionManager.go(Scene(binding.contentLayout), slide)
            TransitionManager.go(Scene(binding.bottomLayout), slide)

            binding.contentLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
        } else {
            val slide = Slide(Gravity.BOTTOM)

            TransitionManager.go(Scene(binding.contentLayout), slide)
            TransitionManager.go(Scene(binding.bottomLayout), slide)

            binding.contentLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    fun isCollapsed(): Boolean {
        // Counts as collapsed only when both layouts are GONE, as setCollapsed(true) leaves them.
        return (binding.bottomLayout.visibility == View.GONE && binding.contentLayout.visibility == View.GONE)
    }

    fun setEtaText(eta: String) {
        // Rebuilds the note in the same "eta_notice + space + time" form that setupEtaViews uses.
        binding.noteText.text = context.resources.getString(R.string.eta_notice) + " " + eta
    }
    //endregion
}
