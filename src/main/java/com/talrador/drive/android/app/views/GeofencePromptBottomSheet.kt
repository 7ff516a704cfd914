/*
 * Shows a bottom sheet that tells the driver how far they are from a stop, with an embedded map
 * and result buttons. onViewCreated reads the stop, the closest stop and the blocker flags from
 * the arguments. onCreateView passes the MapView to getMapAsync, and onMapReady then styles the
 * map, calls updateMapContent and sets texts and buttons from those flags. Taps reach the parent
 * only as an integer action posted under REQUEST_KEY. The map follows the fragment because every
 * lifecycle callback is forwarded to mapView, and isMapReady and isCameraPositioned decide when
 * markers and the camera may be redrawn.
 */
package com.talrador.drive.android.app.views

import android.content.res.Configuration
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.navigation.internal.agu.co
import com.google.android.libraries.navigation.internal.nb.bk
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.markers.ActiveTalradorMarker
import com.talrador.drive.android.data.model.Address
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.repositories.LocationProvider
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.android.core.u0
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import com.talrador.drive.android.app.views.BaseBottomSheetFragment
import unnamed.CameraUpdateFactoryProvider
import unnamed.DebouncedClickListener
import unnamed.DimensionUtils
import unnamed.ExceptionUtils
import com.talrador.drive.android.app.databinding.GeofencePromptBinding
import unnamed.GlobalLayoutListener
import unnamed.LatLngBoundsBuilder
import unnamed.LocationUtils
import unnamed.LogUtils
import unnamed.MapClickListener
import unnamed.MapController
import unnamed.MapMarker
import unnamed.MarkerFactory
import unnamed.MarkerSpec
import unnamed.OnMapReadyCallback

/**
 * Hilt fills locationRepository. The fragment is its own OnMapReadyCallback, so onMapReady
 * receives the map when getMapAsync completes.
 */
@AndroidEntryPoint
class GeofencePromptBottomSheet @Inject constructor() : BaseBottomSheetFragment<GeofencePromptBinding>(GeofencePromptBinding::inflate), OnMapReadyCallback {
    /**
     * Gives the device position for the distance texts and for framing the camera.
     * updateMapContent checks for a null result before framing.
     */
    @Inject
    lateinit var locationRepository: LocationProvider
    /**
     * Set only in onMapReady and nulled in onDestroy, so every use goes through a safe call.
     */
    private var googleMap: MapController? = null
    /**
     * Stop the sheet is about. It supplies the marker, the distance and the address text.
     */
    private var stopAddress: Address? = null
    /**
     * When non-null, onMapReady shows the closest-stop layout and ignores both blocker flags.
     */
    private var closestStopAddress: Address? = null
    private var isPickup: Boolean = false
    /**
     * If both blocker flags are set, the full-blocker texts win because that block runs later in
     * onMapReady.
     */
    private var isBlocker: Boolean = false
    private var isFullBlocker: Boolean = false
    private var mapView: MapView? = null
    /**
     * Set in onMapReady. updateMapContent returns at once while this is false.
     */
    private var isMapReady = false
    /**
     * Only updateMapContent sets this. After the first refresh == true call it lets later calls
     * redraw even when they pass false.
     */
    private var isCameraPositioned = false

    companion object {
        /**
         * The parent must register a fragment result listener under this exact key to receive the
         * action bundle.
         */
        const val REQUEST_KEY = "GeofencePromptBottomSheet.RequestKey"
    }

    /**
     * Builds the stop marker spec from stopView in updateMapContent.
     */
    private val markerFactory = MarkerFactory(17)
    /**
     * Holds at most one spec, for stopAddress, and is rebuilt on each redraw.
     */
    private val markerSpecs = mutableListOf<MarkerSpec>()
    /**
     * May hold null entries when googleMap was null at addMarker. The framing loop skips those.
     */
    private val mapMarkers = mutableListOf<MapMarker?>()
    /**
     * Assigned in onViewCreated. updateMapContent reads it for the stop marker, so that must run
     * after onViewCreated or lateinit throws.
     */
    private lateinit var stopView: View

    // Store the listener as a property
    private val layoutListener = GlobalLayoutListener(this, 2)

    /**
     * Distance from the given address to the device's current location, in miles to one decimal.
     * For example, 4023.35 m / 1609.34 gives "2.5". String.format uses the default locale, so the
     * decimal separator can differ.
     */
    fun formatDistanceInMiles(address: Address?): String {
        val currentLocation = LocationUtils.fromLatLng(address?.let { LatLng(it.latitude, it.longitude) })
        val selectedLocation = locationRepository.currentLocation()
        return String.format("%.1f", currentLocation.distanceTo(BasicLocation(selectedLocation)) / 1609.34)
    }

    /**
     * Each button sends its own code: 0 dismisses a non-blocking prompt, 1 is the blocker's
     * support button, 2 is close, and 3 and 4 are the closest-stop buttons.
     */
    fun sendActionResult(action: Int) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle().apply {
            putInt("GeofencePromptBottomSheet.Action", action)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation mapView is still null here because it is assigned in onCreateView, so
        // the MapView's own onCreate comes from onViewCreated.
        mapView?.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass call must run first, because the binding read next comes from it.
        super.onCreateView(inflater, container, savedInstanceState)
        // Initialize mapView here
        mapView = binding?.mapView
        // onMapReady runs later, asynchronously, and does all the map and text setup.
        mapView?.getMapAsync(this)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // An exception stops the remaining steps, so the lists and references may stay set.
        try {
            mapView?.onDestroy()
            // Turning off the location layer can throw SecurityException, which is logged and
            // ignored.
            googleMap?.setMyLocationEnabled(false)
            googleMap?.clear()
            markerSpecs.clear()
            mapMarkers.clear()
            googleMap = null
            mapView = null  // Clear reference
        } catch (se: SecurityException) {
            u0.e("GeofencePromptBottomSheet", "Error while attempting setMyLocationEnabled, ignoring exception", se)
        } catch (se2: NullPointerException) {
            // A NullPointerException from MapView.onDestroy is logged and not rethrown.
            u0.e("GeofencePromptBottomSheet", "Error while attempting MapView.onDestroy(), ignoring exception", se2)
        }
    }

    override fun onDestroyView() {
        // Remove the specific listener
        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        // The listener is removed before the superclass tears down the view, while mapView still
        // points at it.
        super.onDestroyView()
    }

    override fun onResume() {
        // The MapView gets the matching callback after the fragment's own, so it starts, resumes,
        // pauses and stops with the sheet.
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onMapReady(mapController: MapController?) {
        googleMap = mapController
        isMapReady = true  // Mark map as ready
        // The tapped point is ignored, so map taps do nothing.
        mapController?.setMapClickListener(MapClickListener { latLng -> })
        val mapController = googleMap
        if (mapController != null) {
            val context = requireContext()
            val nightModeFlags = activity?.window?.decorView?.systemUiVisibility
            // Without an activity window no style is chosen and the resource id stays 0. Otherwise
            // night mode in the configuration picks the night style and clears the flag bit, and
            // any other mode picks the day style and sets it.
            val rawResId: Int = if (nightModeFlags == null) {
                0
            } else {
                // Night mode comes from the current configuration; 8192 is the light status bar flag
                val uiNightMode = getContext()?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                if (uiNightMode == null || uiNightMode != Configuration.UI_MODE_NIGHT_YES) {
                    activity?.window?.decorView?.systemUiVisibility = nightModeFlags or 8192
                    R.raw.map_style_json
                } else {
                    activity?.window?.decorView?.systemUiVisibility = nightModeFlags and 8192.inv()
                    R.raw.map_style_night_json
                }
            }
            // The style resource chosen above is loaded here.
            mapController.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, rawResId))
        }
        // Turn off map UI controls through the settings delegate
        googleMap?.mapSession()?.let { session ->
            try {
                (session.delegate as co).a.aR(false)
            } catch (e: RemoteException) {
                ExceptionUtils.handleRemoteException(e)
                // A RemoteException here ends onMapReady early, so no texts or button listeners
                // are set.
                return
            }
        }
        googleMap?.mapSession()?.let { session ->
            try {
                (session.delegate as co).a.aU(false)
            } catch (e: RemoteException) {
                ExceptionUtils.handleRemoteException(e)
                return
            }
        }
        // Passing false draws nothing on the first call, because isCameraPositioned is still
        // false. Markers appear only after some call passes true.
        updateMapContent(false)

        // Closest-stop layout: the map is hidden and both distances are shown, the stop's and the
        // closest stop's.
        if (closestStopAddress != null) {
            binding?.header?.text = getString(R.string.is_this_the_right_stop)
            binding?.body?.text = getString(R.string.youre_miles_away, formatDistanceInMiles(stopAddress))
            binding?.milesAway?.text = getString(R.string.closest_stop_is_miles_away, formatDistanceInMiles(closestStopAddress))
            binding?.addressDisplay?.text = closestStopAddress?.formatFullAddress()
            binding?.primaryButton?.text = getString(R.string.view_closest_stop)
            binding?.secondaryButton?.visibility = View.VISIBLE
            binding?.mapView?.visibility = View.GONE
            // Each button gets its own Ref.LongRef, so the debounce state is not shared between
            // buttons.
            binding?.primaryButton?.setOnClickListener(DebouncedClickListener(Ref.LongRef(), { sendActionResult(3) }, 1))
            binding?.secondaryButton?.setOnClickListener(DebouncedClickListener(Ref.LongRef(), { sendActionResult(4) }, 1))
        } else {
            val milesAway: String = formatDistanceInMiles(stopAddress)
            binding?.milesAway?.text = getString(R.string.miles_away_from, milesAway)
            binding?.addressDisplay?.text = stopAddress?.formatDisplayAddress()

            // This default primary action only applies when neither blocker flag is set. The
            // blocker branch below sets its own listener.
            if (!isBlocker && !isFullBlocker) {
                binding?.primaryButton?.setOnClickListener(DebouncedClickListener(Ref.LongRef(), { sendActionResult(0) }, 1))
            }

            binding?.header?.text = getString(R.string.check_your_location)
            if (isPickup) binding?.body?.text = getString(R.string.not_at_the_pickup_location_yet)
            else binding?.body?.text = getString(R.string.not_at_the_delivery_location_yet)

            // Blocker: only primary and close stay visible, and primary sends 1 instead of 0.
            if (isBlocker) {
                binding?.secondaryButton?.visibility = View.GONE
                binding?.primaryButton?.text = getString(R.string.message_support)
                binding?.closeButton?.text = getString(R.string.close)
                binding?.header?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_foundation_icons_alert_triangle_xxlg, 0, 0, 0)
                if (isPickup) {
                    binding?.header?.text = getString(R.string.go_to_pickup_location)
                    binding?.body?.text = getString(R.string.not_at_the_pickup_location_yet_blocking)
                } else {
                    binding?.header?.text = getString(R.string.go_to_delivery_location)
                    binding?.body?.text = getString(R.string.not_at_the_delivery_location_yet_blocking_message_support)
                }
                binding?.primaryButton?.setOnClickListener(DebouncedClickListener(Ref.LongRef(), { sendActionResult(1) }, 1))
            }

            // Full blocker: only the close button stays visible, so the driver can only go back
            // (action 2).
            if (isFullBlocker) {
                binding?.primaryButton?.visibility = View.GONE
                binding?.secondaryButton?.visibility = View.GONE
                binding?.closeButton?.text = getString(R.string.go_back)
                binding?.header?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_foundation_icons_alert_triangle_xxlg, 0, 0, 0)
                if (isPickup) {
                    binding?.header?.text = getString(R.string.go_to_pickup_location)
                    binding?.body?.text = getString(R.string.not_at_the_pickup_location_yet_recently_started)
                } else {
                    binding?.header?.text = getString(R.string.go_to_delivery_location)
                    binding?.body?.text = getString(R.string.not_at_the_delivery_location_yet_blocking)
                }
            }
            // The close button sends 2 in every non-closest layout.
            binding?.closeButton?.setOnClickListener(DebouncedClickListener(Ref.LongRef(), { sendActionResult(2) }, 1))
        }
    }

    fun updateMapContent(refresh: Boolean?) {
        // This guard covers calls made before onMapReady, for example from a layout pass.
        if (!isMapReady) return  // Don't proceed if map isn't ready
        if (refresh == true || isCameraPositioned) {
            // Clearing the map and both lists first stops repeated refreshes from piling up
            // duplicate markers.
            googleMap?.clear()
            markerSpecs.clear()
            mapMarkers.clear()

            // With no stop address no spec is added, so the marker and camera steps below are
            // skipped.
            if (stopAddress != null) {
                val markerSpec = markerFactory.createMarkerSpec(
                    latLng = LatLng(stopAddress!!.latitude, stopAddress!!.longitude),
                    type = ActiveTalradorMarker.MarkerType.ACTIVE,
                    stopType = if (isPickup) ActiveTalradorMarker.StopType.PICKUP else ActiveTalradorMarker.StopType.DELIVERY,
                    context = context,
                    grayOverlayDp = 32.0f,
                    view = stopView
                )
                val markerOptions = markerSpec.markerOptions
                // The spec's icon and the stop's coordinate string are written onto the options
                // before they reach addMarker.
                markerOptions.Z0 = markerSpec.markerIcon()
                markerOptions.X0 = LatLng(stopAddress!!.latitude, stopAddress!!.longitude).toString()
                markerSpecs.add(markerSpec)
            }

            if (markerSpecs.isNotEmpty()) {
                for (marker in markerSpecs) {
                    mapMarkers.add(googleMap?.addMarker(marker.markerOptions))
                }
                val screenSize = resources.displayMetrics.widthPixels
                // 250 dp converted to pixels (500 px at density 2.0), then passed to the camera
                // factory with the screen width and the 32 dp padding.
                val topPadding = DimensionUtils.roundToPx(requireContext().resources.displayMetrics.density * 250f)
                val currentLocation = locationRepository.currentLocation()
                // Without a device position the camera is not moved, but the marker is still
                // shown.
                if (currentLocation != null) {
                    val currentLatLng = LocationUtils.toLatLng(currentLocation)
                    val builder = LatLngBoundsBuilder()
                    for (marker in mapMarkers) {
                        if (marker?.position != null) {
                            builder.include(marker.position)
                            // Mirror the marker around the current location so both stay in view
                            val position: LatLng = marker.position
                            // Example: device at (10.0, 20.0) and marker at (10.5, 20.5) give
                            // deltas of -0.5 and -0.5. The mirrored point is (9.5, 19.5), so the
                            // device sits at the centre of the bounds.
                            val latDelta = currentLatLng.latitude - position.latitude
                            val lngDelta = currentLatLng.longitude - position.longitude
                            builder.include(LatLng(currentLatLng.latitude + latDelta, currentLatLng.longitude + lngDelta))
                            u0.d("GeofencePromptBottomSheet-Marker", marker.position.toString())
                        }
                    }
                    // The device itself is added too, so the bounds stay valid even when no marker
                    // has a position.
                    builder.include(currentLatLng)
                    u0.d("GeofencePromptBottomSheet-Self", locationRepository.currentLocation()?.toString() ?: "null")
                    val bounds = builder.build()
                    val padding = DimensionUtils.roundToPx(requireContext().resources.displayMetrics.density * 32.0f)
                    // The factory must be initialised before use. A RemoteException while building
                    // or applying the update ends the method and skips the isCameraPositioned
                    // update.
                    val cameraUpdate = try {
                        val factory = CameraUpdateFactoryProvider.delegate
                        bk.k(factory, "CameraUpdateFactory is not initialized")
                        factory.k(bounds, screenSize, topPadding, padding)
                    } catch (e: RemoteException) {
                        ExceptionUtils.handleRemoteException(e)
                        return
                    }
                    googleMap?.let { map ->
                        try {
                            map.delegate.d(cameraUpdate)
                        } catch (e: RemoteException) {
                            ExceptionUtils.handleRemoteException(e)
                            return
                        }
                    }
                }
            }
            // Set even when no marker or position was available, so later calls with false will
            // redraw.
            isCameraPositioned = true  // Mark camera as positioned after updating

            try {
                // Needs location permission. Without it the SecurityException is swallowed and the
                // camera refresh is skipped.
                googleMap?.setMyLocationEnabled(true)
                googleMap?.mapSession()?.updateCamera()
            } catch (e: SecurityException) {
                // Ignored: the location layer needs location permission
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing boolean compares as false through == true, so each absent flag reads as off.
        isPickup = arguments?.getBoolean("GeofencePromptBottomSheet.IsPickup") == true
        // The casts expect Serializable Address values. A missing key yields null.
        stopAddress = arguments?.getSerializable("GeofencePromptBottomSheet.Location") as Address?
        closestStopAddress = arguments?.getSerializable("GeofencePromptBottomSheet.ClosestLocation") as Address?
        isBlocker = arguments?.getBoolean("GeofencePromptBottomSheet.IsBlocker") == true
        isFullBlocker = arguments?.getBoolean("GeofencePromptBottomSheet.IsFullBlocker") == true

        // This is the MapView's effective onCreate, since mapView was still null during the
        // fragment's onCreate.
        mapView?.onCreate(savedInstanceState)
        // Inflated without a parent for use as the stop marker's view. It needs an activity, or
        // the cast fails.
        stopView = (activity?.getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.view_active_marker_large, null, false)

        try {
            // Use the stored listener reference
            mapView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        } catch (se: SecurityException) {
            // A SecurityException while adding the listener is only logged, and the sheet stays
            // open.
            LogUtils.logWithPrefix("Security exception onViewCreated: ", se.message, "GeofencePromptBottomSheet")
        }
    }

}
