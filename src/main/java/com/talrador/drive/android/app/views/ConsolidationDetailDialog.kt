/*
 * Shows one consolidation as a bottom sheet and lets the driver bid on it or withdraw a bid. The
 * sheet includes a static route map with stop markers, a header, a tip breakdown, pickup and
 * delivery windows and certification chips. The consolidation comes from the "consolidation"
 * argument when that copy has at least one gig; otherwise it is fetched by id. Either way
 * onConsolidationLoaded stores it and bindConsolidation fills the views. The route is drawn only
 * after onMapReady, the first layout pass and a stored consolidation have all happened, in any
 * order. A bid passes through a chain of eligibility, location permission, notification,
 * certification, ETA-terms and requirement checks before submitOffer runs. Child sheets report
 * back through onActivityResult request codes, and every result leaves through the target fragment
 * with REQUEST_CODE_RESULT.
 */
package com.talrador.drive.android.app.views

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.Modifier
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import api.TalradorApi
import api.VehicleInfoApi
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.navigation.NavigationApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.MarkerFactory
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.Offer
import com.talrador.drive.android.app.data.model.PayoutBreakdown
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.model.StopTalradorMarker
import com.talrador.drive.android.app.data.remote.model.OfferBody
import com.talrador.drive.android.app.data.remote.model.VehicleInfoResponse
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.gigtags.GigTagEnum
import com.talrador.drive.android.app.gigtags.GigTags
import com.talrador.drive.android.app.gigtags.ItemDescriptorTagBottomSheet
import com.talrador.drive.android.app.gigtags.GigTagList
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.permission.PermissionFragment
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.DateUtils
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.MapUtils
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel
import com.talrador.drive.android.app.webview.WebViewFragment
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MapScreenBinding
import app.analytics.events.PerformGigAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.roundToInt
import layout.GigRequirementsBottomsheet
import org.joda.time.DateTime
import org.joda.time.Minutes
import retrofit2.HttpException

@AndroidEntryPoint
class ConsolidationDetailDialog :
	BottomSheetHiltBase<MapScreenBinding>(MapScreenBinding::inflate),
	OnMapReadyCallback {

	/**
	 * Used for the consolidation detail fetch, bid submission and bid cancellation.
	 */
	@Inject
	lateinit var webService: TalradorApi

	/**
	 * Only called after a VIN web-view page event, to reload the driver's active vehicle.
	 */
	@Inject
	lateinit var vehicleWebService: VehicleInfoApi

	/**
	 * Last known position; submitOffer sends it with the bid when one is stored.
	 */
	@Inject
	lateinit var locationStore: MapPosition

	@Inject
	lateinit var localDataStore: RouteStore

	/**
	 * Cached profile and offers: it decides hasBid, finds the pending offer to cancel, and gets
	 * new offers appended or removed as bids change.
	 */
	@Inject
	lateinit var profileStore: DriverDataCache

	/**
	 * Enforcement switches, the stored vehicle, padding minutes, assigned blocks and the
	 * consumer-report and feedback flags are all read from here.
	 */
	@Inject
	lateinit var preferenceStore: DriverPreferences

	@Inject
	lateinit var analyticsManager: AnalyticsManager
	/**
	 * Not injected: onViewCreated builds it from analyticsManager before anything can log, so no
	 * method that logs may run before onViewCreated.
	 */
	lateinit var performGigEvents: PerformGigAnalytics

	@Inject
	lateinit var networkConnectivityRepository: NetworkConnectivityRepository

	@Inject
	lateinit var presenter: HomeView

	@Inject
	lateinit var lowPowerModeManager: LowPowerModeManager

	/**
	 * Holds the in-flight offer submit or cancel; the same subscription is also added to
	 * disposables, and doFinally disposes it.
	 */
	private var disposable: Disposable? = null

	/**
	 * Feeds the item descriptor tags shown in composeView2; onViewCreated asks it for tags using
	 * the consolidation's gig ids.
	 */
	private val viewModel: ConsolidationDetailViewModel by viewModels()

	/**
	 * Child fragment manager used for the sheets that belong to this dialog: gig tags, sender
	 * info, photo viewer and item descriptors.
	 */
	private val dialogFragmentManager by lazy { getChildFragmentManager() }

	private var mapView: MapView? = null
	private var googleMap: GoogleMap? = null
	/**
	 * Created in onViewCreated with an empty callback, after the activity is available.
	 */
	private lateinit var estimatedTimeArrivalRepository: EstimatedTimeArrivalRepository

	/**
	 * Read once in onCreate from the profile cache. It selects the theme, the status bar and
	 * divider colours, the route line style and the bid or cancel layout.
	 */
	private var hasBid = false
	/**
	 * Either the argument copy or the fetched one. checkEligibility also overwrites it with the
	 * consolidation being bid on, and the map, tags and requirement collection all read this
	 * field.
	 */
	private var consolidation: Consolidation? = null
	/**
	 * 0 stands for no id: loading then shows the unavailable state, and cancelBid stops with an
	 * error toast.
	 */
	private var consolidationId: Int = 0
	/**
	 * mapReady and layoutReady are set once and never reset; showMapIfReady needs both.
	 */
	private var mapReady: Boolean = false
	private var layoutReady: Boolean = false
	/**
	 * When false, checkEligibility sends the driver to the menu sheet instead of bidding.
	 */
	private var canBidOnGigs: Boolean = true

	/**
	 * Every network and event subscription goes here so onDestroy can drop them all at once.
	 */
	private val disposables: CompositeDisposable = CompositeDisposable()

	private val markerFactory = MarkerFactory()
	/**
	 * Rebuilt on each addRouteMarkers call: stopMarkers holds the marker models, and routeMarkers
	 * holds the map markers made from them, which are used for camera bounds.
	 */
	private val stopMarkers = ArrayList<TalradorMarker>()
	private val routeMarkers = ArrayList<Marker?>()

	/**
	 * Click handler for validation tags. TIP_POSSIBLE passes the return amount, EXTRA_TIP passes
	 * the extra compensation reason, and other tags get an empty amount and the "[reason]" text.
	 * COLORADO_GIG opens its own sheet, and every other tag opens the generic gig tag sheet. With
	 * no consolidation loaded, id.toString() on null passes the text "null" as the id.
	 */
	internal val gigTagHandler: (GigTagEnum) -> Unit = { gigTag ->
		DecimalFormat("##.00")
		val consolidationNow = consolidation

		val amountString = when (gigTag) {
			GigTagEnum.TIP_POSSIBLE -> consolidationNow?.returnAmount
			else -> ""
		}
		val reasonString = when (gigTag) {
			GigTagEnum.EXTRA_TIP -> consolidationNow?.extraCompensationReason
			else -> "[reason]"
		}

		when (gigTag) {
			GigTagEnum.COLORADO_GIG -> showColoradoSheet()
			else -> showGigTagSheet(
				gigTag,
				amountString,
				reasonString,
				consolidationNow?.id.toString()
			)
		}
	}

	/**
	 * Detached marker layouts built by inflateStopViews and reused as templates when each marker
	 * bitmap is drawn; they must exist before addStopMarkers runs.
	 */
	lateinit var stopView: View
	lateinit var secondaryStopView: View

	/**
	 * LOADING is the retryable connection or load failure, and its button reloads; UNAVAILABLE is
	 * final, and its button closes the sheet.
	 */
	enum class ErrorState {
		LOADING,
		UNAVAILABLE
	}

	/**
	 * setStyle in onCreate calls this, so hasBid must already be set by then.
	 */
	override fun getTheme(): Int {
		return if (hasBid) R.style.TalradorTheme_Dialog_GigSummary_WithBid
		else R.style.TalradorTheme_Dialog_GigSummary_Available
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mapView?.onCreate(savedInstanceState)
		// arguments.getInt returns 0 for a missing key, which loadRouteDetails treats as
		// unavailable.
		consolidationId = arguments?.getInt("consolidationId") ?: 0
		// May be null or carry no gigs; onViewCreated then fetches the full record by
		// consolidationId.
		consolidation = arguments?.getSerializable("consolidation") as Consolidation?
		canBidOnGigs = arguments?.getBoolean("canBidOnGigs") ?: true
		// Must precede setStyle, since getTheme reads hasBid.
		hasBid = profileStore.hasPendingOffer(consolidationId)
		setStyle(STYLE_NORMAL, getTheme())
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The base class inflates the binding here, so getBinding must not be read before this
		// call.
		super.onCreateView(inflater, container, savedInstanceState)

		mapView = getBinding()?.mapView
		// The map loads asynchronously; onMapReady may come before or after the layout and data
		// are ready.
		mapView?.getMapAsync(this)

		// Returns the content binding's root rather than the map binding's root.
		return getContentBinding()?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// MapView needs onCreate forwarded before it renders, and mapView is assigned only once
		// onCreateView has run.
		mapView?.onCreate(savedInstanceState)

		// wait to show map
		mapView?.viewTreeObserver?.addOnGlobalLayoutListener {
			layoutReady = true
			showMapIfReady()
		}
		consolidation?.gigIds?.let {
			viewModel.getItemDescriptorTags(it.toList())
		}
		// One-shot listener: it removes itself on the first pass and stretches the sheet's content
		// to the full display height.
		view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				view.viewTreeObserver.removeOnGlobalLayoutListener(this)
				view.minimumHeight = getScreenHeight()
			}
		})

		setupView(view)
		// Must run before any path that draws markers, because addStopMarkers reads stopView and
		// secondaryStopView.
		inflateStopViews()
		bindBidState()

		// Tapping an item descriptor tag passes a string resource id; it is resolved to text for
		// the descriptor sheet.
		getBinding()?.composeView2?.setContent {
			GigTags(Modifier, viewModel.getTags()) {
				showItemDescriptorTag(requireContext().resources.getString(it))
			}
		}

		// Must come before onConsolidationLoaded below, which logs a view event through it.
		performGigEvents = PerformGigAnalytics(analyticsManager)

		// Binds the header from the argument copy so the banner shows while a fetch may still be
		// running; bindConsolidation binds it again with the loaded data.
		consolidation?.let {
			bindHeader(it)
		}

		// A passed consolidation with no gigs, or none at all, is fetched by id. Otherwise it is
		// used as is, and onConsolidationLoaded still checks its state and payout.
		when (consolidation?.gigs?.firstOrNull()) {
			null -> loadRouteDetails()
			else -> onConsolidationLoaded(consolidation!!)
		}

		estimatedTimeArrivalRepository = EstimatedTimeArrivalRepository(
			requireActivity().application,
			requireActivity(),
			preferenceStore,
			presenter,
			null
		) { _, _ -> }

		observeEvents()

		observeLowPowerMode(lowPowerModeManager)
	}

	/**
	 * Only RESULT_OK replies are handled, and each request code belongs to a sheet this dialog
	 * opened with setTargetFragment.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (resultCode == Activity.RESULT_OK) {
			when (requestCode) {
				// The large-vehicle warning only returns OK when the driver confirms, so its
				// consolidation is submitted straight away.
				REQUEST_CODE_LARGE_VEHICLE -> submitOffer(data?.getSerializableExtra("LargeVehicleFrag.Consolidation") as Consolidation?)
				REQUEST_CODE_OFFER_REQUIRED_TRAILER -> {
					// The trailer, return, extra-equipped and eco-friendly sheets return a
					// consolidation and a SubmitOffer flag; the offer is sent only when the flag
					// is true.
					val consolidation = data?.getSerializableExtra("TrailerReqFrag.Consolidation") as Consolidation?
					if (data?.getBooleanExtra("TrailerReqFrag.SubmitOffer", false) == true) {
						submitOffer(consolidation)
					}
				}
				// A certification may have been added, so the current consolidation is rebound to
				// update buttons and chips.
				REQUEST_CODE_CERT_DETAIL -> consolidation?.let { onConsolidationLoaded(it) }
				REQUEST_CODE_RETURN_REQUIRED -> {
					val consolidation = data?.getSerializableExtra("ReturnRequiredFrag.Consolidation") as Consolidation?
					if (data?.getBooleanExtra("ReturnRequiredFrag.SubmitOffer", false) == true) {
						submitOffer(consolidation)
						return
					}
				}
				REQUEST_CODE_EXTRA_EQUIPPED -> {
					val consolidation =
						data?.getSerializableExtra("ExtraEquippedFragment.Consolidation") as Consolidation?
					if (data?.getBooleanExtra("ExtraEquippedFragment.SubmitOffer", false) == true) {
						submitOffer(consolidation)
						return
					}
				}
				REQUEST_CODE_ECO_FRIENDLY -> {
					val consolidation =
						data?.getSerializableExtra("EcoFriendlyFragment.Consolidation") as Consolidation?
					if (data?.getBooleanExtra("EcoFriendlyFragment.SubmitOffer", false) == true) {
						submitOffer(consolidation)
						return
					}
				}
				REQUEST_CODE_REPORT_IN_PROGRESS -> updateConsumerReports()
				REQUEST_CODE_REQUIREMENT_SPOTLIGHT -> {
					// Prefers this dialog's consolidation; the extra from the requirements sheet
					// is used only when the field is null.
					submitOffer(consolidation ?: data?.getSerializableExtra("ActiveRouteRequirements.Consolidation") as Consolidation?)
				}
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Drops pending callbacks first so no network result touches views after this point.
		disposables.clear()
		try {
			mapView?.onDestroy()
			googleMap?.apply {
				// setMyLocationEnabled throws SecurityException when location permission is not
				// held, so it is guarded together with the map teardown.
				setMyLocationEnabled(false)
				clear()
			}
		} catch (e: SecurityException) {
			Log.e(
				"ConsDetailDialog",
				"Error while attempting setMyLocationEnabled, ignoring exception",
				e
			)
		} catch (e: NullPointerException) {
			Log.e(
				"ConsDetailDialog",
				"Error while attempting MapView.onDestroy(), ignoring exception",
				e
			)
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		// Sets the hosting activity's status bar back to transparent, since this sheet colours its
		// own window's status bar.
		activity?.window?.statusBarColor = Color.TRANSPARENT
		super.onDismiss(dialog)
	}

	override fun onLowMemory() {
		super.onLowMemory()
		// MapView does not follow the fragment lifecycle by itself, so this method and the ones
		// below each forward their event to it.
		mapView?.onLowMemory()
	}

	override fun onPause() {
		super.onPause()
		mapView?.onPause()
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray,
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Only location requests are handled; the first denied result opens the matching
		// permission explainer and stops the loop.
		if (requestCode == REQUEST_CODE_LOCATION_PERMISSIONS && grantResults.isNotEmpty()) {
			for (result in grantResults) {

				if (result == PackageManager.PERMISSION_DENIED) {
					// The background variant is picked from the first requested permission, not
					// from the one that was denied.
					val backgroundIsDenied = permissions.first() ==
						Manifest.permission.ACCESS_BACKGROUND_LOCATION

					showPermissionFragment(
						if (backgroundIsDenied) "PermissionFragment.Location.Background"
						else "PermissionFragment.Location"
					)

					return
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		mapView?.onResume()
	}

	override fun onSaveInstanceState(outBundle: Bundle) {
		super.onSaveInstanceState(outBundle)
		mapView?.onSaveInstanceState(outBundle)
	}

	override fun onStart() {
		super.onStart()
		mapView?.onStart()
	}

	override fun onStop() {
		super.onStop()
		mapView?.onStop()
	}

	/**
	 * Entry point for the map; after setup it may draw the route at once if layout and data are
	 * already in place.
	 */
	override fun onMapReady(googleMap: GoogleMap) {
		this.googleMap = googleMap
		this.mapReady = true
		googleMap.setOnMarkerClickListener { true } // do nothing for marker click
		// Any tap on the small map opens a full-screen map that is given the same bid state and
		// consolidation.
		this.googleMap?.setOnMapClickListener {
			MapFullScreenView().apply {
				arguments = Bundle().apply {
					putBoolean("hasBid", hasBid)
					putSerializable("consolidation", consolidation)
				} }.show(getChildFragmentManager(), "MapFullScreen")
		}

		hideMapControls()

		// getSystemUiFlags picks the dark or light raw map style and also flips the activity's
		// light status bar flag to match.
		this.googleMap?.setMapStyle(
			MapStyleOptions.loadRawResourceStyle(requireContext(), getSystemUiFlags())
		)
		showMapIfReady()
	}

	/**
	 * Colours this dialog's own window: tangelo with a bid, green without, the same colours
	 * bindBidState gives the divider.
	 */
	private fun applyStatusBarColor() {
		dialog?.window?.apply {
			statusBarColor = when {
				hasBid -> ContextCompat.getColor(requireContext(), R.color.tangelo_status_bar)
				else -> ContextCompat.getColor(requireContext(), R.color.green_card)
			}
		}
	}

	/** Colours the sheet's status bar for its bid state once its view exists. */
	private fun setupView(view: View) {
		applyStatusBarColor()
	}

	/** A toast outlasts the dialog, which closes right after this. */
	private fun showNoConnectionMessage() = showToastRes(R.string.poor_connection_message)

	/** The gig can no longer be taken: the unavailable state with its close button. */
	private fun onGigUnavailable() = showErrorState(ErrorState.UNAVAILABLE)

	/**
	 * Returns without showing anything once the fragment is detached, because getString would
	 * throw there.
	 */
	fun showToastRes(messageRes: Int) {
		if (activity == null || !isAdded) return
		Toast.makeText(activity, getString(messageRes), Toast.LENGTH_LONG).show()
	}

	/**
	 * Same guard as showToastRes, for text that is already resolved.
	 */
	fun showToast(message: String) {
		if (this.activity == null || !isAdded) return
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
	}

	/**
	 * Routes one requirement to its sheet. The six certification requirements open the
	 * certification detail as an offer requirement, and its OK result comes back as
	 * REQUEST_CODE_REQUIREMENT_SPOTLIGHT and submits. Return and oversized deliveries have their
	 * own sheets, and a null or other requirement submits at once. These sheets are shown on the
	 * activity's fragment manager, not the child one.
	 */
	fun showRequirement(consolidation: Consolidation, requirement: GigRequirementsBottomsheet.Companion.Requirement? = null) {
		when (requirement) {
			GigRequirementsBottomsheet.Companion.Requirement.ECO_FRIENDLY -> {
				CertificationDetailFragment.newInstance(
					DeliveryCertification.ECO_FRIENDLY, true,
					isRequirement = true, isOffer = true).apply {
						setTargetFragment(
							this@ConsolidationDetailDialog,
							REQUEST_CODE_REQUIREMENT_SPOTLIGHT
						)
					}.show(
						activity?.supportFragmentManager as FragmentManager,
						"CertDetailFragment"
					)
			}
			GigRequirementsBottomsheet.Companion.Requirement.JOB_SITE_CERT_REQUIRED -> {
				CertificationDetailFragment.newInstance(
					DeliveryCertification.JOB_SITE_CERT_REQUIRED, true,
					isRequirement = true, isOffer = true).apply {
						setTargetFragment(
							this@ConsolidationDetailDialog,
							REQUEST_CODE_REQUIREMENT_SPOTLIGHT
						)
					}.show(
						activity?.supportFragmentManager as FragmentManager,
						"CertDetailFragment"
					)
			}
			GigRequirementsBottomsheet.Companion.Requirement.EXTRA_EQUIPPED -> {
				CertificationDetailFragment.newInstance(
					DeliveryCertification.EXTRA_EQUIPPED, true,
					isRequirement = true, isOffer = true).apply {
						setTargetFragment(
							this@ConsolidationDetailDialog,
							REQUEST_CODE_REQUIREMENT_SPOTLIGHT
						)
					}.show(
						activity?.supportFragmentManager as FragmentManager,
						"CertDetailFragment"
					)
			}
			GigRequirementsBottomsheet.Companion.Requirement.TRAILER_REQUIRED -> {
				CertificationDetailFragment.newInstance(
					DeliveryCertification.TRAILER_REQUIRED, true,
					isRequirement = true, isOffer = true).apply {
						setTargetFragment(
							this@ConsolidationDetailDialog,
							REQUEST_CODE_REQUIREMENT_SPOTLIGHT
						)
					}.show(
						activity?.supportFragmentManager as FragmentManager,
						"CertDetailFragment"
					)
			}
			GigRequirementsBottomsheet.Companion.Requirement.HITCH_REQUIRED -> {
				CertificationDetailFragment.newInstance(
					DeliveryCertification.HITCH_REQUIRED, true,
					isRequirement = true, isOffer = true).apply {
						setTargetFragment(
							this@ConsolidationDetailDialog,
							REQUEST_CODE_REQUIREMENT_SPOTLIGHT
						)
					}.show(
						activity?.supportFragmentManager as FragmentManager,
						"CertDetailFragment"
					)
			}
			GigRequirementsBottomsheet.Companion.Requirement.THRESHOLD_DELIVERY -> {
				CertificationDetailFragment.newInstance(
					DeliveryCertification.THRESHOLD_DELIVERY, true,
					isRequirement = true, isOffer = true).apply {
						setTargetFragment(
							this@ConsolidationDetailDialog,
							REQUEST_CODE_REQUIREMENT_SPOTLIGHT
						)
					}.show(
						activity?.supportFragmentManager as FragmentManager,
						"CertDetailFragment"
					)
			}
			// Opens the return-required sheet, whose reply arrives as
			// REQUEST_CODE_RETURN_REQUIRED.
			GigRequirementsBottomsheet.Companion.Requirement.RETURN_REQUIRED -> showReturnRequired(consolidation)
			// The size label computed here is the same value showBidRequirements tested for
			// non-blank before adding this requirement.
			GigRequirementsBottomsheet.Companion.Requirement.XL_HUGE_DELIVERY -> showLargeVehicleWarning(
				consolidation, ValidationUtils.getVehicleSizeLabel(consolidation)
			)
			else -> submitOffer(consolidation)
		}
	}

	/**
	 * Callers must set this.consolidation first: showMapIfReady and showDetailsLayout read the
	 * field, not the parameter. The order matters because updateConsumerReports may hide the
	 * storeName note that bindDetails showed.
	 */
	fun bindConsolidation(consolidation: Consolidation) {
		showDetailsLayout()
		showMapIfReady()
		bindTipBreakdown(consolidation)
		bindHeader(consolidation)
		bindDetails(consolidation)
		updateConsumerReports()
		bindActionButtons(consolidation)
	}

	/**
	 * Plays each Lottie child of the overlay in an endless restart loop; stopLoadingAnimations
	 * cancels them when the fetch ends.
	 */
	fun startLoadingAnimations() {
		if (getBinding()?.overlayLayout != null) {
			val container = getBinding()!!.overlayLayout
			container.children.forEach { child ->
				if (child is LottieAnimationView) {
					child.playAnimation()
					child.repeatCount = LottieDrawable.INFINITE
					child.repeatMode = LottieDrawable.RESTART
					child.scaleType = ImageView.ScaleType.CENTER_CROP
				}
			}
		}
	}

	/**
	 * Fills the shared footer with an icon, title and a single button; does nothing once the
	 * fragment has no context.
	 */
	fun showErrorState(errorState: ErrorState) {
		context ?: return

		val icon = view?.findViewById<ImageView>(R.id.icon)
		val title = view?.findViewById<AppCompatTextView>(R.id.title)
		val subtext = view?.findViewById<AppCompatTextView>(R.id.subtext)
		val primaryButton = view?.findViewById<AppCompatTextView>(R.id.primaryButton)

		when (errorState) {
			ErrorState.LOADING -> {
				icon?.setImageResource(R.drawable.ic_wifi_x)
				val blue = ContextCompat.getColor(requireContext(), R.color.info)
				icon?.setColorFilter(blue)
				title?.text = context?.getString(R.string.transition_loading)
				subtext?.visibility = View.GONE
				primaryButton?.text = context?.getString(R.string.cancel2)?.uppercase()
				primaryButton?.setTextColor(blue)
				// Pressing it refetches the route, and loadRouteDetails hides this footer again
				// first.
				primaryButton?.setOnClickListener {
					loadRouteDetails()
				}
			}
			ErrorState.UNAVAILABLE -> {
				icon?.setImageResource(R.drawable.ic_dash)
				val grey = ContextCompat.getColor(requireContext(), R.color.warm_grey_900)
				title?.text = context?.getString(R.string.gig_unavailable)
				subtext?.visibility = View.VISIBLE
				subtext?.text = context?.getString(R.string.gig_unavailable_subtext)
				primaryButton?.text = context?.getString(R.string.close)?.uppercase()
				primaryButton?.setTextColor(grey)
				primaryButton?.setOnClickListener {
					// Sends the current consolidation to the target fragment and dismisses the
					// sheet.
					returnResult()
				}
			}
		}

		// The footer stays visible until hideLoading runs at the start of the next fetch.
		getBinding()?.footerLayout?.visibility = View.VISIBLE
	}

	/**
	 * Fetches the consolidation by id on the io scheduler and handles the result on the main
	 * thread. doFinally stops the loading animation on success and on failure alike.
	 */
	private fun loadRouteDetails() {
		if (consolidationId == 0) {
			return showErrorState(ErrorState.UNAVAILABLE)
		}

		hideLoading()
		startLoadingAnimations()
		disposables.add(
			webService.getConsolidationDetail(consolidationId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally {
					stopLoadingAnimations()
				}
				.subscribe(this::onConsolidationLoaded, this::onRouteDetailsFailed)
		)
	}

	internal fun onRouteDetailsFailed(e: Throwable) {
		// Failure shows the LOADING error state, whose button retries this fetch.
		showErrorState(ErrorState.LOADING)
		Log.e("RouteDetailsFailure", e.localizedMessage ?: "null localized message")
	}

	fun hideLoading() {
		getBinding()?.footerLayout?.visibility = View.GONE
	}

	/**
	 * The warning sheet replies with REQUEST_CODE_LARGE_VEHICLE when confirmed, and
	 * onActivityResult then submits.
	 */
	private fun showLargeVehicleWarning(consolidation: Consolidation, sizeString: String) {
		val fragment = LargeVehicleWarningFragment.newInstance(sizeString, consolidation)
		fragment.setTargetFragment(
			this@ConsolidationDetailDialog,
			REQUEST_CODE_LARGE_VEHICLE
		)
		if (activity?.supportFragmentManager != null) {
			fragment.show(
				activity?.supportFragmentManager as FragmentManager,
				"LargeVehicleFrag"
			)
		}
	}

	/**
	 * Sends the bid for this consolidation. A null consolidation or id 0 shows a toast, and no
	 * connection shows the retryable error state. Otherwise the offer body carries the message,
	 * the last position and the payout breakdown. The transition view shows progress, the offer is
	 * recorded on success, and the consolidation always goes back to the target fragment when the
	 * call ends.
	 */
	private fun submitOffer(consolidation: Consolidation?) {
		val consolidationId = consolidation?.id ?: 0

		if (consolidationId == 0) {
			Toast.makeText(this.context, "Error sending bid", Toast.LENGTH_SHORT).show()
			return
		}

		if (!networkConnectivityRepository.refreshConnected()) {
			showErrorState(ErrorState.LOADING)
			return
		}

		val lastLatLng = locationStore.getPosition()
		val location: BasicLocation? = when {
			// A null stored position sends the bid without a location.
			lastLatLng != null -> BasicLocation(locationStore.getPosition()!!)
			else -> null
		}

		// The message is built with the completion padding minutes, the same padding used for the
		// delivery deadline.
		val message = consolidation?.getOfferMessage(
			requireContext(),
			preferenceStore.consolidationDetailCompletePaddingMinutes
		) ?: "V2"

		// Writes the shown payout into the breakdown object that the request body carries, so the
		// server receives that total.
		consolidation?.payoutBreakdown?.totalPayout = consolidation.payout

		disposable = webService.createConsolidationOffer(
			consolidationId,
			OfferBody(
				message,
				location,
				consolidation?.payoutBreakdown
			)
		)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess {
				// doOnSuccess runs before the subscriber's success callback, so the loading view
				// hides and the toast shows before onOfferAccepted.
				showStopTransition(StopTransitionView.Type.HIDE_LOADING)
				showToastRes(R.string.submit_offer_success)
			}
			.doOnSubscribe { showStopTransition(StopTransitionView.Type.SHOW_SUBMITTING) }
			.doFinally {
				disposable?.dispose()
				// Runs after success or error; it reports the consolidation to the target without
				// dismissing, and the sheet closes later through dismissDialog.
				returnConsolidation(consolidation)
			}
			.subscribe({ offer ->
				onOfferAccepted(offer, consolidation)
			}, { error ->
				handleSubmitError(error, "/consolidations/$consolidationId/offers")
			}).also {
				disposables.add(it)
			}
	}

	/** Closes the dialog once the stop transition view's offer state ends. */
	fun dismissDialog() {
		// Plain dismiss; unlike returnResult it sends nothing to the target fragment.
		dismiss()
	}

	/**
	 * Sends the given consolidation, or this dialog's when none is given, to the target with
	 * REQUEST_CODE_RESULT and then dismisses. With no target fragment only the dismiss happens.
	 */
	private fun returnResult(consolidation: Consolidation? = null) {
		val intent = Intent().apply {
			putExtra("consolidation", consolidation ?: this@ConsolidationDetailDialog.consolidation)
		}

		val targetFragment: Fragment? = getTargetFragment()
		targetFragment?.onActivityResult(
			REQUEST_CODE_RESULT,
			Activity.RESULT_OK,
			intent
		)
		dismiss()
	}

	/**
	 * Same payload as returnResult but keeps the sheet open so the transition view can finish its
	 * state.
	 */
	private fun returnConsolidation(consolidation: Consolidation? = null) {
		val intent = Intent().apply {
			putExtra("consolidation", consolidation ?: this@ConsolidationDetailDialog.consolidation)
		}
		val targetFragment: Fragment? = getTargetFragment()
		targetFragment?.onActivityResult(
			REQUEST_CODE_RESULT,
			Activity.RESULT_OK,
			intent
		)
	}

	/**
	 * Marks the consolidation as bid on and records the offer in the cached offers. A null or
	 * empty cache list is replaced by a new one-item list; otherwise the offer is appended.
	 */
	private fun onOfferAccepted(offer: Offer, consolidation: Consolidation?) {
		showStopTransition(StopTransitionView.Type.OFFER_SUBMITTED)
		consolidation?.hasOffer = true

		consolidation?.offer = offer

		if (!profileStore.offers.isNullOrEmpty()) {
			profileStore.offers!!.add(offer)
		} else {
			profileStore.offers = arrayListOf(offer)
		}
		// A driver who passed consumer reports has the pending flag cleared. Anyone else gets the
		// flag set once and sees the in-progress sheet, whose reply refreshes the report labels.
		if (profileStore.profile?.hasPassedConsumerReports() == true) {
			preferenceStore.setConsumerReport(false)
		} else {
			if (!preferenceStore.getConsumerReport()) {
				preferenceStore.setConsumerReport()
			}
			showReportInProgress()
		}

		performGigEvents.logSubmitOffer(consolidation?.id ?: 0)
	}

	/**
	 * Withdraws the pending offer. A zero id, no cached pending offer or no connection each show a
	 * toast and close the sheet without calling the server.
	 */
	private fun cancelBid() {
		if (consolidationId == 0) {
			showToast("Error cancelling bid")
			returnResult()
			return
		}

		val offer: Offer = profileStore.findPendingOffer(consolidationId) ?: run {
			showToast("Error cancelling bid")
			returnResult()
			return
		}

		if (!networkConnectivityRepository.refreshConnected()) {
			showNoConnectionMessage()
			returnResult()
			return
		}

		// Both the consolidation id and the cached offer's id are needed to address the cancel
		// call.
		disposable = webService.cancelConsolidationOfferById(consolidationId, offer.id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { showStopTransition(StopTransitionView.Type.SHOW_SUBMITTING) }
			.doFinally {
				disposable?.dispose()
				// Called without an argument, so the target gets this dialog's consolidation
				// field.
				returnConsolidation()
			}
			.subscribe({
				cancelOffer()
			}, { error ->
				handleOfferCancelError(error, "/consolidations/$consolidationId/offers/${offer.id}/cancel")
			}).also {
				disposables.add(it)
			}
	}

	/**
	 * Needs this.consolidation to be set: the !! on its id throws otherwise. The analytics event
	 * uses the first gig's id, or 0, while the cache removal uses the consolidation id.
	 */
	private fun cancelOffer() {
		showStopTransition(StopTransitionView.Type.OFFER_CANCELED)
		this.performGigEvents.logCancelOffer(this.consolidation?.gigs?.firstOrNull()?.id ?: 0)
		profileStore.removeOffer(this.consolidation?.id!!)
	}

	/**
	 * Two or more missing certifications open the combined requirements sheet with request code 0,
	 * which onActivityResult has no branch for. A single unmet certification opens its detail
	 * page, whose OK reply rebinds the consolidation. With none found nothing opens.
	 */
	private fun showRequirements(consolidation: Consolidation) {
		val failureCount =
			ValidationUtils.countMissingCertifications(consolidation, profileStore, preferenceStore)

		if (failureCount >= 2) {
			ConsolidationRequirementsBottomsheet.newInstance(consolidation).apply {
				setTargetFragment(this@ConsolidationDetailDialog, 0)
			}.show(
				requireActivity().supportFragmentManager,
				"ActiveRouteRequirements"
			)
			return
		}

		val unMetCertification =
			ValidationUtils.findUnmetCertification(consolidation, profileStore, preferenceStore)
				?: return

		CertificationDetailFragment.newInstance(unMetCertification, false).apply {
			setTargetFragment(
				this@ConsolidationDetailDialog,
				REQUEST_CODE_CERT_DETAIL
			)
		}.show(
			requireActivity().supportFragmentManager,
			"CertDetailFragment"
		)
	}

	/**
	 * Requires a loaded consolidation; the !! throws when the field is null.
	 */
	private fun showColoradoSheet() {
		ColoradoBottomSheetFragment.newInstance(consolidation!!)
			.also { dialog ->
				dialog.show(dialogFragmentManager, dialog.tag)
			}
	}

	/**
	 * The tag travels as its enum ordinal, so the receiving sheet depends on GigTagEnum keeping
	 * its order.
	 */
	private fun showGigTagSheet(tagName: GigTagEnum, amountString: String?, reasonString: String?, consolidationId: String?) {
		val fragmentBottomSheet = GigTagBottomSheetFragment()

		fragmentBottomSheet.arguments = Bundle().apply {
			putString("amount", amountString ?: "")
			putString("reason", reasonString ?: "")
			putInt("name", tagName.ordinal)
			putString("consolidationId", consolidationId ?: "")
		}
		fragmentBottomSheet.show(dialogFragmentManager, fragmentBottomSheet.tag)
	}

	/**
	 * tagName is already resolved text, not a resource id.
	 */
	private fun showItemDescriptorTag(tagName: String) {
		ItemDescriptorTagBottomSheet.newInstance(tagName)
			.show(dialogFragmentManager, "ItemDescriptorTagBottomSheet")
	}

	/**
	 * First gate of a bid. Expired licence and missing vehicle info block only when their
	 * enforcement setting is 2, and a profile photo blocks when the profile reports it as
	 * required. A null stored vehicle does not count as missing info. Any block, or canBidOnGigs
	 * false, opens the menu sheet instead.
	 */
	private fun checkEligibility(consolidation: Consolidation) {
		val licenseExpired = preferenceStore.enforceUnexpiredLicenseRequirement == 2 &&
			DateUtils.isLicenseExpired(profileStore.profile?.driversLicense?.expiration)
		val photoRequired =
			profileStore.profile?.showProfilePhotoWarnings(preferenceStore.profilePhotoVerifiedEnforce) ==
				ProfileLite.ProfilePhotoEnforcement.REQUIRED
		var vehicleInfoMissing = false
		if (preferenceStore.vehicleInfoEnforcement == 2) {
			val response = preferenceStore.vehicle
			if (response != null && !response.hasRequiredInfo()) {
				vehicleInfoMissing = true
			}
		}

		if (canBidOnGigs && !licenseExpired && !photoRequired && !vehicleInfoMissing) {
			// Stores the consolidation being bid on, because later steps such as
			// collectRequirements read the field.
			this.consolidation = consolidation
			if (activity != null && isAdded) {
				checkLocationPermissions(requireActivity())
			}
			return
		}
		showMenu()
	}

	/**
	 * Walks the required location permissions. The first one that needs a rationale shows the
	 * explainer and stops the chain. The rest are requested together, and the permission result
	 * callback only reacts to denials. Only when all are already granted does the chain go on to
	 * notifications.
	 */
	private fun checkLocationPermissions(context: Context) {
		val permissions = ValidationUtils.getRequiredLocationPermissions()
		val missing = ArrayList<String>()
		for (permission in permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				if (shouldShowRequestPermissionRationale(permission)) {
					showLocationPermissionRationale(permission)
					return
				}
				missing.add(permission)
			}
		}

		if (missing.size > 0) {
			try {
				requestPermissions(missing.toTypedArray(), REQUEST_CODE_LOCATION_PERMISSIONS)
				return
			} catch (e: IllegalStateException) {
				return
			}
		}

		consolidation?.let { checkNotifications(it) }
	}

	/**
	 * The background permission uses its own request explainer key; every other permission shares
	 * the general location explainer.
	 */
	private fun showLocationPermissionRationale(permission: String) {
		showPermissionFragment(
			if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION) "PermissionFragment.Request.Location.Background"
			else "PermissionFragment.Location"
		)
	}

	/**
	 * Disabled notifications stop the chain at the notification explainer; otherwise certification
	 * checks follow.
	 */
	private fun checkNotifications(consolidation: Consolidation) {
		val notificationManager = NotificationManagerCompat.from(requireActivity())
		if (!notificationManager.areNotificationsEnabled()) {
			showPermissionFragment("PermissionFragment.Notifications")
			return
		}
		checkRequirements(consolidation)
	}

	/**
	 * Profile certifications come first, then the ETA terms, which are shown without a cancel
	 * option. Only after both does the bid-requirements step run.
	 */
	private fun checkRequirements(consolidation: Consolidation) {
		if (!ValidationUtils.hasAllProfileCertifications(consolidation, profileStore, preferenceStore)) {
			showRequirements(consolidation)
			return
		}
		if (shouldShowEtaTerms()) {
			showPermissionFragment("PermissionFragment.Eta", false)
			return
		}
		showBidRequirements(consolidation)
	}

	/**
	 * True only when ETA sharing is switched on and the navigation terms have not been accepted on
	 * this device.
	 */
	private fun shouldShowEtaTerms(): Boolean {
		val etaSharingEnabled = preferenceStore.etaSharingEnabled
		return !NavigationApi.areTermsAccepted(requireActivity().application) && etaSharingEnabled
	}

	/**
	 * Collects certification requirements plus return and size requirements and picks a path by
	 * count. For example, a gig needing ECO_FRIENDLY that also has a return stop gives two
	 * requirements, which opens the multi-requirement sheet. ECO_FRIENDLY alone opens its single
	 * page, and none submits straight away.
	 */
	fun showBidRequirements(consolidation: Consolidation) {
		val requirements = ArrayList<GigRequirementsBottomsheet.Companion.Requirement>()

		requirements.addAll(collectRequirements())
		if (consolidation.hasReturnStop()) requirements.add(GigRequirementsBottomsheet.Companion.Requirement.RETURN_REQUIRED)
		// The size requirement is left out for routes with a trailer-required gig.
		if (ValidationUtils.getVehicleSizeLabel(consolidation)
				.isNotBlank() && !consolidation.hasTrailerRequiredGig()) requirements.add(
			GigRequirementsBottomsheet.Companion.Requirement.XL_HUGE_DELIVERY
		)

		// no requirements: submit the offer right away
		if (requirements.isEmpty()) {
			showRequirement(consolidation)
			return
		}

		// if only 1 req is found, show normal frag
		if (requirements.size < 2) {
			showRequirement(
				consolidation, requirements.first()
			)
			return
		}

		// if more than 1 req, show multi req frag
		GigRequirementsBottomsheet.newInstance(null, null, GigRequirementsBottomsheet.Companion.RequirementType.OFFER, consolidation).apply {
			setTargetFragment(
				this@ConsolidationDetailDialog,
				REQUEST_CODE_REQUIREMENT_SPOTLIGHT
			)
		}.show(
			activity?.supportFragmentManager as FragmentManager,
			"ActiveRouteRequirements"
		)
	}

	/**
	 * Reads this.consolidation, not a parameter. It gathers non-null certifications from every
	 * gig, keeps those in the gig tag certification list and maps six of them to requirements. For
	 * example, gigs with [HITCH_REQUIRED] and [HITCH_REQUIRED, ECO_FRIENDLY] yield one
	 * HITCH_REQUIRED and one ECO_FRIENDLY, in the set's order.
	 */
	private fun collectRequirements(): ArrayList<GigRequirementsBottomsheet.Companion.Requirement> {
		val requirements = ArrayList<GigRequirementsBottomsheet.Companion.Requirement>()
		val certs: MutableList<DeliveryCertification> = arrayListOf()
		(consolidation?.gigs ?: ArrayList()).forEach { gig ->
			certs.addAll(gig.deliveryCertifications.filterNotNull())
		}

		// intersect returns a set, so a certification shared by several gigs appears once.
		val combinedCerts = certs.intersect(ValidationUtils.getGigTagCertificationsList().toSet())

		combinedCerts.distinct().forEach { cert ->
			when (cert) {
				DeliveryCertification.EXTRA_EQUIPPED -> requirements.add(GigRequirementsBottomsheet.Companion.Requirement.EXTRA_EQUIPPED)
				DeliveryCertification.TRAILER_REQUIRED -> requirements.add(GigRequirementsBottomsheet.Companion.Requirement.TRAILER_REQUIRED)
				DeliveryCertification.HITCH_REQUIRED -> requirements.add(GigRequirementsBottomsheet.Companion.Requirement.HITCH_REQUIRED)
				DeliveryCertification.JOB_SITE_CERT_REQUIRED -> requirements.add(GigRequirementsBottomsheet.Companion.Requirement.JOB_SITE_CERT_REQUIRED)
				DeliveryCertification.ECO_FRIENDLY -> requirements.add(GigRequirementsBottomsheet.Companion.Requirement.ECO_FRIENDLY)
				DeliveryCertification.THRESHOLD_DELIVERY -> requirements.add(GigRequirementsBottomsheet.Companion.Requirement.THRESHOLD_DELIVERY)
				else -> Unit
			}
		}
		return requirements
	}

	/**
	 * Feedback is scoped to this consolidation id and the profile id, or 0 with no profile.
	 */
	private fun showDriverFeedback() {
		BottomSheetDriverFeedback.newInstance(
			arrayListOf(consolidationId),
			profileStore.profile?.id ?: 0
		).show(
			requireActivity().supportFragmentManager,
			"BottomSheetDriverFeedback"
		)
	}

	/**
	 * The sheet replies with REQUEST_CODE_REPORT_IN_PROGRESS, which refreshes the consumer report
	 * labels.
	 */
	private fun showReportInProgress() {
		val fragment = ReportInProgressBottomsheetFragment.newInstance()
		fragment.setTargetFragment(
			this@ConsolidationDetailDialog,
			REQUEST_CODE_REPORT_IN_PROGRESS
		)
		if (activity?.supportFragmentManager != null) {
			fragment.show(
				activity?.supportFragmentManager as FragmentManager,
				"ReportInProgressBottomsheetFragment"
			)
		}
	}

	private fun showReturnRequired(consolidation: Consolidation) {
		val fragment = ReturnRequiredFragment.newInstance(consolidation)
		fragment.setTargetFragment(
			this@ConsolidationDetailDialog,
			REQUEST_CODE_RETURN_REQUIRED
		)
		if (activity?.supportFragmentManager != null) {
			fragment.show(
				activity?.supportFragmentManager as FragmentManager,
				"ReturnRequiredFrag"
			)
		}
	}

	/**
	 * Applies the bid or available colours to the divider and label; the bottom container always
	 * closes the sheet through returnResult.
	 */
	private fun bindBidState() {
		if (hasBid) {
			getBinding()?.divider?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.tangelo_status_bar))
			getBinding()?.bottomLabelText?.text = getString(R.string.active_route_more)
		} else {
			getBinding()?.divider?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green_card))
			getBinding()?.bottomLabelText?.text = getString(R.string.loading)
		}

		ViewUtils.setDebouncedClick(getBinding()?.bottomContainer) {
			returnResult()
		}
	}

	/**
	 * canCancel defaults to true; the ETA terms call passes false.
	 */
	private fun showPermissionFragment(permissionType: String, canCancel: Boolean = true) {
		PermissionFragment.newInstance(permissionType, canCancel)
			.show(requireActivity().supportFragmentManager, "PermissionFragment")
	}

	/**
	 * A 401 publishes an unauthorized event with the request path and shows no transition.
	 * Timeouts and unknown hosts show the poor connection state, and every other error shows the
	 * generic error state.
	 */
	private fun handleOfferCancelError(error: Throwable, url: String) {
		Log.e("GigSummaryFailure", error.localizedMessage ?: "")

		val httpException = error as? HttpException
		if (httpException?.code() == 401) {
			RxBus.publish(RxEvent.UnauthorizedRequest(url))
			return
		}

		when {
			error is SocketTimeoutException || error is UnknownHostException -> {
				showStopTransition(StopTransitionView.Type.POOR_CONNECTION)
			}
			else -> {
				showStopTransition(StopTransitionView.Type.ERROR)
			}
		}
	}

	/**
	 * Same 401 and connection handling as the cancel path, but any other failure counts as the gig
	 * having been taken. That opens the unavailable feedback dialog and error state and hides the
	 * loading view.
	 */
	private fun handleSubmitError(error: Throwable, url: String) {
		Log.e("GigSummaryFailure", error.localizedMessage ?: "")

		val httpException = error as? HttpException
		if (httpException?.code() == 401) {
			RxBus.publish(RxEvent.UnauthorizedRequest(url))
			return
		}

		when {
			error is SocketTimeoutException || error is UnknownHostException -> {
				showStopTransition(StopTransitionView.Type.POOR_CONNECTION)
			}
			else -> {
				showGigUnavailableFeedback()

				// The unavailable event is logged only while there is a signal.
				if (networkConnectivityRepository.hasSignal()) {
					performGigEvents.logGigUnavailable(consolidation?.id ?: 0)
				}

				showStopTransition(StopTransitionView.Type.HIDE_LOADING)
			}
		}
	}

	/**
	 * Examples: an empty set gives true; {PROP22_TRAINING} gives true only when the profile holds
	 * that certification; any set of two or more gives false.
	 */
	private fun allBlockingCertsCleared(blockingCerts: Set<DeliveryCertification>): Boolean {
		// a lone Prop 22 training cert counts as cleared once the driver holds it
		if (blockingCerts.isEmpty()) {
			return true
		} else if (blockingCerts.size == 1) {
			if (blockingCerts.first() == DeliveryCertification.PROP22_TRAINING && profileStore.hasCertification(
					blockingCerts.first()
				)
			) {
				return true
			}
		}
		return false
	}

	/**
	 * Uses the first gig's early-arrival limit; -1 means no limit and gives false. It returns true
	 * while the early-arrival moment has not yet gone by: with pickup at 14:00 and a 30-minute
	 * limit, it is true at 13:00 and false at 13:45. An empty gig list makes first() throw.
	 */
	private fun hasEarlyArrivalPassed(consolidation: Consolidation): Boolean {
		consolidation.gigs?.first()?.let { gig ->
			val pickupTimeLimit = consolidation.getPickupDateTime()
			val earlyTimeMinutes = gig.getEarlyArrivalTimeLimit()
			if (earlyTimeMinutes == -1) return false
			val earlyArrivalTime = pickupTimeLimit.minusMinutes(earlyTimeMinutes)
			return !earlyArrivalTime.isBeforeNow
		}

		return false
	}

	/**
	 * True only when the route needs an enclosed vehicle that the profile lacks; null gives false.
	 */
	private fun hasEnclosedVehicleRequirement(consolidation: Consolidation?): Boolean {
		consolidation ?: return false
		if (consolidation.hasCert(DeliveryCertification.ENCLOSED_VEHICLE)
			&& !profileStore.hasCertification(DeliveryCertification.ENCLOSED_VEHICLE)) {
			return true
		}

		return false
	}

	private fun showMapIfReady() {
		// draws only once the map and the layout are both ready
		if (mapReady && layoutReady && consolidation != null) {
			// Clearing first keeps repeated calls from stacking polylines and markers.
			googleMap?.clear()
			drawRoute()

			addRouteMarkers()
		}
	}

	/**
	 * The route polyline style follows hasBid; when MapUtils returns no options, for example with
	 * no route, nothing is drawn.
	 */
	private fun drawRoute() {
		val lineType = if (hasBid) {
			MapUtils.RouteType.OFFER_PENDING
		} else {
			MapUtils.RouteType.AVAILABLE
		}

		val polylineOptions = MapUtils.routePolylineOptions(
			requireContext(), consolidation?.route, lineType,
			true
		)
		polylineOptions?.let { googleMap?.addPolyline(it) }
	}

	/**
	 * Both lists are cleared so a redraw does not keep stale markers in the bounds.
	 */
	private fun addRouteMarkers() {
		stopMarkers.clear()
		routeMarkers.clear()
		addStopMarkers()

		if (stopMarkers.isNotEmpty()) {
			stopMarkers.forEach { marker ->
				routeMarkers.add(googleMap?.addMarker(marker.markerOptions))
			}

			// LatLngBounds.build throws when no point was included, so the camera is fitted only
			// when markers exist.
			fitMapBounds()
		}
	}

	/**
	 * Marks the first stop as START and the last as END, both 42dp, using the main marker view.
	 * Middle stops use the secondary view: pickups at 20dp with the PICKUP type, everything else
	 * at 12dp. With four stops that gives START, two SECONDARY, END, and a single stop is START
	 * only.
	 */
	private fun addStopMarkers() {
		consolidation?.stops?.forEachIndexed { index, waypoint ->
			var markerView = stopView
			var markerType: StopTalradorMarker.StopType? = null
			val type: StopTalradorMarker.MarkerType
			val iconWidthDp: Float

			when (index) {
				0 -> {
					type = StopTalradorMarker.MarkerType.START
					iconWidthDp = 42f
				}
				consolidation?.stops?.size?.minus(1) -> {
					type = StopTalradorMarker.MarkerType.END
					iconWidthDp = 42f
				}
				else -> {
					markerView = secondaryStopView
					type = StopTalradorMarker.MarkerType.SECONDARY

					if (waypoint.locationCategory == "pickup") {
						markerType = StopTalradorMarker.StopType.PICKUP
						iconWidthDp = 20f
					} else {
						iconWidthDp = 12f
					}
				}
			}

			val marker = markerFactory.createStopMarker(
				consolidation,
				waypoint.location.toLatLng(),
				markerView,
				context,
				profileStore,
				type,
				iconWidthDp,
				markerType
			)

			marker?.apply {
				// Rasterizes the inflated marker view into the icon; factory results that are null
				// are skipped.
				markerOptions?.icon(getBitmap())
			}

			marker?.let { stopMarkers.add(it) }
		}
	}

	/**
	 * Fits all markers into a box the width of the display and 200dp tall, with 32dp padding.
	 * Passing explicit sizes lets newLatLngBounds work before the map view has been measured.
	 */
	private fun fitMapBounds() {
		val widthPixels = resources.displayMetrics.widthPixels
		val heightPixels = ViewUtils.dpToPx(requireContext(), 200f)

		val boundsBuilder = LatLngBounds.builder().apply {
			routeMarkers.forEach { marker ->
				marker?.position?.let { include(it) }
			}
		}.build()

		val update = CameraUpdateFactory.newLatLngBounds(
			boundsBuilder, widthPixels, heightPixels,
			ViewUtils.dpToPx(requireContext(), 32f)
		)

		googleMap?.moveCamera(update)
	}

	/**
	 * With zoom and scroll off, a tap on the map is the only interaction, and it opens the
	 * full-screen map.
	 */
	private fun hideMapControls() {
		googleMap?.uiSettings?.setZoomGesturesEnabled(false)
		googleMap?.uiSettings?.setScrollGesturesEnabled(false)
	}

	/**
	 * Without a bid: the submit button shows and the cancel button, callButton, is hidden.
	 */
	private fun showBidLayout() {
		val details: View? = getBinding()?.overlay?.callButton
		val submit: View? = getBinding()?.overlay?.rightButton

		details?.visibility = View.GONE
		submit?.visibility = View.VISIBLE
	}

	/**
	 * With a bid: shows the cancel button above the status bar height plus 12dp and hides submit.
	 * The cast requires callButton to sit in a RelativeLayout.
	 */
	private fun hideBidLayout() {
		val details: View? = getBinding()?.overlay?.callButton
		val submit: View? = getBinding()?.overlay?.rightButton

		val params = details?.layoutParams as RelativeLayout.LayoutParams
		params.bottomMargin = getBottomMargin()
		details!!.layoutParams = params
		details.visibility = View.VISIBLE

		submit?.visibility = View.GONE
	}

	/**
	 * Builds up to five rows: dispatcher tip, sender extra tip, customer tip, base pay and total.
	 * Base and total appear only when at least one tip row showed. The extra tip is the sum of
	 * each gig's extraCompAmount, with null counted as 0.
	 */
	private fun bindTipBreakdown(consolidation: Consolidation) {
		var calculateExtraGigTip = 0f
		if (consolidation.gigs?.isNotEmpty() == true) {
			consolidation.gigs!!.forEach { gig ->
				calculateExtraGigTip += gig.extraCompAmount ?: 0f
			}
		}

		val defaultDecimalFormat = DecimalFormat("##.00")
		val netTip: Float = consolidation.payoutBreakdown?.netTip ?: 0f

		var showExpandCaratPlease = false
		val tipRow = getBinding()?.overlay?.tipDescription
		if ((consolidation.payoutBreakdown?.tip ?: 0.00f) > 0f) {
			val dispatcherTip = consolidation.payoutBreakdown?.tip ?: 0f
			// The per-gig tip shown in the row differs from the dispatcher total on the next
			// lines.
			val tipPerGigToDisplay: Float = consolidation.talradorTipPerGig
			val gigCount = consolidation.gigs?.size ?: 1

			// whole amounts are shown without cents
			val formattedTip = if (tipPerGigToDisplay == floor(tipPerGigToDisplay)) {
				// A per-gig tip of 5.0 yields "5"; 5.5 takes the other branch and becomes "5.50".
				tipPerGigToDisplay.roundToInt().toString()
			} else {
				defaultDecimalFormat.format(tipPerGigToDisplay)
			}

			val showText = getString(R.string.showing_tips_per_first_stop, defaultDecimalFormat.format(tipPerGigToDisplay), gigCount)
			val tip = getString(R.string.current_tips, defaultDecimalFormat.format(dispatcherTip))
			val dispatcherTipLayman = getString(R.string.dispatcher_tip_layman, formattedTip)

			tipRow?.showTip(TipDescriptionView.TipType.TALRADOR, dispatcherTipLayman, tip)
			// The per-gig note is added only for multi-gig routes; with one gig the per-gig figure
			// is the whole tip.
			if (gigCount > 1) {
				tipRow?.setNoteText(showText)
			}
			showExpandCaratPlease = true
		}

		if (calculateExtraGigTip > 0f) {
			val tip = getString(R.string.current_tips, defaultDecimalFormat.format(calculateExtraGigTip))
			// The reason comes from the first gig only and is dropped unless it has more than
			// three characters.
			var reason = consolidation.gigs?.first()?.extraCompReason ?: ""
			reason = if (reason.length > 3) reason else ""

			tipRow?.showTip(TipDescriptionView.TipType.SENDER, reason, tip)
			showExpandCaratPlease = true
		}

		if (netTip > 0f) {
			showExpandCaratPlease = true
			val tip = getString(
				R.string.current_tips, defaultDecimalFormat.format(netTip)
			)
			// The customer row is labelled as a combined dispatcher and sender tip when a
			// dispatcher tip exists.
			val reason = if ((consolidation.payoutBreakdown?.tip ?: 0.00f) > 0f) getString(R.string.dispatcher_sender_tip) else getString(R.string.customer_tip)
			tipRow?.showTip(TipDescriptionView.TipType.CUSTOMER, reason, tip)
		}

		if (showExpandCaratPlease) {
			getBinding()?.banner?.tipIncluded?.visibility = View.VISIBLE

			// The base row prefers the submitted offer's breakdown and falls back to the
			// consolidation's, showing 0.00 when neither exists.
			var breakdown: PayoutBreakdown? = consolidation.offer?.payoutBreakdown

			// get corrected base as all values are included in main displayed payout
			val basePay = if (breakdown != null) {
				breakdown.correctedBasePayout
			} else {
				breakdown = consolidation.payoutBreakdown
				breakdown?.correctedBasePayout ?: 0.00f
			}
			var tip = getString(R.string.current_tips, defaultDecimalFormat.format(basePay))
			tipRow?.showTip(TipDescriptionView.TipType.BASE, "", tip)

			tip = getString(
				R.string.current_tips,
				defaultDecimalFormat.format(consolidation.correctedBaseOfferPayWithTip)
			)
			tipRow?.showTip(TipDescriptionView.TipType.TOTAL, "", tip)
			getBinding()?.overlay?.tipDescription?.visibility = View.VISIBLE
		}
	}

	/**
	 * Sender, price, drive time, size and title are bound, and the banner is then revealed.
	 */
	private fun bindHeader(consolidation: Consolidation) {
		bindSender(consolidation)
		bindPriceLabel(consolidation)
		bindDriveTime(consolidation)
		bindSize(consolidation)
		bindTitleAndAddresses(consolidation)
		getBinding()?.banner?.root?.visibility = View.VISIBLE
	}

	private fun bindPriceLabel(consolidation: Consolidation) {
		val priceView: TextView? = getBinding()?.banner?.dollarAmount
		// Drops the decimal point and styles the last two characters as raised, smaller text; for
		// "$12.50" the text becomes "$1250" with "50" raised. A price shorter than two characters
		// would give setSpan a negative start.
		val formattedPrice = consolidation.formattedPrice.replace(".", "")
		val spannable = SpannableString(formattedPrice)

		spannable.setSpan(
			TopAlignSuperscriptSpan(0.4),
			formattedPrice.length - 2,
			formattedPrice.length,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		spannable.setSpan(
			AbsoluteSizeSpan(15, true),
			formattedPrice.length - 2,
			formattedPrice.length,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		priceView?.text = spannable
	}

	/**
	 * Takes the sender from the first gig, otherwise from the consolidation's senders, and returns
	 * without touching the views when neither exists.
	 */
	private fun bindSender(consolidation: Consolidation) {
		val senderView: TextView? = getBinding()?.banner?.senderName
		val portraitView: AppCompatImageView? = getBinding()?.banner?.senderAvatar

		val sender = consolidation.gigs?.firstOrNull()?.sender
			?: consolidation.senders?.firstOrNull()
			?: return

		portraitView?.visibility = View.VISIBLE

		senderView?.also {
			// The name is shown only when the consolidation has a senders list. It uses the
			// preferred name unless empty, then the name, then the placeholder. Without a senders
			// list the placeholder shows even when a gig sender exists.
			it.text = if (!consolidation.senders.isNullOrEmpty()) {
				sender.preferredName.ifEmpty { null }
					?: sender.name
					?: context?.getString(R.string.consolidation_sender_placeholder)
			} else {
				context?.getString(R.string.consolidation_sender_placeholder)
			}
		}

		Picasso.get()
			.load(sender.avatarUrl)
			.transform(RoundCropTransformation())
			.resizeDimen(R.dimen.sender_avatar_size, R.dimen.sender_avatar_size)
			.centerCrop()
			.into(portraitView)

		// Tapping the name opens the sender's rating, avatar and bio.
		ViewUtils.setDebouncedClick(senderView) {
			SenderInfoDialog.newInstance(
				sender.name,
				sender.averageRating,
				sender.ratingCount,
				sender.avatarUrl,
				sender.bio
			).show(dialogFragmentManager, "SenderInfoDialog")
		}
	}

	/**
	 * Splits minutes into hours and minutes: 135 gives "2 h 15 min" style text, while 45 uses the
	 * minutes-only string.
	 */
	private fun bindDriveTime(consolidation: Consolidation) {
		val driveTimeView: TextView? = getBinding()?.banner?.timeToComplete

		val hours = consolidation.estimatedDriveTime / 60
		val mins = consolidation.estimatedDriveTime % 60

		driveTimeView?.text = when {
			hours > 0 -> resources.getString(R.string.drive_time_hours_minutes_long, hours, mins)
			else -> resources.getString(R.string.drive_time_minutes_long, mins)
		}
	}

	private fun bindTitleAndAddresses(consolidation: Consolidation) {
		val headerHolder = getBinding()?.banner

		val titleView: TextView? = headerHolder?.gigName
		val originView: TextView? = headerHolder?.startingCityTextview
		val finalDestinationView: TextView? = headerHolder?.endingCityTextview
		val distanceView: TextView? = headerHolder?.numberOfMiles

		titleView?.text = consolidation.title
		// A TextView must be selected for marquee scrolling of a long title to run.
		titleView?.isSelected = true
		originView?.text = consolidation.stops?.firstOrNull()?.location?.getDisplayableAddress()
		finalDestinationView?.text = consolidation.stops?.lastOrNull()?.location?.getDisplayableAddress()
		distanceView?.text = resources.getString(
			R.string.distance_miles_radius, consolidation.getRoundedDistance()
		)
	}

	/**
	 * Shows a note for the first assigned block that conflicts with the padded delivery deadline,
	 * then stops; later blocks are not checked.
	 */
	private fun bindBlockSchedule(consolidation: Consolidation) {
		preferenceStore.assignedBlocks?.forEach { block ->
			if (DateUtils.hasBlockScheduleConflicts(
					consolidation.getDeliveryDeadline(
						preferenceStore.consolidationDetailCompletePaddingMinutes
					), block
				)
			) {
				val blockTime = DateUtils2.formatTimeOfIsoString(block.blockSchedule.start)

				getBinding()?.overlay?.storeName?.visibility = View.VISIBLE
				getBinding()?.overlay?.storeName?.text = getString(R.string.block_schedule_note, blockTime)

				return
			}
		}
	}

	/**
	 * Shows only the blocking certifications that the gigs require. The container hides when
	 * allBlockingCertsCleared says they are covered, but it is still filled so it can be shown
	 * again. Nothing is bound when gigs is null.
	 */
	private fun bindCertifications(consolidation: Consolidation) {
		val certificationView = getBinding()?.overlay?.certificationsContainer
		certificationView?.removeAllCertifications()

		val list: MutableList<DeliveryCertification> = ArrayList()

		if (consolidation.gigs != null) {
			consolidation.gigs!!.forEach { gig ->
				list.addAll(gig.deliveryCertifications.filterNotNull())
			}

			val certsToRequire = list.intersect(ValidationUtils.allBlockingCerts)

			// hidden when every blocking cert is already cleared for this driver
			if (allBlockingCertsCleared(certsToRequire)) {
				certificationView?.visibility = View.GONE
			} else {
				certificationView?.visibility = View.VISIBLE
			}

			certificationView?.showCertifications(certsToRequire.distinct(), profileStore, preferenceStore)
		}
	}

	/**
	 * Fills pickup and deadline time and date from label maps keyed "time" and "date". The window
	 * and deadline headers change only when the time text does not contain "immediately", in any
	 * case.
	 */
	private fun bindPickupWindow(consolidation: Consolidation) {
		val pickupHeader: TextView? = getBinding()?.overlay?.subtotalLabel
		val pickupTimeView: TextView? = getBinding()?.overlay?.totalLabel
		val pickupDateView: TextView? = getBinding()?.overlay?.subtotalText

		val deliveryHeader: TextView? = getBinding()?.overlay?.discountText
		val deliveryTimeView: TextView? = getBinding()?.overlay?.headerText
		val deliveryDateView: TextView? = getBinding()?.overlay?.footerText

		val pickupLabels = DateUtils2.getPickupLabels(requireContext(), consolidation)
		val deadlineLabels = DateUtils2.getDeliveryDeadlineLabels(
			requireContext(), consolidation, preferenceStore.consolidationDetailCompletePaddingMinutes
		)

		val pickupTime = pickupLabels["time"]
		if (pickupTime != null && !pickupTime.lowercase().contains("immediately")) {
			// While early pickup is still possible, the date is replaced by the latest early
			// pickup time.
			if (hasEarlyArrivalPassed(consolidation)) bindPickupTimeEarly(consolidation)
			pickupHeader?.text = getString(R.string.pickup_window)
		}

		pickupTimeView?.text = pickupLabels["time"]
		pickupDateView?.text = pickupLabels["date"]

		val deadlineTime = deadlineLabels["time"]
		if (deadlineTime != null && !deadlineTime.lowercase().contains("immediately")) {
			deliveryHeader?.text = getString(R.string.delivery_deadline)
		}

		deliveryTimeView?.text = deadlineLabels["time"]
		deliveryDateView?.text = deadlineLabels["date"]
	}

	/**
	 * Multi-gig routes and routes without a size show an empty size label.
	 */
	private fun bindSize(consolidation: Consolidation) {
		getBinding()?.banner?.size?.let { sizeText ->
			val text = if (consolidation.size == null || consolidation.isMultiGigConsolidation()) {
				""
			} else {
				val sizeResId = consolidation.size!!.getResIdOrNull(preferenceStore.hideSizeGigDetail)
				resources.getString(sizeResId)
			}

			sizeText.text = text
		}
	}

	/**
	 * Tags are computed once here; later changes to the consolidation do not reach them until this
	 * runs again.
	 */
	private fun bindValidationCompose(consolidation: Consolidation) {
		val gigTags = ValidationUtils.buildGigTags(consolidation)
		getBinding()?.composeView?.setContent {
			GigTagList(gigTags, gigTagHandler)
		}
	}

	/**
	 * Photo taps open the viewer at the tapped index with the full image list; the second callback
	 * opens the full item breakdown.
	 */
	private fun bindItemBreakdown(consolidation: Consolidation) {
		val view: ItemBreakdownInfoView? = getBinding()?.overlay?.itemsBreakdown
		val images = consolidation.images

		view?.showDetails(
			consolidation.itemsCount,
			consolidation.maxDimension,
			consolidation.maxWeight,
			consolidation.totalWeight,
			images,
			{ photoIndex ->
				GigPhotoViewerFragment().apply {
					arguments = Bundle().apply {
						putSerializable("GigPhotoViewerFragment.PackageImages", images)
						putInt("GigPhotoViewerFragment.CurrentItem", photoIndex)
					}
				}.show(dialogFragmentManager, "GigPhotoViewerFragment")
			},
			{
				ItemBreakdownFragment.newInstance(consolidation)
					.show(getChildFragmentManager(), "ItemBreakdownFragment")
			}
		)
	}

	/**
	 * The storeName note is shared with the block schedule note, and updateConsumerReports may
	 * hide it afterwards.
	 */
	private fun bindEnclosedVehicleWarning(consolidation: Consolidation) {
		if (hasEnclosedVehicleRequirement(consolidation)) {
			// disable bid button
			getBinding()?.overlay?.rightButton?.isEnabled = false

			// show warning
			getBinding()?.overlay?.storeName?.visibility = View.VISIBLE
		}
	}

	/**
	 * Sets the submit label and colours for three cases: under review for a missing enclosed
	 * vehicle, add requirement for missing profile certifications, and submit otherwise. Every
	 * case starts checkEligibility on click. The details button withdraws the bid, and the left
	 * column opens feedback.
	 */
	fun bindActionButtons(consolidation: Consolidation) {
		val submitButton = getBinding()?.overlay?.rightButton
		val detailsButton = getBinding()?.overlay?.callButton

		when {
			hasEnclosedVehicleRequirement(consolidation) -> {
				submitButton?.text = getString(R.string.under_review)
				submitButton?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.warm_grey_100)
				submitButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.tangelo_shirt))
			}
			!ValidationUtils.hasAllProfileCertifications(consolidation, profileStore, preferenceStore) -> {
				submitButton?.text = getString(R.string.add_requirement)
				submitButton?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.sp_indigo_100)
				submitButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.info_700))
			}
			else -> {
				submitButton?.text = getString(R.string.submit_offer)
				submitButton?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white2)
				submitButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.talrador_black))
			}
		}

		ViewUtils.setDebouncedClick(submitButton) {
			checkEligibility(consolidation)
		}

		ViewUtils.setDebouncedClick(detailsButton) { cancelBid() }
		getBinding()?.overlay?.leftColumn?.setOnClickListener { showDriverFeedback() }
	}

	/**
	 * Shown when checkEligibility blocks a bid; the primary button opens the main menu and the
	 * secondary only closes this sheet.
	 */
	private fun showMenu() {
		val sheet = BasicBottomSheetDialogFragment.newInstance(
			iconRes = R.drawable.ic_menu,
			iconTintRes = R.color.dark_grey,
			titleRes = R.string.home_menu,
			titleColorRes = R.color.dark_grey,
			titlePaddingTop = 16,
			bodyRes = R.string.home_menu_feedback,
			primaryButtonRes = R.string.home_menu_open,
			primaryButtonPaddingTop = 32,
			secondaryButtonRes = R.string.skip,
			secondaryButtonColorRes = R.color.info_700,
			secondaryButtonPaddingTop = 0,
			primaryFunction = {
				showMenuFromSheet()
			},
			secondaryFunction = { dialog ->
				dialog.dismiss()
			},
			loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.NONE,
		)

		sheet.show(
			requireActivity().supportFragmentManager,
			"BasicBottomsheetDialog"
		)
	}

	/**
	 * requireActivity throws IllegalStateException once detached; that case is logged and the menu
	 * is skipped.
	 */
	private fun showMenuFromSheet() {
		try {
			MenuFragment().show(requireActivity().supportFragmentManager, "MenuFragment")
		} catch (ex: IllegalStateException) {
			Log.e("HomeFragment", "Fragment $this not attached to an activity.")
		}
	}

	/**
	 * Acts only when a profile exists and its reports are neither passed nor unstarted; a null
	 * profile changes nothing.
	 */
	private fun updateConsumerReports() {
		if (profileStore.profile?.hasPassedOrUnstartedConsumerReports() == false) {
			getBinding()?.overlay?.storeName?.visibility = View.GONE
			getBinding()?.overlay?.labelText?.visibility = View.VISIBLE
		}
	}

	/**
	 * Fades in the banner and the details list. The feedback entry shows only for a driver who
	 * passed consumer reports, holds every required certification and has not yet given feedback
	 * on this consolidation.
	 */
	private fun showDetailsLayout() {
		val transition = Fade(Fade.IN)
		TransitionManager.go(Scene(getBinding()?.banner?.root as ViewGroup), transition)
		TransitionManager.go(Scene(getBinding()?.linearLayout as ViewGroup), transition)

		getBinding()?.banner?.root?.visibility = View.VISIBLE
		getBinding()?.linearLayout?.visibility = View.VISIBLE

		val profile = profileStore.profile
		val hasAllCertifications =
			ValidationUtils.hasAllProfileCertifications(consolidation, profileStore, preferenceStore)
		val feedbackGiven = preferenceStore.hasConsolidationFeedback(consolidationId)
		if (profile != null && profile.hasPassedConsumerReports() && hasAllCertifications && !feedbackGiven) {
			getBinding()?.overlay?.leftColumn?.visibility = View.VISIBLE
		} else {
			getBinding()?.overlay?.leftColumn?.visibility = View.GONE
		}

		if (feedbackGiven) {
			getBinding()?.overlay?.leftInnerColumn?.visibility = View.VISIBLE
		}
	}

	/**
	 * storeName may be shown by both bindEnclosedVehicleWarning and bindBlockSchedule; the block
	 * note, bound last, sets its text.
	 */
	private fun bindDetails(consolidation: Consolidation) {
		bindValidationCompose(consolidation)
		bindOfferState(consolidation)
		bindGigDescriptions(consolidation)
		bindCertifications(consolidation)
		bindVehicleName()
		bindItemBreakdown(consolidation)
		bindPickupWindow(consolidation)
		bindEnclosedVehicleWarning(consolidation)
		bindBlockSchedule(consolidation)
	}

	/**
	 * With a bid, shows the cancel layout and, when the offer has a timestamp, how long ago it was
	 * sent: an offer created 12 minutes ago shows 12.
	 */
	private fun bindOfferState(consolidation: Consolidation) {
		if (hasBid) {
			hideBidLayout()
			var offerTime: DateTime? = null
			try {
				// A null createdAt throws NullPointerException here, which leaves offerTime null
				// and the label hidden.
				offerTime = DateTime.parse(consolidation.offer?.createdAt)
			} catch (e: NullPointerException) {
				// no offer timestamp to show
			}
			if (offerTime != null) {
				getBinding()?.bottomText?.text = getString(
					R.string.offer_submitted_minutes_ago,
					Minutes.minutesBetween(offerTime, DateTime.now()).minutes
				)
				getBinding()?.bottomText?.visibility = View.VISIBLE
			}
			return
		}
		showBidLayout()
	}

	/**
	 * The first gig's description is shown as a note only when it is non-empty and the gigs do not
	 * differ. Six or more gigs use the container's compact list and always show the note. Fewer
	 * gigs add one numbered row per gig starting at 1, and a null gig list throws at the !! there.
	 */
	private fun bindGigDescriptions(consolidation: Consolidation) {
		val notes = getBinding()?.overlay?.amountText

		val rows = consolidation.getGigDescription(0)

		val itemDescriptorsContainer = getBinding()?.overlay?.consolidationDeliveriesList
		itemDescriptorsContainer?.clearRows()

		if (rows != "" && !consolidation.hasMultipleGigDescriptions()) {
			notes?.text = rows
		} else {
			notes?.visibility = View.GONE
		}

		if ((consolidation.gigs?.size ?: 0) >= 6) {
			itemDescriptorsContainer?.bindConsolidation(consolidation, dialogFragmentManager)
			notes?.text = rows
			notes?.visibility = View.VISIBLE
		} else {
			consolidation.gigs!!.forEachIndexed { index, gig ->
				itemDescriptorsContainer?.addGigRow(gig, consolidation, index + 1, preferenceStore)
			}
		}

		itemDescriptorsContainer?.visibility = View.VISIBLE
	}

	/**
	 * Replaces the pickup date with the latest time the route may be picked up early.
	 */
	private fun bindPickupTimeEarly(consolidation: Consolidation) {
		// Only called while hasEarlyArrivalPassed is true, so the limit here is never -1.
		consolidation.gigs?.first()?.let { gig ->

			val pickupDate: View? = getBinding()?.overlay?.subtotalText
			val earlyPickup: TextView? = getBinding()?.overlay?.noteText

			pickupDate?.visibility = View.GONE
			earlyPickup?.visibility = View.VISIBLE

			val pickupTime = consolidation.getPickupDateTime()
			val earlyArrivalTimeLimit = gig.getEarlyArrivalTimeLimit()
			val pickupTimeLimit = pickupTime.minusMinutes(earlyArrivalTimeLimit)
			val timeLabel = DateUtils2.formatTime(pickupTimeLimit)
			earlyPickup?.text = getString(R.string.picked_up_any_time_before, timeLabel)
		}
	}

	/**
	 * Returns quietly when no vehicle is stored or its display name is null or empty; the string
	 * resource holds HTML markup that fromHtml renders.
	 */
	private fun bindVehicleName() {
		val info: VehicleInfoResponse = preferenceStore.vehicle ?: return
		val displayName = info.details.displayName ?: return
		if (displayName.isEmpty()) return

		val formatted = getString(
			R.string.vin_certification_status,
			displayName
		)
		val displayText = Html.fromHtml(formatted, 0)

		getBinding()?.overlay?.totalText?.visibility = View.VISIBLE
		getBinding()?.overlay?.totalText?.text = displayText
	}

	/**
	 * The status bar height comes from the platform dimension resource, or 0 when that identifier
	 * is not found, plus 12dp.
	 */
	private fun getBottomMargin(): Int {
		val identifier = activity?.resources?.getIdentifier(
			"status_bar_height",
			"dimen",
			"android"
		) ?: 0
		val statusBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0

		return statusBarHeight + ViewUtils.dpToPx(
			requireContext(),
			12f
		)
	}

	/**
	 * Returns the raw map style resource for the current theme and, as a side effect, sets or
	 * clears the activity's light status bar icon flag. It returns 0 when the activity has no
	 * window.
	 */
	private fun getSystemUiFlags(): Int {
		var currentVisibility = activity?.window?.decorView?.systemUiVisibility
		return when {
			currentVisibility == null -> 0
			isDarkMode() -> {
				currentVisibility = currentVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
				activity?.window?.decorView?.systemUiVisibility = currentVisibility
				R.raw.style_mapbox_dark
			}
			else -> {
				currentVisibility = currentVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				activity?.window?.decorView?.systemUiVisibility = currentVisibility
				R.raw.style_mapbox_light
			}
		}
	}

	/**
	 * Height of the default display in pixels, used as the sheet's minimum height.
	 */
	internal fun getScreenHeight(): Int {
		val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
		val display = windowManager.defaultDisplay
		val point = Point()
		display.getSize(point)
		return point.y
	}

	/**
	 * Counterpart of startLoadingAnimations, run from the fetch's doFinally.
	 */
	private fun stopLoadingAnimations() {
		if (getBinding()?.overlayLayout != null) {
			val container = getBinding()!!.overlayLayout
			container.children.forEach { child ->
				if (child is LottieAnimationView) {
					child.cancelAnimation()
				}
			}
		}
	}

	/**
	 * Inflated without a parent; they serve only as templates for marker bitmaps and are never
	 * attached.
	 */
	private fun inflateStopViews() {
		val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		stopView = inflater.inflate(R.layout.view_stop_marker, null, false)
		secondaryStopView = inflater.inflate(R.layout.view_secondary_stop_marker, null, false)
	}

	/**
	 * Listens for two app-wide events for the dialog's lifetime. Opening the VIN page reloads the
	 * active vehicle, and submitted feedback updates the feedback entry.
	 */
	private fun observeEvents() {
		disposables.add(
			RxBus.listen(RxEvent.WebViewPage::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { event ->
					if (event.page == WebViewFragment.Page.VEHICLE_VIN) {
						// Without a profile id the vehicle reload is skipped.
						val driverId = profileStore.profile?.id ?: return@subscribe

						// refresh vehicle info with new VIN
						disposables.add(
							vehicleWebService.getActiveVehicle(driverId)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe({
									onVehicleInfoLoaded(it)
								}, {
									onVehicleInfoError(it)
								})
						)
					}
				}
		)

		disposables.add(
			RxBus.listen(RxEvent.SubmitOfferFeedback::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { event ->
					onFeedbackSubmitted(event)
				}
		)
	}

	/**
	 * Stores the new vehicle, then removes the VIN chip and rebinds the buttons when the response
	 * has a non-empty VIN.
	 */
	private fun onVehicleInfoLoaded(response: VehicleInfoResponse) {
		this.showStopTransition(StopTransitionView.Type.LOADING)
		// save recent vehicle changes
		preferenceStore.vehicle = response
		Log.d("VehicleInfo", response.details.toString())
		response.details.vin?.takeIf { vin -> vin.isNotEmpty() }?.run {
			showVinCertification()
		}

		this.showStopTransition(StopTransitionView.Type.HIDE_LOADING)
	}

	private fun onVehicleInfoError(e: Throwable) {
		this.showStopTransition(StopTransitionView.Type.HIDE_LOADING)
		Log.e("VehicleInfo", e.localizedMessage ?: "Error")
	}

	/**
	 * Swaps the feedback entry for its inner column and stores the flag for the event's
	 * consolidation id, which showDetailsLayout reads on later openings.
	 */
	private fun onFeedbackSubmitted(feedback: RxEvent.SubmitOfferFeedback) {
		getBinding()?.overlay?.leftInnerColumn?.visibility = View.VISIBLE
		getBinding()?.overlay?.leftColumn?.visibility = View.GONE

		preferenceStore.saveConsolidationFeedback(feedback.consolidationId, true)
	}

	/**
	 * Rebinding lets the submit button state reflect the VIN certification now held.
	 */
	private fun showVinCertification() {
		getBinding()?.overlay?.certificationsContainer?.removeCertification(
			DeliveryCertification.VEHICLE_WITH_VIN
		)

		consolidation?.let(this::bindActionButtons)
	}

	/**
	 * Makes the transition view visible if needed, then hands it the new state.
	 */
	private fun showStopTransition(type: StopTransitionView.Type) {
		if (getBinding()?.transitionView?.visibility != View.VISIBLE) {
			getBinding()?.transitionView?.visibility = View.VISIBLE
		}
		getBinding()?.transitionView?.showTransition(type, false, "")
	}

	/**
	 * Skipped once the fragment is detached, because the child fragment manager is not usable
	 * then.
	 */
	fun showGigUnavailableFeedback() {
		if (!this.isAdded) return
		FeedbackDialog.create(FeedbackDialog.Type.GIG_UNAVAILABLE)
			.show(getChildFragmentManager(), "FeedbackDialog")
		onGigUnavailable()
	}

	/**
	 * Unpublished routes end in the unavailable state, and a zero payout in the retryable state.
	 * Otherwise stops are ordered before storing, so markers and addresses follow that order, and
	 * the details are bound and the view logged.
	 */
	internal fun onConsolidationLoaded(consolidation: Consolidation) {
		if (consolidation.state != Consolidation.State.PUBLISHED) {
			showErrorState(ErrorState.UNAVAILABLE)
			return
		}

		if (consolidation.payout == 0f) {
			showErrorState(ErrorState.LOADING)
			return
		}

		// Hides the loading overlay that held the Lottie animations.
		getBinding()?.overlayLayout?.visibility = View.GONE
		consolidation.orderStops()
		this.consolidation = consolidation
		bindConsolidation(consolidation)

		performGigEvents.logViewAvailableGigDetail(consolidation.id)
	}

	companion object {
		/**
		 * Request code this dialog sends with its own result to the target fragment; the codes
		 * below belong to sheets it opens.
		 */
		private const val REQUEST_CODE_RESULT = 14
		/**
		 * Request code for location permissions; onRequestPermissionsResult handles only this
		 * code.
		 */
		private const val REQUEST_CODE_LOCATION_PERMISSIONS = 42
		private const val REQUEST_CODE_LARGE_VEHICLE = 1000
		private const val REQUEST_CODE_OFFER_REQUIRED_TRAILER = 1001
		private const val REQUEST_CODE_CERT_DETAIL = 1002
		private const val REQUEST_CODE_RETURN_REQUIRED = 1003
		private const val REQUEST_CODE_EXTRA_EQUIPPED = 1004
		private const val REQUEST_CODE_ECO_FRIENDLY = 1005
		private const val REQUEST_CODE_REPORT_IN_PROGRESS = 1007
		private const val REQUEST_CODE_REQUIREMENT_SPOTLIGHT = 1008
	}
}
