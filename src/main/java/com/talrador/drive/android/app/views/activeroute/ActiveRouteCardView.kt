/*
 * Renders one home-screen card in one of three modes: a start panel for a route whose gigs have
 * not started, an active panel for the route's current stop, or a committed-capacity panel for a
 * scheduled block when no route is given. The view binds its child views once at construction.
 * Everything else flows through bindStop, which stores the stop, route, block and collaborator
 * objects in fields and then fills the chosen panel. The getters, click handlers and bottom-sheet
 * launchers read those fields afterwards, so bindStop must run before refresh or any handler.
 * Starting a gig, pickup or block is handed to the presenter, always cast to HomePresenterImpl.
 */
package com.talrador.drive.android.app.views.activeroute

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.bottomsheets.CutoffBottomsheet
import com.talrador.drive.android.app.data.repositories.RouteViewActionRepository
import com.talrador.drive.android.app.geofence.CheckGeoFenceUseCase
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.home.HomePresenter as HomePresenterImpl
import com.talrador.drive.android.app.route.active.key.AccessKeyBottomsheet
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.CertificationDetailFragment
import com.talrador.drive.android.app.views.AddressFragment
import com.talrador.drive.android.app.views.BasicBottomSheetDialogFragment
import com.talrador.drive.android.app.views.ContactFragment
import com.talrador.drive.android.app.views.EarlyArrivalWarningFragment
import com.talrador.drive.android.app.views.LongRouteConfirmationFragment
import com.talrador.drive.android.app.views.PickupWindowWarningFragment
import com.talrador.drive.android.app.views.StopTransitionView
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment
import com.talrador.drive.android.app.views.block.BlockLargeVehicleConfirmationBottomSheet
import com.talrador.drive.android.app.views.block.BlockLargerVehicleRequiredBottomSheet
import com.talrador.drive.android.core.eta.EtaPickupStates
import com.talrador.drive.android.data.analytics.Manager
import com.talrador.drive.android.data.local.AppDataStore
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.data.remote.response.block.Block
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.data.location.LocationProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.GigRequirementsBottomsheet
import layout.GigRequirementsBottomsheet.Companion.Requirement
import layout.GigRequirementsBottomsheet.Companion.RequirementType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import com.talrador.drive.android.app.databinding.ViewActiveRouteCardBinding as ActiveRouteCardBinding
import com.talrador.drive.android.data.analytics.AnalyticsHolder
import androidx.appcompat.app.AppCompatActivity
import unnamed.BasicBottomSheets
import unnamed.BlockAnalyticsMapper
import unnamed.BlockTextUtils
import com.talrador.drive.android.data.analytics.BundleFactory
import unnamed.ClickUtils
import unnamed.ClosesByPill
import unnamed.ClosesByPillState
import unnamed.DebouncedClickListener
import app.binding.MapScreenBinding2 as HomeFragmentBinding
import unnamed.LocationMapper
import com.talrador.drive.android.app.data.local.ProfileStore as OffersCache
import com.talrador.drive.android.app.data.local.DriverPreferences as PreferencesHolder
import unnamed.TimeUtils
import unnamed.ViewBindingUtils
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Home screen card that shows the route start step, the current stop of an active route
 * or a scheduled block.
 */
class ActiveRouteCardView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Set once the large-vehicle confirmation sheet has been shown for the current block. The two
     * block address long-click handlers read it so that the sheet is offered only once. bindStop
     * clears it when the block id changes.
     */
    private var isBlockConfirmationShown = false

    /**
     * Holds the three-second hint timer started by setupBlockStartButton. It is disposed at the
     * start of every bindStop and before a new timer is subscribed, so at most one timer updates
     * the disabled-button text at a time.
     */
    private var blockDisposable: Disposable? = null

    /**
     * Assigned exactly once in init from the checked view lookups. All rendering code writes
     * through it.
     */
    lateinit var binding: ActiveRouteCardBinding

    /**
     * The stop currently on the card, replaced on each bindStop. Whenever it is a pickup, the
     * getters index the route's stop list with its stop index, so a bound pickup stop needs a
     * bound route.
     */
    private var stopDetail: StopDetail? = null

    /**
     * The route the stop belongs to. When it is non-null, bindStop shows a route panel even if a
     * block is also passed.
     */
    private var driverRoute: DriverRoute? = null

    /**
     * Set only by bindStop, like the other lateinit collaborators below. Reading any of them
     * before the first bindStop throws UninitializedPropertyAccessException, which is why
     * showStopTransition checks isInitialized first.
     */
    private lateinit var presenter: HomePresenter

    private lateinit var checkGeoFenceUseCase: CheckGeoFenceUseCase

    private lateinit var location: LocationProvider

    private lateinit var profileStore: OffersCache

    private lateinit var preferenceStore: PreferencesHolder

    private lateinit var appDataStore: AppDataStore

    private lateinit var activeRouteViewRepository: RouteViewActionRepository

    /**
     * The scheduled block shown on the committed-capacity panel. Its previous id is compared with
     * the incoming one before this field is overwritten.
     */
    private var block: Block? = null

    /**
     * Id of the block for which the larger-vehicle-required sheet was last shown automatically.
     * bindStop compares it so that rebinding the same block does not show the sheet again.
     */
    private var lastBlockId: Int? = null

    /**
     * Resolved lazily on first use by walking the context chain in findActivity. The !! throws if
     * the view is not hosted inside an AppCompatActivity, and every sheet launched from this view
     * depends on it.
     */
    private val fragmentManager: FragmentManager by lazy { findActivity(context)!!.supportFragmentManager }

    /**
     * Built during construction, and this reaches homeFragment and therefore the lazy
     * fragmentManager, so the activity must already be reachable from the context. If no
     * HomeFragment is attached at that moment, the logger is null and the ?. calls that use it do
     * nothing.
     */
    private val analyticsHolder = AnalyticsHolder(homeFragment?.analyticsManager)

    /**
     * Compose state that the pill content set in init reads. Assigning a new ClosesByPillState
     * makes the closes-by pill recompose with new text and colors.
     */
    private val closesByState = mutableStateOf(ClosesByPillState())

    /**
     * Main-dispatcher scope used only by checkGeofence. Nothing in this view cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Inflates with the HomeFragment's context when one is found, otherwise with the view's own
     * context. The inflate call does not attach to this view, so the root can be checked before
     * addView adds it.
     */
    init {
        val inflaterContext = homeFragment?.context ?: getContext()
        val view = LayoutInflater.from(inflaterContext).inflate(R.layout.view_active_route_card, this, false)
        val rootView = view as CardView
        // Tracks the ID being looked up at each step, so that a failed lookup can report which
        // view is missing.
        var missingId = R.id.active_layout
        // Each lookup leaves the labeled block with null at the first missing view. The remaining
        // lookups are then skipped and missingId still names the failing ID.
        val cardBinding = run bind@{
            val activeLayout = ViewBindingUtils.findChildViewById(R.id.active_layout, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.active_layout_collapsible
            val activeLayoutCollapsible = ViewBindingUtils.findChildViewById(R.id.active_layout_collapsible, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.arrival_container
            // The result is discarded. The view is only required to exist and is not stored in the
            // binding.
            ViewBindingUtils.findChildViewById(R.id.arrival_container, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.arrive_by_textview
            val arriveByTextview = ViewBindingUtils.findChildViewById(R.id.arrive_by_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.button_barrier
            ViewBindingUtils.findChildViewById(R.id.button_barrier, view) as Barrier?
                ?: return@bind null
            missingId = R.id.cc_arrive_by_textview
            val ccArriveByTextview = ViewBindingUtils.findChildViewById(R.id.cc_arrive_by_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.cc_arrive_time_textview
            val ccArriveTimeTextview = ViewBindingUtils.findChildViewById(R.id.cc_arrive_time_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.cc_block_times_textview
            val ccBlockTimesTextview = ViewBindingUtils.findChildViewById(R.id.cc_block_times_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.cc_layout_collapsible
            ViewBindingUtils.findChildViewById(R.id.cc_layout_collapsible, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.cc_looking_for_gigs
            val ccLookingForGigs = ViewBindingUtils.findChildViewById(R.id.cc_looking_for_gigs, view) as LinearLayoutCompat?
                ?: return@bind null
            missingId = R.id.cc_navigation_button
            val ccNavigationButton = ViewBindingUtils.findChildViewById(R.id.cc_navigation_button, view) as AppCompatImageButton?
                ?: return@bind null
            missingId = R.id.cc_route_address_line1_textview
            val ccRouteAddressLine1Textview = ViewBindingUtils.findChildViewById(R.id.cc_route_address_line1_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.cc_route_address_line2_textview
            val ccRouteAddressLine2Textview = ViewBindingUtils.findChildViewById(R.id.cc_route_address_line2_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.cc_start_button
            val ccStartButton = ViewBindingUtils.findChildViewById(R.id.cc_start_button, view) as AppCompatButton?
                ?: return@bind null
            missingId = R.id.cc_start_button_disabled
            val ccStartButtonDisabled = ViewBindingUtils.findChildViewById(R.id.cc_start_button_disabled, view) as LinearLayoutCompat?
                ?: return@bind null
            missingId = R.id.cc_start_button_disabled_text
            val ccStartButtonDisabledText = ViewBindingUtils.findChildViewById(R.id.cc_start_button_disabled_text, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.cc_step_textview
            ViewBindingUtils.findChildViewById(R.id.cc_step_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.cc_time_updated_chip
            val ccTimeUpdatedChip = ViewBindingUtils.findChildViewById(R.id.cc_time_updated_chip, view) as Chip?
                ?: return@bind null
            missingId = R.id.cc_title_textview
            val ccTitleTextview = ViewBindingUtils.findChildViewById(R.id.cc_title_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.closes_by_pill
            val closesByPill = ViewBindingUtils.findChildViewById(R.id.closes_by_pill, view) as ComposeView?
                ?: return@bind null
            missingId = R.id.committed_capacity_layout
            val committedCapacityLayout = ViewBindingUtils.findChildViewById(R.id.committed_capacity_layout, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.contact_button
            val contactButton = ViewBindingUtils.findChildViewById(R.id.contact_button, view) as AppCompatImageButton?
                ?: return@bind null
            missingId = R.id.estimated_barrier
            ViewBindingUtils.findChildViewById(R.id.estimated_barrier, view) as Barrier?
                ?: return@bind null
            missingId = R.id.estimated_date_textview
            val estimatedDateTextview = ViewBindingUtils.findChildViewById(R.id.estimated_date_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.estimated_time_arrival_textview
            val estimatedTimeArrivalTextview = ViewBindingUtils.findChildViewById(R.id.estimated_time_arrival_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.estimated_time_textview
            val estimatedTimeTextview = ViewBindingUtils.findChildViewById(R.id.estimated_time_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.gig_number_textview
            val gigNumberTextview = ViewBindingUtils.findChildViewById(R.id.gig_number_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.key_button
            val keyButton = ViewBindingUtils.findChildViewById(R.id.key_button, view) as AppCompatImageButton?
                ?: return@bind null
            missingId = R.id.looking_for_gigs_animation
            ViewBindingUtils.findChildViewById(R.id.looking_for_gigs_animation, view) as LottieAnimationView?
                ?: return@bind null
            missingId = R.id.looking_for_gigs_text
            ViewBindingUtils.findChildViewById(R.id.looking_for_gigs_text, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.navigation_button
            val navigationButton = ViewBindingUtils.findChildViewById(R.id.navigation_button, view) as AppCompatImageButton?
                ?: return@bind null
            missingId = R.id.route_address_line1_textview
            val routeAddressLine1Textview = ViewBindingUtils.findChildViewById(R.id.route_address_line1_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.route_address_line2_textview
            val routeAddressLine2Textview = ViewBindingUtils.findChildViewById(R.id.route_address_line2_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.route_start_helper_textview
            val routeStartHelperTextview = ViewBindingUtils.findChildViewById(R.id.route_start_helper_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.route_start_title_textview
            val routeStartTitleTextview = ViewBindingUtils.findChildViewById(R.id.route_start_title_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.route_title_textview
            val routeTitleTextview = ViewBindingUtils.findChildViewById(R.id.route_title_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.start_block_animator
            val startBlockAnimator = ViewBindingUtils.findChildViewById(R.id.start_block_animator, view) as LottieAnimationView?
                ?: return@bind null
            missingId = R.id.start_by_textview
            val startByTextview = ViewBindingUtils.findChildViewById(R.id.start_by_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.start_gig_button
            val startGigButton = ViewBindingUtils.findChildViewById(R.id.start_gig_button, view) as MaterialButton?
                ?: return@bind null
            missingId = R.id.start_gig_number_textview
            val startGigNumberTextview = ViewBindingUtils.findChildViewById(R.id.start_gig_number_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.start_layout
            val startLayout = ViewBindingUtils.findChildViewById(R.id.start_layout, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.start_layout_collapsible
            val startLayoutCollapsible = ViewBindingUtils.findChildViewById(R.id.start_layout_collapsible, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.start_step_textview
            val startStepTextview = ViewBindingUtils.findChildViewById(R.id.start_step_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.start_time_textview
            val startTimeTextview = ViewBindingUtils.findChildViewById(R.id.start_time_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.step_textview
            val stepTextview = ViewBindingUtils.findChildViewById(R.id.step_textview, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.stop_transition_view
            // This is the last required child. Only when every lookup succeeded is the binding
            // built, with its arguments in the constructor's fixed order.
            val stopTransitionView = ViewBindingUtils.findChildViewById(R.id.stop_transition_view, view) as StopTransitionView?
                ?: return@bind null
            ActiveRouteCardBinding(
                rootView, activeLayout, activeLayoutCollapsible,
                arriveByTextview, ccArriveByTextview, ccArriveTimeTextview, ccBlockTimesTextview, ccLookingForGigs,
                ccNavigationButton, ccRouteAddressLine1Textview, ccRouteAddressLine2Textview, ccStartButton, ccStartButtonDisabled,
                ccStartButtonDisabledText, ccTimeUpdatedChip, ccTitleTextview, closesByPill, committedCapacityLayout,
                contactButton, estimatedDateTextview, estimatedTimeArrivalTextview, estimatedTimeTextview, gigNumberTextview,
                keyButton, navigationButton, routeAddressLine1Textview, routeAddressLine2Textview,
                routeStartHelperTextview, routeStartTitleTextview, routeTitleTextview, startBlockAnimator, startByTextview,
                startGigButton, startGigNumberTextview, startLayout, startLayoutCollapsible,
                startStepTextview, startTimeTextview, stepTextview, stopTransitionView
            )
        }
        // Fails construction rather than leaving the lateinit binding unset, so that a layout
        // without one of these IDs is caught at once.
        if (cardBinding == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = cardBinding
        // The pill's composable is set once here. Later changes reach it only through
        // closesByState.
        binding.closesByPill.setContent {
            ClosesByPill(closesByState.value)
        }
        addView(binding.root)
    }

    /**
     * Rebinds with the values the last bindStop stored. Before any bindStop the lateinit reads
     * here throw.
     */
    fun refresh() {
        bindStop(
            stopDetail,
            driverRoute,
            block,
            presenter,
            checkGeoFenceUseCase,
            location,
            profileStore,
            preferenceStore,
            appDataStore,
            activeRouteViewRepository
        )
    }

    /**
     * Collects every non-null certification from all gig details of the current stop and keeps
     * those that appear in CertificationUtils.requirementCertifications. Each kept certification
     * is then mapped to a Requirement. The intersect result is a set that keeps first-seen order,
     * so two gigs that both need a trailer plus one eco-friendly gig yield [TRAILER_REQUIRED,
     * ECO_FRIENDLY]. A requirement certification with no matching branch is dropped by the else.
     */
    private val consolidationRequirements: ArrayList<Requirement>
        get() {
            val requirements = ArrayList<Requirement>()
            val certifications = ArrayList<DeliveryCertification>()
            // A null stop or a null gig list iterates the empty fallback, which yields no
            // requirements.
            for (gigDetail in stopDetail?.getGigDetails() ?: ArrayList()) {
                certifications.addAll(gigDetail.deliveryCertifications.filterNotNull())
            }
            val requiredCertifications = certifications
                .intersect(ValidationUtils.getCoreCertificationsList().toSet())
                .toMutableSet()
                .toList()
            for (certification in requiredCertifications) {
                when (certification) {
                    DeliveryCertification.EXTRA_EQUIPPED -> requirements.add(Requirement.EXTRA_EQUIPPED)
                    DeliveryCertification.TRAILER_REQUIRED -> requirements.add(Requirement.TRAILER_REQUIRED)
                    DeliveryCertification.HITCH_REQUIRED -> requirements.add(Requirement.HITCH_REQUIRED)
                    DeliveryCertification.JOB_SITE_CERT_REQUIRED -> requirements.add(Requirement.JOB_SITE_CERT_REQUIRED)
                    DeliveryCertification.ECO_FRIENDLY -> requirements.add(Requirement.ECO_FRIENDLY)
                    DeliveryCertification.THRESHOLD_DELIVERY -> requirements.add(Requirement.THRESHOLD_DELIVERY)
                    else -> {}
                }
            }
            return requirements
        }

    /**
     * Delivery label used by setupEtaViews. It is the arrive-by text only while an ETA expectation
     * is stored, and an empty string otherwise.
     */
    private val deliveryArriveBy: String
        get() {
            if (preferenceStore.etaExpectation != null) {
                return context.getString(R.string.arrive_by)
            }
            return ""
        }

    /**
     * Scans the activity's current fragments on every access and returns the first HomeFragment.
     * Nothing is cached, so the result follows fragments being added or removed, and null means
     * none is attached.
     */
    private val homeFragment: HomeFragment?
        get() {
            for (fragment in fragmentManager.fragments) {
                if (fragment is HomeFragment) {
                    return fragment
                }
            }
            return null
        }

    /**
     * Pickup label used when an ETA expectation exists. A pickup past its window always reads
     * pickup-by, whatever the pickup state. Otherwise the label comes from the state's branch
     * number, and a missing state gives an empty string.
     */
    private val pickupArriveBy: String
        get() {
            val expectation = preferenceStore.etaExpectation
            if (isPastPickupWindow()) {
                return context.getString(R.string.pickup_by)
            }
            val pickupState = expectation?.expectationType
            // Branch numbers come from the pickup state table shared with the other whens of this view.
            return when (pickupState) {
                null -> ""
                // The states past the 30-minute mark share the pickup-by text and the others the
                // arrive-by text. Only a pickup before its start time uses pickup-at.
                EtaPickupStates.ETA_BEFORE_PICKUP_START_TIME -> context.getString(R.string.pickup_at)
                EtaPickupStates.ETA_BEFORE_30_MINUTES -> context.getString(R.string.arrive_by)
                EtaPickupStates.ETA_WITHIN_30_MINUTES -> context.getString(R.string.pickup_by)
                EtaPickupStates.ETA_PAST_END_TIME -> context.getString(R.string.pickup_by)
                EtaPickupStates.ETA_NO_WINDOW -> context.getString(R.string.arrive_by)
                EtaPickupStates.HIDDEN -> context.getString(R.string.arrive_by)
            }
        }

    /**
     * Header for the start panel. The count comes from the route's consolidation ids, while the
     * names come from the current stop's gigs. For example, 3 consolidations with retailers A and
     * B give "3 Gigs (A & B)", and 1 consolidation gives "1 Gig (A)".
     */
    private val startTitle: String
        get() {
            // The LinkedHashSet drops repeated retailer names and keeps first-seen order, so
            // distinct() below does not change the count.
            val retailerNames = LinkedHashSet<String>()
            val currentStop = stopDetail
            if (currentStop != null) {
                val gigDetails = currentStop.getGigDetails()
                if (gigDetails != null) {
                    for (gigDetail in gigDetails) {
                        retailerNames.add(gigDetail.sender.preferredName)
                    }
                }
            }
            val gigCount = driverRoute?.consolidationIds?.size ?: 0
            val retailerCount = retailerNames.distinct().size
            if (gigCount == 1) {
                return "$gigCount Gig (" + retailerNames.first() + ")"
            }
            // With several gigs from one retailer the name is shown once, for example "4 Gigs
            // (A)".
            if (retailerCount == 1) {
                return "$gigCount Gigs (" + retailerNames.first() + ")"
            }
            // Joins names with " & " between them but not after the last. The position comes from
            // indexOf on the set, so A, B, C gives "A & B & C".
            var joinedNames = ""
            for (name in retailerNames) {
                joinedNames += name
                if (retailerNames.indexOf(name) < retailerNames.size - 1) {
                    joinedNames += " & "
                }
            }
            return "$gigCount Gigs ($joinedNames)"
        }

    /**
     * Time shown on the active panel. For a pickup past its window it is the window end of the gig
     * found by findPickupWindowGig, or null when no gig is found. For another pickup it is the
     * stop's arrival time worked out from the stop's gig details. For any other stop it is the
     * route stop's arrive-by time, with !! requiring both a stop and a route.
     */
    private val time: DateTime?
        get() {
            val currentStop = stopDetail
            if (currentStop != null && currentStop.isPickup) {
                val pastPickupWindow = isPastPickupWindow()
                val route = driverRoute
                if (pastPickupWindow) {
                    // The stop index from the stop detail selects the matching entry in the
                    // route's stop list.
                    val stop = route!!.stops[stopDetail!!.index]
                    val gigs = preferenceStore.getGigDetails(stopDetail?.gigIds ?: emptyList())
                    val gigDetail = stop.getEarliestPickupWindowGigDetail(gigs)
                    if (gigDetail != null) {
                        return gigDetail.pickupWindowEnd
                    }
                    return null
                }
                val stop = route!!.stops[stopDetail!!.index]
                return stop.getArriveTime(preferenceStore.getGigDetails(stopDetail?.gigIds ?: emptyList()))
            }
            return driverRoute!!.stops[stopDetail!!.index].estimatedArrivalTime
        }

    /**
     * Formats with "h:mm", a 12-hour clock without AM/PM, so 14:05 shows as "2:05". A null time
     * shows the "now" string instead.
     */
    private val timeString: String
        get() {
            val stopTime = time
            val formatted = if (stopTime == null) null else DateTimeFormat.forPattern("h:mm").print(stopTime)
            if (formatted == null) {
                return context.getString(R.string.now)
            }
            return formatted
        }

    /**
     * Total route stops minus the repository's completed count, with a missing route counting as 0
     * stops. bindStop reads it through Single.fromCallable on the io scheduler, so the repository
     * call runs off the main thread.
     */
    val stopsLeft: Int
        get() {
            val stopCount = driverRoute?.stops?.size ?: 0
            return stopCount - activeRouteViewRepository.getCompletedStopCount()
        }

    /**
     * Opens the address sheet for the current stop. It does nothing without an address. The gig id
     * falls back to 0 when the stop has no gig detail, and the closest-pickup and block flags are
     * always false on this route path.
     */
    private fun onAddressLine1LongClick() {
        if (stopDetail?.getAddress() == null) {
            return
        }
        val gigId = stopDetail?.getGig()?.id ?: 0
        val isPickup = stopDetail?.isPickup == true
        val address = stopDetail?.getAddress()!!
        val fragment = AddressFragment()
        val bundle = Bundle()
        bundle.putInt("AddressFragment.GigId", gigId)
        bundle.putBoolean("AddressFragment.IsPickup", isPickup)
        bundle.putBoolean("AddressFragment.IsClosestPickup", false)
        bundle.putBoolean("AddressFragment.IsBlock", false)
        bundle.putSerializable("AddressFragment.Address", address)
        fragment.arguments = bundle
        // The "AddressFragment" tag is also used by onPickupWindowConfirmed to find this sheet and
        // dismiss it.
        fragment.show(fragmentManager, "AddressFragment")
    }

    /**
     * Sheet behind the key button on a delivery stop. It receives the stop's gig and consolidation
     * id lists and whether the stop has an arrival recorded, with the debug flag fixed to false.
     */
    private fun showAccessKeySheet(hasArrived: Boolean, gigIds: ArrayList<*>, consolidationIds: ArrayList<*>) {
        val bundle = Bundle()
        val bottomsheet = AccessKeyBottomsheet()
        bundle.putSerializable("AccessKeyBottomsheet.GigIds", gigIds)
        bundle.putSerializable("AccessKeyBottomsheet.ConsolidationIds", consolidationIds)
        bundle.putBoolean("AccessKeyBottomsheet.hasArrived", hasArrived)
        bundle.putBoolean("AccessKeyBottomsheet.isDebug", false)
        bottomsheet.arguments = bundle
        bottomsheet.show(fragmentManager, "AccessKeyBottomsheet")
    }

    /**
     * Opens the same address sheet as a long click. When the pickup window has passed, the warning
     * is opened after it, so the warning sits on top and its confirm can dismiss both.
     */
    private fun onNavigationClicked() {
        if (stopDetail?.getAddress() == null) {
            return
        }
        val gigId = stopDetail?.getGig()?.id ?: 0
        val isPickup = stopDetail?.isPickup == true
        val address = stopDetail?.getAddress()!!
        val fragment = AddressFragment()
        val bundle = Bundle()
        bundle.putInt("AddressFragment.GigId", gigId)
        bundle.putBoolean("AddressFragment.IsPickup", isPickup)
        bundle.putBoolean("AddressFragment.IsClosestPickup", false)
        bundle.putBoolean("AddressFragment.IsBlock", false)
        bundle.putSerializable("AddressFragment.Address", address)
        fragment.arguments = bundle
        fragment.show(fragmentManager, "AddressFragment")
        if (isPastPickupWindow()) {
            showPickupWindowWarning()
        }
    }

    /**
     * Same sheet and arguments as the first address line, bound to the second line's long click.
     */
    private fun onAddressLine2LongClick() {
        if (stopDetail?.getAddress() == null) {
            return
        }
        val gigId = stopDetail?.getGig()?.id ?: 0
        val isPickup = stopDetail?.isPickup == true
        val address = stopDetail?.getAddress()!!
        val fragment = AddressFragment()
        val bundle = Bundle()
        bundle.putInt("AddressFragment.GigId", gigId)
        bundle.putBoolean("AddressFragment.IsPickup", isPickup)
        bundle.putBoolean("AddressFragment.IsClosestPickup", false)
        bundle.putBoolean("AddressFragment.IsBlock", false)
        bundle.putSerializable("AddressFragment.Address", address)
        fragment.arguments = bundle
        fragment.show(fragmentManager, "AddressFragment")
    }

    /**
     * Shown from the red pill of a stop past its cutoff, with the formatted closes-at time and the
     * within-hour flag set.
     */
    private fun showCutoffWithinHour(timeText: String) {
        val bundle = Bundle()
        bundle.putString("CutoffBottomsheet.Time.Text", timeText)
        bundle.putBoolean("CutoffBottomsheet.Within.Hour", true)
        val bottomsheet = CutoffBottomsheet()
        bottomsheet.arguments = bundle
        bottomsheet.show(fragmentManager, "CutoffBottomsheet")
    }

    /**
     * Start-panel button handler. It keeps only the stored consolidations whose ids are in the
     * route. When none match, or none are stored, the click does nothing. Otherwise it prompts for
     * identity verification on the first consolidation that needs it, and if none needs it, it
     * goes on to the start requirements.
     */
    private fun onStartGigClicked() {
        val consolidations = preferenceStore.getConsolidations()?.filter { consolidation ->
            driverRoute?.consolidationIds?.contains(consolidation.id) ?: false
        }
        if (consolidations != null && !consolidations.isEmpty()) {
            for (consolidation in consolidations) {
                // The stored verified user id defaults to an empty string and is compared with the
                // profile's user id. A missing profile never matches.
                val verifiedUserId = appDataStore.get(AppDataStore.KEY_VERIFIED_USER_ID, "") as String
                val isSameUser = verifiedUserId.equals(preferenceStore.profile?.uuid)
                val isConsolidationVerified = profileStore.profile?.shouldCheckIdv(consolidation)?.not()
                val requiresIdCheck = consolidation.gigs?.any { gig -> gig.isDriverVerificationRequired() } ?: false
                // When account settings are overridden, start verification is read from the stored
                // preference flag. Otherwise it comes from the profile settings, and it is false
                // when the profile has no settings.
                val isStartVerified = profileStore.profile?.profileSettings?.getSkipStartVerification(preferenceStore) ?: false
                // Because && binds before ||, a consolidation is skipped when it is verified
                // for its account and the stored user id matches the profile, when none of its
                // gigs needs an ID check, or when start verification is on.
                if (isConsolidationVerified == true && isSameUser || !requiresIdCheck || isStartVerified) {
                    continue
                }
                // Logs the prompt impression to three analytics managers before the sheet opens.
                analyticsHolder.analyticsLogger?.logEvent(
                    "perform_gig_view_verify_identity_prompt_screen",
                    emptyList(),
                    listOf(Manager.FIREBASE, Manager.APPSFLYER, Manager.TALRADOR)
                )
                val fragment = VerifyIdBottomSheetFragment()
                // The home fragment is set as target, so the sheet's result is delivered there and
                // not to this view.
                fragment.setTargetFragment(homeFragment, 18)
                fragment.show(fragmentManager, "VerifyIdBottomSheetFragment")
                // Returns after the first prompt, so the requirement checks do not run while
                // verification is pending.
                return
            }
            // Reached only when every matching consolidation was skipped by the check above.
            showStartRequirements()
        }
    }

    /**
     * Confirm action of the pickup window warning. It closes an address sheet still open from the
     * navigation click, closes the warning, and then asks the presenter to start the pickup of the
     * current stop.
     */
    private fun onPickupWindowConfirmed(fragment: PickupWindowWarningFragment) {
        (fragmentManager.findFragmentByTag("AddressFragment") as AddressFragment?)?.dismiss()
        fragment.dismiss()
        (presenter as HomePresenterImpl).enrouteToPickup(stopDetail?.gigIds ?: emptyList(), true)
    }

    /**
     * Shown from the deadline pill, with the formatted deadline time and the within-hour flag
     * cleared.
     */
    private fun showCutoffOutsideHour(timeText: String) {
        val bundle = Bundle()
        bundle.putString("CutoffBottomsheet.Time.Text", timeText)
        bundle.putBoolean("CutoffBottomsheet.Within.Hour", false)
        val bottomsheet = CutoffBottomsheet()
        bottomsheet.arguments = bundle
        bottomsheet.show(fragmentManager, "CutoffBottomsheet")
    }

    /**
     * Runs after bindStop has set the arrive-by label and time, so a stored ETA expectation
     * overrides them with its own label, time and ETA line and hides the date. If the stop has
     * both the en-route and the arrived events for its type, the ETA views are hidden instead.
     * Without an expectation or a stop, the views stay as bindStop left them.
     */
    private fun setupEtaViews(detail: StopDetail?) {
        if (detail != null) {
            val hasArrived = detail.hasEvent(if (detail.isPickup) EventType.ARRIVED_AT_PICKUP else EventType.ARRIVED_AT_DELIVERY)
            if (detail.hasEvent(if (detail.isPickup) EventType.ENROUTE_TO_PICKUP else EventType.ENROUTE_TO_DELIVERY) && hasArrived) {
                binding.arriveByTextview.visibility = View.GONE
                binding.estimatedTimeTextview.visibility = View.GONE
                binding.estimatedTimeArrivalTextview.visibility = View.GONE
                return
            }
            val expectation = preferenceStore.etaExpectation
            if (expectation != null) {
                binding.arriveByTextview.text = if (detail.isPickup) pickupArriveBy else deliveryArriveBy
                // The ETA line is the eta_title string, a space, and the expectation's formatted
                // ETA.
                binding.estimatedTimeTextview.text = expectation.expectationTimestamp
                binding.estimatedDateTextview.visibility = View.GONE
                binding.estimatedTimeArrivalTextview.visibility = View.VISIBLE
                binding.estimatedTimeArrivalTextview.text =
                    context.resources.getString(R.string.eta_title) + " " + expectation.etaTimestamp
            }
        }
    }

    /**
     * Block version of the address long click. It runs only for a valid pickup address. An
     * ineligible vehicle gets the larger-vehicle sheet in place of the address. Otherwise it opens
     * the address sheet with gig id 0 and the block flags, then the large-vehicle confirmation
     * once per block if the block has a vehicle requirement.
     */
    internal fun onBlockAddressLine1LongClick(location: BasicLocation?, block: Block) {
        if (block.resolveAddress(location)?.isComplete == true) {
            if (!isVehicleEligible(block)) {
                showLargerVehicleRequired(block)
                return
            }
            val isClosestPickup = block.hasZoneLocations()
            val address = block.resolveAddress(location)
            val fragment = AddressFragment()
            val bundle = Bundle()
            bundle.putInt("AddressFragment.GigId", 0)
            bundle.putBoolean("AddressFragment.IsPickup", true)
            bundle.putBoolean("AddressFragment.IsClosestPickup", isClosestPickup)
            bundle.putBoolean("AddressFragment.IsBlock", true)
            bundle.putSerializable("AddressFragment.Address", address)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "AddressFragment")
            if (block.vehicleSizeDescriptor != null && !isBlockConfirmationShown) {
                showLargeVehicleConfirmation(block)
            }
        }
    }

    /**
     * Opened from the looking-for-gigs row of a started, checked-in block. Its animation loops
     * indefinitely.
     */
    private fun showLookingForGigs() {
        BasicBottomSheets.create(
            R.raw.look, 0, R.string.looking_for_gigs, R.string.looking_for_a_gig_to_add, 0, 0, 0,
            R.string.close, 0, null, {}, BasicBottomSheetDialogFragment.Companion.LoopCount.INFINITE
        ).show(fragmentManager, "BasicBottomsheetDialog")
    }

    /**
     * Second-line copy of onBlockAddressLine1LongClick, with the same eligibility check and the
     * same one-time confirmation.
     */
    private fun onBlockAddressLine2LongClick(location: BasicLocation?, block: Block) {
        if (block.resolveAddress(location)?.isComplete == true) {
            if (!isVehicleEligible(block)) {
                showLargerVehicleRequired(block)
                return
            }
            val isClosestPickup = block.hasZoneLocations()
            val address = block.resolveAddress(location)
            val fragment = AddressFragment()
            val bundle = Bundle()
            bundle.putInt("AddressFragment.GigId", 0)
            bundle.putBoolean("AddressFragment.IsPickup", true)
            bundle.putBoolean("AddressFragment.IsClosestPickup", isClosestPickup)
            bundle.putBoolean("AddressFragment.IsBlock", true)
            bundle.putSerializable("AddressFragment.Address", address)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "AddressFragment")
            if (block.vehicleSizeDescriptor != null && !isBlockConfirmationShown) {
                showLargeVehicleConfirmation(block)
            }
        }
    }

    /**
     * An empty category list on the block accepts any vehicle. Otherwise the driver's vehicle
     * category must be in that list. For example, a block listing two categories rejects a driver
     * whose vehicle category is missing or a third one.
     */
    fun isVehicleEligible(block: Block): Boolean {
        val category = preferenceStore.vehicle?.specs?.category
        return block.requiredVehicleTypes.isEmpty() ||
            category != null && block.requiredVehicleTypes.any { it.name == category.name }
    }

    /**
     * Handles a single start requirement: a confirmation sheet for a long route or an early
     * pickup, and a detail sheet for a certification. Null, or any other value, starts the gig
     * directly. In the two confirmation sheets the confirm action dismisses the sheet and then
     * calls startGig.
     */
    fun handleRequirement(requirement: Requirement?) {
        when (requirement) {
            Requirement.LONG_ROUTE -> {
                // The !! calls require a bound route. The gig count and estimated arrival go into
                // the long-route sheet.
                val gigCount = driverRoute!!.consolidationIds.size
                val estimatedArrival = driverRoute!!.lastArrival
                val bundle = Bundle()
                bundle.putInt("LongRouteConfirmationFragment.Gigs", gigCount)
                bundle.putSerializable("LongRouteConfirmationFragment.EstArrival", estimatedArrival)
                // The multi-requirement flag is false because showStartRequirements sends two or
                // more requirements to the combined requirements sheet instead.
                bundle.putBoolean("LongRouteConfirmationFragment.MultiRequirement", false)
                val fragment = LongRouteConfirmationFragment()
                fragment.arguments = bundle
                fragment.setStartListener {
                    fragment.dismiss()
                    startGig()
                }
                fragment.setTargetFragment(homeFragment, 19)
                fragment.show(fragmentManager, "LongRouteConfirmationFragment")
            }

            Requirement.EARLY_PICKUP -> {
                // Both !! calls require a pickup time and an early-arrival minutes value. The time
                // derived from them is formatted with "h:mm aa" for the warning.
                val pickupTime = stopDetail?.earliestPickupTime!!
                val earlyMinutes = stopDetail?.getGig()?.earlyArrivalTimeLimit!!
                val earliestArrival = pickupTime.minusMinutes(earlyMinutes)
                val pickupTimeText = DateTimeFormat.forPattern("h:mm aa").print(earliestArrival)
                val bundle = Bundle()
                bundle.putString("EarlyArrivalWarningFragment.PickupTime", pickupTimeText)
                bundle.putBoolean("EarlyArrivalWarningFragment.MultiRequirement", false)
                val fragment = EarlyArrivalWarningFragment()
                fragment.arguments = bundle
                fragment.setStartListener {
                    fragment.dismiss()
                    startGig()
                }
                fragment.show(fragmentManager, "EarlyArrivalWarningFragment")
            }

            // Certification requirements open the detail sheet and do not start the gig from here.
            Requirement.ECO_FRIENDLY -> showCertificationDetail(DeliveryCertification.ECO_FRIENDLY)
            Requirement.JOB_SITE_CERT_REQUIRED -> showCertificationDetail(DeliveryCertification.JOB_SITE_CERT_REQUIRED)
            Requirement.EXTRA_EQUIPPED -> showCertificationDetail(DeliveryCertification.EXTRA_EQUIPPED)
            Requirement.TRAILER_REQUIRED -> showCertificationDetail(DeliveryCertification.TRAILER_REQUIRED)
            Requirement.HITCH_REQUIRED -> showCertificationDetail(DeliveryCertification.HITCH_REQUIRED)
            Requirement.THRESHOLD_DELIVERY -> showCertificationDetail(DeliveryCertification.THRESHOLD_DELIVERY)
            else -> startGig()
        }
    }

    /**
     * Builds the detail sheet for one certification through the factory, with the home fragment as
     * target for its result.
     */
    private fun showCertificationDetail(certification: DeliveryCertification) {
        val fragment = CertificationDetailFragment.newInstance(certification, true)
        fragment.setTargetFragment(homeFragment, 1002)
        fragment.show(fragmentManager, "CertDetailFragment")
    }

    /**
     * Sets up the block's start control. For a block not yet started, the start button is shown
     * only when start is allowed, and otherwise a disabled hint explains why. A started block that
     * is not checked in shows a check-in hint. Any other case, including no block at all, shows
     * the looking-for-gigs row. bindStop calls this after filling the block panel.
     */
    fun setupBlockStartButton() {
        val currentBlock = this.block
        if (currentBlock != null && !currentBlock.hasBlockStarted()) {
            binding.ccLookingForGigs.visibility = View.GONE
            // The click reads this.block when it fires, so a later bindStop changes which block is
            // started.
            binding.ccStartButton.setOnClickListener(DebouncedClickListener {
                (presenter as HomePresenterImpl).startBlockOnRoute()
            })
            val blockToCheck = this.block
            // Asks BlockTextUtils whether the driver is at the pickup, using the last known
            // location converted with LocationMapper, or null when there is none.
            val isAtPickup = if (blockToCheck != null) {
                val lastLocation = location.getLocation()
                BlockTextUtils.isAtPickup(blockToCheck, if (lastLocation != null) LocationMapper.toBasicLocation(lastLocation) else null)
            } else {
                false
            }
            if (!isAtPickup) {
                // The before-arrival gate defaults to true. When the preference is false, the
                // driver can start away from the pickup, subject only to the start window below.
                if (preferenceStore.blockBeforeArrival) {
                    // A block with no zone asks the driver to arrive at the pickup. A block with a
                    // zone asks the driver to drive to it.
                    val messageRes = if (this.block?.zone == null) {
                        R.string.arrive_at_pickup_to_start_block
                    } else {
                        R.string.drive_to_zone_to_start_block
                    }
                    var message: String = context.getString(messageRes)
                    val blockToStart = this.block
                    // Outside the start window a second hint is built, naming the block's start
                    // time in "h:mm".
                    if (blockToStart != null && !blockToStart.isWithinStartWindow()) {
                        val doNotArriveEarlier = context.getString(
                            R.string.do_not_arrive_earlier,
                            DateTimeFormat.forPattern("h:mm").print(this.block!!.getScheduleStartTime())
                        )
                        val disposable = blockDisposable
                        // Stops a timer left from an earlier call before starting a new one, so
                        // that two timers never fight over the same text.
                        if (disposable != null && !disposable.isDisposed) {
                            blockDisposable!!.dispose()
                            blockDisposable = null
                        }
                        // Alternates the disabled start text between the two hints every three seconds.
                        blockDisposable = Observable.interval(3L, 3L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Compares the current text with message to choose the other hint.
                                // The text is set to message right after subscribing, so it reads
                                // message at 0 s, the do-not-arrive-earlier hint at 3 s, and
                                // message again at 6 s.
                                binding.ccStartButtonDisabledText.text =
                                    if (binding.ccStartButtonDisabledText.text == message) doNotArriveEarlier else message
                            }, {})
                    }
                    binding.ccStartButtonDisabledText.text = message
                    // Selecting the text view lets a text view set up for marquee scroll a long
                    // hint. The same is done for the other marquee texts.
                    binding.ccStartButtonDisabledText.isSelected = true
                    binding.ccStartButtonDisabled.visibility = View.VISIBLE
                    binding.ccStartButton.visibility = View.GONE
                    return
                }
            }
            val startableBlock = this.block
            // At the pickup, or with the gate off, a block inside its start window gets the live
            // button, and the start animation plays after the button's next layout pass.
            if (startableBlock != null && startableBlock.isWithinStartWindow()) {
                binding.ccStartButtonDisabled.visibility = View.GONE
                binding.ccStartButton.visibility = View.VISIBLE
                binding.ccStartButton.requestLayout()
                binding.ccStartButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.ccStartButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.startBlockAnimator.playAnimation()
                    }
                })
                return
            }
            // At the pickup, or with the gate off, but before the start window, the hint tells the
            // driver when starting becomes possible.
            binding.ccStartButtonDisabledText.text = context.getString(
                R.string.you_will_be_able_to_start,
                DateTimeFormat.forPattern("h:mm").print(this.block!!.getScheduleStartTime())
            )
            binding.ccStartButtonDisabledText.isSelected = true
            binding.ccStartButtonDisabled.visibility = View.VISIBLE
            binding.ccStartButton.visibility = View.GONE
            return
        }
        val startedBlock = this.block
        // Only an explicit false counts as not checked in. A null check-in state falls through to
        // the looking-for-gigs row.
        if (if (startedBlock != null) startedBlock.hasCommitmentConfirmedEvent() == false else false) {
            binding.ccStartButtonDisabledText.text = context.getString(R.string.check_in_at_location_period)
            binding.ccStartButtonDisabledText.isSelected = true
            binding.ccStartButtonDisabled.visibility = View.VISIBLE
            binding.ccStartButton.visibility = View.GONE
            return
        }
        binding.ccLookingForGigs.visibility = View.VISIBLE
        binding.ccStartButtonDisabled.visibility = View.GONE
        binding.ccStartButton.visibility = View.GONE
        binding.ccLookingForGigs.setOnClickListener(DebouncedClickListener { showLookingForGigs() })
    }

    /**
     * True when the current pickup stop is past its window for its gig details, or when the stored
     * ETA pickup state is ETA_PAST_END_TIME. The second test does not check the stop type, so a
     * delivery stop can also return true.
     */
    fun isPastPickupWindow(): Boolean {
        val currentStop = stopDetail
        val isPastWindow = if (currentStop != null && currentStop.isPickup) {
            val stop = driverRoute!!.stops[stopDetail!!.index]
            stop.isArriveByOrNowCloseToPickupWindow(preferenceStore.getGigDetails(stopDetail?.gigIds ?: emptyList()))
        } else {
            false
        }
        val expectation = preferenceStore.etaExpectation
        val isPastEndTime = EtaPickupStates.ETA_PAST_END_TIME == expectation?.expectationType
        return isPastWindow || isPastEndTime
    }

    /**
     * Sheet announcing that a gig was added to the driver, with a single view-gig button and no
     * looping animation.
     */
    fun showGigFoundSheet() {
        BasicBottomSheets.create(
            R.drawable.ic_delivery_complete_xxlg, R.color.primaryDark, R.string.we_found_a_gig,
            R.string.a_gig_has_been_added, 0, R.string.view_gig, 0, 0, 0, {}, null,
            BasicBottomSheetDialogFragment.Companion.LoopCount.NONE
        ).show(fragmentManager, "BasicBottomsheetDialog")
    }

    /**
     * Does nothing unless the stop exists and the phone number is not blank. The name comes from
     * the gig's pickup contact for a pickup stop, or from the delivery contact otherwise, and
     * falls back to "Unknown".
     */
    fun showContact(detail: StopDetail?, phoneNumber: String?) {
        if (!phoneNumber.isNullOrBlank() && detail != null) {
            var fullName = "Unknown"
            if (detail.isPickup) {
                val name = detail.getContact(true)?.name
                if (name != null) {
                    fullName = name
                }
            } else {
                val name = detail.getContact()?.name
                if (name != null) {
                    fullName = name
                }
            }
            val fragment = ContactFragment()
            val bundle = Bundle()
            bundle.putString("ContactFragment.FullName", fullName)
            bundle.putString("ContactFragment.PhoneNumber", phoneNumber)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "ContactFragment")
        }
    }

    /**
     * The tag lookup keeps a second copy from opening while one is already showing. The sheet is
     * opened with confirm-on-click off, and the flag is set so the address handlers do not offer
     * it again for this block.
     */
    fun showLargeVehicleConfirmation(block: Block) {
        if (fragmentManager.findFragmentByTag("BlockLargeVehicleConfirmationBottomSheet") == null) {
            val sheet = BlockLargeVehicleConfirmationBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("arg_block", block)
            bundle.putBoolean("arg_confirm_on_click", false)
            sheet.arguments = bundle
            sheet.show(fragmentManager, "BlockLargeVehicleConfirmationBottomSheet")
            isBlockConfirmationShown = true
        }
    }

    /**
     * Opens only when no sheet with this tag is showing. The block is passed so that the sheet can
     * describe its vehicle requirement.
     */
    fun showLargerVehicleRequired(block: Block) {
        if (fragmentManager.findFragmentByTag("BlockLargerVehicleRequiredBottomSheet") == null) {
            val sheet = BlockLargerVehicleRequiredBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("arg_block", block)
            sheet.arguments = bundle
            sheet.show(fragmentManager, "BlockLargerVehicleRequiredBottomSheet")
        }
    }

    /**
     * Finds the gig that sets the current stop's pickup window and opens a warning naming its
     * window end in "h:mm aa", or the current time when the gig has no window end. When no gig is
     * found, nothing opens. The sheet cannot be cancelled, so it closes only through its confirm
     * action.
     */
    fun showPickupWindowWarning() {
        val currentStop = stopDetail
        if (currentStop == null || currentStop.isPickup) {
            val stop = driverRoute!!.stops[stopDetail!!.index]
            val gigs = preferenceStore.getGigDetails(stopDetail?.gigIds ?: emptyList())
            val gigDetail = stop.getEarliestPickupWindowGigDetail(gigs)
            if (gigDetail != null) {
                val windowEnd = gigDetail.pickupWindowEnd
                val localWindowEnd = windowEnd?.withZone(DateTimeZone.getDefault()) ?: DateTime()
                val pickupTime = DateTimeFormat.forPattern("h:mm aa").print(localWindowEnd)
                val bundle = Bundle()
                bundle.putString("PickupWindowWarningFragment.PickupTime", pickupTime)
                val fragment = PickupWindowWarningFragment()
                fragment.arguments = bundle
                fragment.isCancelable = false
                fragment.setOnContactClickListener { onPickupWindowConfirmed(fragment) }
                fragment.show(fragmentManager, "PickupWindowWarningFragment")
            }
        }
    }

    /**
     * Hides both panels and plays a transition on the transition view. For HIDE_LOADING it instead
     * brings back the panel that fits the stored route, active when its gigs have started and
     * start otherwise, and hides the transition view. That restore happens only after a bindStop,
     * because the route is read through the lateinit preferenceStore.
     */
    fun showStopTransition(type: StopTransitionView.Type, message: String?) {
        binding.stopTransitionView.invalidate()
        binding.activeLayout.visibility = View.GONE
        binding.startLayout.visibility = View.GONE
        binding.stopTransitionView.visibility = View.VISIBLE
        if (type == StopTransitionView.Type.HIDE_LOADING) {
            if (this::presenter.isInitialized) {
                val route = preferenceStore.getDriverRoute()
                val gigs = preferenceStore.getGigDetails(route?.gigIds ?: emptyList()) ?: emptyList()
                if (route != null && route.isStarted(gigs)) {
                    binding.activeLayout.visibility = View.VISIBLE
                } else {
                    binding.startLayout.visibility = View.VISIBLE
                }
            }
            binding.stopTransitionView.visibility = View.GONE
        }
        binding.stopTransitionView.showTransition(type, true, message)
    }

    /**
     * When navigation is required and its terms have not been accepted, it asks the home fragment
     * to show the ETA permission screen and stops there. Otherwise it records a gig-started event
     * for each gig on the stop, clears the stored current stop id, and lets the presenter start
     * the gig.
     */
    fun startGig() {
        val isNavigationRequired = preferenceStore.forceAcceptance
        val applicationContext = context.applicationContext
        if (!NavigationApi.areTermsAccepted(applicationContext as Application) && isNavigationRequired) {
            Log.d("ActiveRouteCardView", "startGig: Navigation requirement")
            (presenter as HomePresenterImpl).homeFragment?.showPermissionDialog("PermissionFragment.Eta", true)
            return
        }
        Log.d("ActiveRouteCardView", "startGig: Navigation allowed")
        val currentStop = stopDetail
        if (currentStop != null) {
            val gigDetails = currentStop.getGigDetails()
            if (gigDetails != null) {
                for (gigDetail in gigDetails) {
                    analyticsHolder.trackGigStarted(gigDetail.id)
                }
            }
        }
        preferenceStore.setCurrentStopId("")
        (presenter as HomePresenterImpl).enrouteToPickupController(driverRoute?.gigIds ?: emptyList(), true)
    }

    /**
     * Main entry point. Every call replaces all stored state and redraws the card. With a route,
     * or with no block, it shows the start panel when the route's gigs have not started and the
     * active stop panel otherwise. Only a block without a route reaches the committed-capacity
     * panel.
     */
    fun bindStop(
        stopDetail: StopDetail?,
        driverRoute: DriverRoute?,
        block: Block?,
        presenter: HomePresenter,
        checkGeoFenceUseCase: CheckGeoFenceUseCase,
        location: LocationProvider,
        profileStore: OffersCache,
        preferenceStore: PreferencesHolder,
        appDataStore: AppDataStore,
        activeRouteViewRepository: RouteViewActionRepository
    ) {
        // Stops the previous block hint timer first, so that it cannot overwrite the text of a
        // panel being rebuilt.
        val disposable = blockDisposable
        if (disposable != null && !disposable.isDisposed) {
            blockDisposable!!.dispose()
            blockDisposable = null
        }
        this.stopDetail = stopDetail
        this.driverRoute = driverRoute
        this.presenter = presenter
        // Compared before the block field is overwritten. Any change of id, including to or from
        // null, allows the large-vehicle confirmation again.
        if (this.block?.blockId != block?.blockId) {
            isBlockConfirmationShown = false
        }
        this.block = block
        this.checkGeoFenceUseCase = checkGeoFenceUseCase
        this.location = location
        this.profileStore = profileStore
        this.preferenceStore = preferenceStore
        this.appDataStore = appDataStore
        this.activeRouteViewRepository = activeRouteViewRepository
        val analytics = this.analyticsHolder
        if (block == null || this.driverRoute != null) {
            binding.committedCapacityLayout.visibility = View.GONE
            val route = this.driverRoute
            if (route != null) {
                val routeGigIds = route.gigIds
                val routeGigs = this.preferenceStore.getGigDetails(routeGigIds ?: emptyList())
                // Uses the route's gig details from the preference store to decide whether any
                // part of the route has started. If it has not, the start panel is drawn and the
                // method returns early.
                if (!route.isStarted(routeGigs ?: emptyList())) {
                    val gigDetails = this.stopDetail?.getGigDetails()
                    // The !! requires a stop with a gig list whenever an unstarted route is bound.
                    for (gigDetail in gigDetails!!) {
                        analytics.trackStartCardViewed(gigDetail.id)
                    }
                    binding.startLayout.visibility = View.VISIBLE
                    binding.activeLayout.visibility = View.GONE
                    // Leaves the transition view visible while its animation is still running, so
                    // the start panel does not cut it off.
                    if (!binding.stopTransitionView.binding.animationView.isAnimating) {
                        binding.stopTransitionView.visibility = View.GONE
                    }
                    // The start-by time comes from the stop, adjusted by the profile's start
                    // buffer. With no time, the label reads "start now" and the time view is made
                    // INVISIBLE, so it keeps its space in the layout.
                    val startBy = this.stopDetail?.startTime
                    if (startBy == null) {
                        binding.startByTextview.text = context.getString(R.string.start_now)
                        binding.startByTextview.visibility = View.VISIBLE
                        binding.startTimeTextview.visibility = View.INVISIBLE
                    } else {
                        binding.startByTextview.text = context.getString(R.string.start_by)
                        binding.startByTextview.visibility = View.VISIBLE
                        binding.startTimeTextview.text = DateTimeFormat.forPattern("h:mm").print(startBy)
                        binding.startTimeTextview.visibility = View.VISIBLE
                    }
                    binding.routeStartTitleTextview.text = startTitle
                    binding.routeStartTitleTextview.isSelected = true
                    // The subscription is not kept, so it is not cancelled by a later bind. The
                    // count is written when it arrives.
                    Single.fromCallable { stopsLeft }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { stops -> binding.startGigNumberTextview.text = stops.toString() }
                    // The step text's plural follows the stop's gig count, while the helper text
                    // and the button follow the route's consolidation count.
                    binding.startStepTextview.text = context.resources.getQuantityString(
                        R.plurals.start_gig,
                        this.stopDetail?.getGigDetails()?.size ?: 0
                    )
                    binding.routeStartHelperTextview.text = context.resources.getQuantityString(
                        R.plurals.start_gig_helper1,
                        this.driverRoute?.consolidationIds?.size ?: 0,
                        Integer.valueOf(this.driverRoute?.consolidationIds?.size ?: 0)
                    )
                    binding.startGigButton.text = context.resources.getQuantityString(
                        R.plurals.start_gig,
                        this.driverRoute?.consolidationIds?.size ?: 0
                    )
                    binding.startGigButton.setOnClickListener(DebouncedClickListener { onStartGigClicked() })
                    val home = homeFragment
                    if (home != null) {
                        // Asks the home fragment to update its map padding after the start panel
                        // is shown.
                        home.updateMapCamera()
                    }
                    return
                }
            }
            binding.startLayout.visibility = View.GONE
            binding.activeLayout.visibility = View.VISIBLE
            val stepStop = this.stopDetail
            // Return takes priority over the pickup/deliver label, so a return stop always shows
            // "RETURN".
            binding.stepTextview.text = if (stepStop != null && stepStop.isReturn()) {
                "RETURN"
            } else {
                val pickupStop = this.stopDetail
                if (pickupStop != null && pickupStop.isPickup) "PICKUP" else "DELIVER"
            }
            val arriveStop = this.stopDetail
            // Label for a pickup: pickup-by once the window has passed, pickup-at for a fixed
            // pickup time over all the route's gig details, arrive-by when a time is known, and
            // plain pick-up otherwise. A delivery shows arrive-by only when its route stop has an
            // arrive-by time.
            val arriveByText = if (arriveStop != null && arriveStop.isPickup) {
                if (isPastPickupWindow()) {
                    context.getString(R.string.pickup_by)
                } else {
                    val stop = this.driverRoute!!.stops[this.stopDetail!!.index]
                    val gigs = this.preferenceStore.getGigDetails(this.driverRoute?.gigIds ?: emptyList())
                    if (stop.isArriveByEarlier(gigs)) {
                        context.getString(R.string.pickup_at)
                    } else if (time != null) {
                        context.getString(R.string.arrive_by)
                    } else {
                        context.getString(R.string.pick_up)
                    }
                }
            } else {
                if (this.driverRoute!!.stops[this.stopDetail!!.index].estimatedArrivalTime != null) {
                    context.getString(R.string.arrive_by)
                } else {
                    context.getString(R.string.arrive)
                }
            }
            binding.arriveByTextview.text = arriveByText
            binding.arriveByTextview.visibility = View.VISIBLE
            binding.estimatedTimeTextview.visibility = View.VISIBLE
            binding.estimatedTimeTextview.text = timeString
            if (isPastPickupWindow()) {
                this.stopDetail?.isReturn()
            }
            // A time that is not today also shows its date as abbreviated weekday, month and day.
            // Otherwise the date view is hidden.
            if (!TimeUtils.isToday(time)) {
                binding.estimatedDateTextview.visibility = View.VISIBLE
                val stopTime = time
                binding.estimatedDateTextview.text =
                    if (stopTime == null) null else DateTimeFormat.forPattern("EEE MMM d").print(stopTime)
            } else {
                binding.estimatedDateTextview.visibility = View.GONE
            }
            setupEtaViews(this.stopDetail)
            // Deadline pills apply to delivery stops and to any stop past its cutoff. The checks
            // below run in priority order: cutoff first, then a missed deadline, then the
            // closes-soon check.
            if ((stopDetail != null && !stopDetail.isPickup || stopDetail != null && stopDetail.getGig().pickupWindowEnd?.isBeforeNow == true) && stopDetail != null) {
                val gigDetail = stopDetail.getGig()
                val deadline = gigDetail.deliveryDeadline
                if (deadline != null && deadline.length != 0) {
                    // The ETA arrival timestamp, or an empty string without an expectation, is
                    // what isPastDeadline compares with the deadline.
                    val etaArrival = this.preferenceStore.etaExpectation?.etaTimestamp ?: ""
                    val gigDeadline = gigDetail.deliveryDeadline
                    if (stopDetail.getGig().pickupWindowEnd?.isBeforeNow == true) {
                        val closesAt = TimeUtils.formatTime(gigDetail.pickupWindowEnd)
                        val pillText = " " + resources.getString(R.string.closes_at) + " " + closesAt
                        // Error colors mark a passed cutoff, and tapping opens the cutoff sheet in
                        // its within-hour form.
                        closesByState.value = ClosesByPillState(pillText, R.color.errorDark, R.color.errorLighter)
                        binding.closesByPill.visibility = View.VISIBLE
                        binding.closesByPill.setOnClickListener { showCutoffWithinHour(closesAt) }
                    } else if (TimeUtils.isPastDeadline(gigDeadline, etaArrival)) {
                        val deadlineTime = TimeUtils.formatTime(gigDeadline)
                        val pillText = deadlineTime + " " + resources.getString(R.string.deadline)
                        // Alert colors mark an ETA that misses the deadline, and tapping opens the
                        // cutoff sheet in its outside-hour form with the deadline time.
                        closesByState.value = ClosesByPillState(pillText, R.color.alertDark, R.color.alertLighter)
                        binding.closesByPill.visibility = View.VISIBLE
                        binding.closesByPill.setOnClickListener { showCutoffOutsideHour(deadlineTime) }
                    } else {
                        setupClosesSoonPill(stopDetail)
                    }
                } else {
                    setupClosesSoonPill(stopDetail)
                }
            } else {
                binding.closesByPill.visibility = View.GONE
                binding.closesByPill.setOnClickListener(null)
            }
            binding.routeTitleTextview.text = this.stopDetail?.getTitle()
            binding.routeTitleTextview.isSelected = true
            binding.routeAddressLine1Textview.text = this.stopDetail?.getAddress()?.activeAddressLine1
            // Returning true consumes the long click, so a regular click set by
            // setAddressRegularOnClick does not also fire.
            binding.routeAddressLine1Textview.setOnLongClickListener {
                onAddressLine1LongClick()
                true
            }
            binding.routeAddressLine2Textview.text = this.stopDetail?.getAddress()?.activeAddressLine2
            binding.routeAddressLine2Textview.setOnLongClickListener {
                onAddressLine2LongClick()
                true
            }
            Single.fromCallable { stopsLeft }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { stops -> binding.gigNumberTextview.text = stops.toString() }
            binding.navigationButton.setOnClickListener(DebouncedClickListener { onNavigationClicked() })
            val contactStop = this.stopDetail
            val phoneNumber = if (contactStop != null) contactStop.getContact()?.number else null
            // The contact button is enabled only for a non-empty phone number. The click reads the
            // number again from the stop stored at click time.
            binding.contactButton.isEnabled = !(phoneNumber == null || phoneNumber.length == 0)
            binding.contactButton.setOnClickListener(DebouncedClickListener {
                showContact(this.stopDetail, this.stopDetail?.getContact()?.number)
            })
            // Runs the geofence check for the current stop in the main-thread coroutine scope
            // after the panel has been filled.
            checkGeofence()
            val gigIds = this.stopDetail?.gigIds ?: ArrayList()
            val consolidationIds = this.stopDetail?.consolidationIds ?: ArrayList()
            val deliveryStop = this.stopDetail
            val isDelivery = deliveryStop != null && !deliveryStop.isPickup
            val arrivedStop = this.stopDetail
            val hasArrived = arrivedStop != null && arrivedStop.hasArrived()
            val accessKeys = this.preferenceStore.getAccessKeys()
            // The stored access keys are keyed by gig id. The first of the stop's gig ids that has
            // keys supplies the key list shown for this stop.
            val accessKeyGigIds: Collection<Int> = accessKeys?.keys ?: ArrayList<Int>()
            val matchingGigIds = accessKeyGigIds.intersect(gigIds)
            val stopAccessKeys = if (!matchingGigIds.isEmpty() && accessKeys != null) accessKeys[matchingGigIds.first()] else null
            // The key button is shown only on delivery stops whose matching key list is not empty.
            // A missing stop id leaves the button as it was.
            if (stopAccessKeys != null && !stopAccessKeys.isEmpty() && isDelivery) {
                val stopId = this.stopDetail?.stopId
                if (stopId != null) {
                    val home = homeFragment
                    // The access-key intro is offered only while fewer than three stop ids have
                    // been recorded as seen.
                    if (home != null && home.preferenceStore.getSeenAccessKeyStopIds().size < 3) {
                        val hasSeenKeyStop = home.preferenceStore.getSeenAccessKeyStopIds().any { seenStopId ->
                            Log.d("PreferenceStore", "Has Seen Key Stop ID: $seenStopId, Looking for Stop ID: $stopId")
                            seenStopId == stopId
                        }
                        val seenBinding = home.binding as HomeFragmentBinding?
                        // The access key intro stays up while it is still on screen, even for a seen stop.
                        if (!hasSeenKeyStop || seenBinding != null && seenBinding.accessKeyFtueLayout.visibility == View.VISIBLE) {
                            (home.binding as HomeFragmentBinding?)?.accessKeyFtueLayout?.visibility = View.VISIBLE
                            val ftueButton = (home.binding as HomeFragmentBinding?)?.accessKeyFtueButton
                            // This opens the home fragment's own access-key sheet, not this view's
                            // showAccessKeySheet.
                            val onFtueClick = { home.showAccessKeySheet(hasArrived, gigIds, consolidationIds) }
                            ftueButton?.setOnClickListener(DebouncedClickListener(onFtueClick))
                            val homePreferences = home.preferenceStore
                            val seenStopIds = homePreferences.getSeenAccessKeyStopIds()
                            val editor = homePreferences.getPreferences().edit()
                            // Saves the seen set with this stop added. Once a third distinct stop
                            // is stored, the size check above stops the intro for any later stop.
                            editor.putStringSet("Preferences.Access.Key.Ftue", seenStopIds + stopId)
                            editor.apply()
                        }
                    }
                    binding.keyButton.visibility = View.VISIBLE
                    binding.keyButton.setOnClickListener { showAccessKeySheet(hasArrived, gigIds, consolidationIds) }
                }
            } else {
                binding.keyButton.visibility = View.GONE
            }
            binding.activeLayout.visibility = View.VISIBLE
            binding.startLayout.visibility = View.GONE
            binding.stopTransitionView.visibility = View.GONE
            return
        }
        // A null block id is logged as 0. The view event goes to three analytics managers, with
        // block properties added when the mapper produced block info.
        val blockId = block.blockId ?: 0
        val analyticsBlock = this.block
        val blockInfo = if (analyticsBlock != null) {
            val category = this.preferenceStore.vehicle?.specs?.category
            // Block info combines the block with the driver's vehicle category and the profile's
            // vehicle types.
            BlockAnalyticsMapper.create(analyticsBlock, category, this.profileStore.profile?.vehicles)
        } else {
            null
        }
        val bundles = ArrayList<Bundle>()
        val eventBundle = BundleFactory.create("event_action", "viewBlockCard", "event_category", "performGig")
        eventBundle.putInt("block_id", blockId)
        bundles.add(eventBundle)
        val managers = arrayListOf(Manager.APPSFLYER, Manager.TALRADOR, Manager.FIREBASE)
        val properties = HashMap<String, Any>()
        properties["block_id"] = blockId
        if (blockInfo != null) {
            analytics.putBlockProperties(properties, blockInfo)
        }
        analytics.analyticsLogger?.logEvent("perform_gig_view_block_card", bundles, managers, properties)
        binding.startLayout.visibility = View.GONE
        binding.activeLayout.visibility = View.GONE
        binding.committedCapacityLayout.visibility = View.VISIBLE
        // The !! is safe on this path because only a non-null block reaches it.
        binding.ccBlockTimesTextview.text = TimeUtils.formatBlockTimes(this.block!!)
        // The chip marks a block whose times were updated. It is hidden again below once the block
        // has started.
        binding.ccTimeUpdatedChip.visibility = if (this.block?.hasBeenUpdatedSinceCommitment() == true) View.VISIBLE else View.GONE
        binding.ccTitleTextview.text = this.block?.getDisplayName() ?: context.getString(R.string.scheduled_block)
        binding.ccTitleTextview.isSelected = true
        // The presenter supplies the start location that the address-line text helpers use.
        val startLocation = location.getLocation()?.let { LocationMapper.toBasicLocation(it) }
        val line1Block = this.block
        binding.ccRouteAddressLine1Textview.text =
            if (line1Block != null) BlockTextUtils.getAddressLine1(line1Block, context, startLocation) else null
        val line2Block = this.block
        binding.ccRouteAddressLine2Textview.text =
            if (line2Block != null) BlockTextUtils.getAddressLine2(line2Block, context, startLocation) else null
        // A started block hides its arrive time, label and updated chip. The arrive time text is
        // still set below, but it stays hidden.
        if (this.block?.hasBlockStarted() == true) {
            binding.ccArriveTimeTextview.visibility = View.GONE
            binding.ccArriveByTextview.visibility = View.GONE
            binding.ccTimeUpdatedChip.visibility = View.GONE
        }
        val arriveTime = this.block?.getArriveTime()
        binding.ccArriveTimeTextview.text =
            if (arriveTime == null) null else DateTimeFormat.forPattern("h:mm").print(arriveTime)
        setupBlockStartButton()
        val currentBlock = this.block
        if (currentBlock != null) {
            var pickupLocation: BasicLocation? = null
            // For a block using the closest pickup, the zone's addresses become candidate
            // locations, with 0.0 for a missing coordinate. The candidate closest to the last
            // known location is used, then the first candidate, and null when the zone has no
            // addresses.
            if (currentBlock.hasZoneLocations()) {
                val addresses = currentBlock.zone?.pickupLocations
                if (addresses != null) {
                    val zoneLocations = addresses.map { zoneAddress ->
                        BasicLocation(
                            zoneAddress.latitude ?: 0.0,
                            zoneAddress.longitude ?: 0.0,
                            city = zoneAddress.address?.city,
                            state = zoneAddress.address?.state,
                            friendlyName = zoneAddress.friendlyName
                        )
                    }
                    val lastKnownLocation = location.getLocation()?.let { LocationMapper.toBasicLocation(it) }
                    pickupLocation = if (lastKnownLocation != null) {
                        Block.findClosestLocation(lastKnownLocation, zoneLocations) ?: zoneLocations.firstOrNull()
                    } else {
                        zoneLocations.firstOrNull()
                    }
                }
            }
            // The long-click handlers keep the pickup location and block worked out during this
            // bind, not whatever is stored when they fire.
            binding.ccRouteAddressLine1Textview.setOnLongClickListener {
                onBlockAddressLine1LongClick(pickupLocation, currentBlock)
                true
            }
            binding.ccRouteAddressLine2Textview.setOnLongClickListener {
                onBlockAddressLine2LongClick(pickupLocation, currentBlock)
                true
            }
            // Without a valid pickup address the navigation button is hidden and the three bottom
            // controls get an 8 dp end margin instead. At density 2.625 that is 8 × 2.625 = 21 px.
            if (currentBlock.resolveAddress(pickupLocation)?.isComplete != true) {
                binding.ccNavigationButton.visibility = View.GONE
                val startButtonParams = binding.ccStartButton.layoutParams as ViewGroup.MarginLayoutParams
                val disabledButtonParams = binding.ccStartButtonDisabled.layoutParams as ViewGroup.MarginLayoutParams
                val lookingForGigsParams = binding.ccLookingForGigs.layoutParams as ViewGroup.MarginLayoutParams
                startButtonParams.marginEnd = (context.resources.displayMetrics.density * 8.0f).roundToInt()
                disabledButtonParams.marginEnd = (context.resources.displayMetrics.density * 8.0f).roundToInt()
                lookingForGigsParams.marginEnd = (context.resources.displayMetrics.density * 8.0f).roundToInt()
                binding.ccStartButton.layoutParams = startButtonParams
                binding.ccStartButtonDisabled.layoutParams = disabledButtonParams
                binding.ccLookingForGigs.layoutParams = lookingForGigsParams
            } else {
                // The navigation click handler receives this view, the chosen pickup location and
                // the block.
                binding.ccNavigationButton.setOnClickListener(BlockNavigationClickListener(this, pickupLocation, currentBlock))
            }
        }
        val checkedBlock = this.block
        if (checkedBlock != null && checkedBlock.requiredVehicleTypes.isNotEmpty()) {
            // Opens the larger-vehicle sheet once per block id, treating a null id as -1. Binding
            // block 7 shows it and stores 7, so rebinding block 7 does not show it again.
            if (lastBlockId != (checkedBlock.blockId ?: -1) && !isVehicleEligible(checkedBlock)) {
                showLargerVehicleRequired(checkedBlock)
                lastBlockId = checkedBlock.blockId
                return
            }
        }
    }

    /**
     * The coroutine reads stopDetail when it runs on the main dispatcher, not when it is launched.
     */
    private fun checkGeofence() {
        scope.launch {
            location.getLocation()?.let { checkGeoFenceUseCase(LatLng(it.latitude, it.longitude)) }
        }
    }

    /**
     * Gives all four address lines, on the active and block panels, the same regular click action
     * through ClickUtils. Long clicks stay as bindStop set them.
     */
    fun setAddressRegularOnClick(function: () -> Unit) {
        ClickUtils.setOnSafeClickListener(binding.routeAddressLine1Textview) { function() }
        ClickUtils.setOnSafeClickListener(binding.routeAddressLine2Textview) { function() }
        ClickUtils.setOnSafeClickListener(binding.ccRouteAddressLine1Textview) { function() }
        ClickUtils.setOnSafeClickListener(binding.ccRouteAddressLine2Textview) { function() }
    }

    /**
     * Gathers the stop's certification requirements, a long-route requirement, and an early-pickup
     * requirement. With none it starts the gig. With one it handles that requirement. With two or
     * more, for example a trailer requirement on a long route, it opens the combined requirements
     * sheet for the route.
     */
    fun showStartRequirements() {
        val requirements = ArrayList<Requirement>()
        requirements.addAll(consolidationRequirements)
        if (driverRoute!!.isLongRoute()) {
            requirements.add(Requirement.LONG_ROUTE)
        }
        val currentStop = stopDetail
        if (currentStop != null) {
            val gigDetail = currentStop.getGig()
            if (gigDetail != null) {
                // The !! requires an early-arrival minutes value whenever the stop has a gig
                // detail. A value of -1 skips the early-pickup check.
                val earlyMinutes = gigDetail.earlyArrivalTimeLimit!!
                val pickupTime = stopDetail?.earliestPickupTime
                if (pickupTime != null && earlyMinutes != -1 && !pickupTime.minusMinutes(earlyMinutes).isBeforeNow) {
                    requirements.add(Requirement.EARLY_PICKUP)
                }
            }
        }
        if (requirements.isEmpty()) {
            handleRequirement(null)
            return
        }
        if (requirements.size < 2) {
            handleRequirement(requirements.first())
            return
        }
        val route = driverRoute
        val requirementType = RequirementType.START_GIG
        val bundle = Bundle()
        bundle.putSerializable("ActiveRouteRequirements.DriverRoute", route)
        bundle.putSerializable("ActiveRouteRequirements.RequirementType", requirementType)
        // No single consolidation is passed, so the sheet works from the whole route and the
        // START_GIG type.
        bundle.putSerializable("ActiveRouteRequirements.Consolidation", null)
        val bottomsheet = GigRequirementsBottomsheet()
        bottomsheet.arguments = bundle
        // The home fragment is the target for the sheet's result, as it is for the certification
        // detail sheet.
        bottomsheet.setTargetFragment(homeFragment, 1002)
        bottomsheet.show(fragmentManager, "ActiveRouteRequirements")
    }

    /**
     * Shows an alert "closes soon" pill that opens the pickup window warning, but only when the
     * window has passed and the stop is not a return. Otherwise it hides the pill and removes its
     * click listener, so a pill from an earlier bind does not linger.
     */
    fun setupClosesSoonPill(detail: StopDetail) {
        if (isPastPickupWindow() && !detail.isReturn()) {
            closesByState.value = ClosesByPillState(
                resources.getString(R.string.closes_soon),
                R.color.alertDark,
                R.color.alertLighter
            )
            binding.closesByPill.visibility = View.VISIBLE
            binding.closesByPill.setOnClickListener { showPickupWindowWarning() }
            return
        }
        binding.closesByPill.visibility = View.GONE
        binding.closesByPill.setOnClickListener(null)
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an AppCompatActivity. A theme wrapper
     * around the activity is unwrapped in one step. A chain with no AppCompatActivity, or a null
     * context, returns null.
     */
    fun findActivity(context: Context?): AppCompatActivity? {
        if (context == null) {
            return null
        }
        if (context is AppCompatActivity) {
            return context
        }
        if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }
        return null
    }

    /*
     * ActiveRouteCardView helpers: one runs the geofence use case in a fire-and-forget coroutine, the
     * other opens AddressFragment for a block's pickup address and then shows the address if the block
     * has a vehicle size descriptor and addressShown is false.
     */

    private fun commitCapacityAddress(block: Block, closetPickupLocation: BasicLocation) {
        binding.ccRouteAddressLine1Textview.isClickable = false
        val hasPickupZone = block.hasZoneLocations()
        val address = block.resolveAddress(closetPickupLocation)
        val fragment = AddressFragment()
        val args = Bundle().also {
            // Gig id is fixed at 0 and the pickup and block flags at true; only IsClosestPickup
            // varies, following hasZoneLocations.
            it.putInt("AddressFragment.GigId", 0)
            it.putBoolean("AddressFragment.IsPickup", true)
            it.putBoolean("AddressFragment.IsClosestPickup", hasPickupZone)
            it.putBoolean("AddressFragment.IsBlock", true)
            it.putSerializable("AddressFragment.Address", address)
        }
        fragment.arguments = args
        fragment.show(fragmentManager, "AddressFragment")

        binding.ccRouteAddressLine1Textview.isClickable = true
        if (block.vehicleSizeDescriptor != null) {
            if (isBlockConfirmationShown == false) {
                showLargeVehicleConfirmation(block)
            }
        }
    }
}
