/*
 * A full-screen map dialog that draws one consolidation's route polyline and stop markers.
 * onCreate reads the consolidation and bid flag from the arguments. onCreateView locates the
 * MapView and requests the map asynchronously. Every lifecycle callback is forwarded to that
 * MapView. Drawing waits for two flags, mapReady from onMapReady and layoutReady from a global
 * layout listener, and each tryInitMap call clears and rebuilds the polyline and markers. Each
 * marker's title holds its stop index, which the click listener reads back to open a stop-info
 * bottom sheet for Seattle consolidations.
 */
package com.talrador.drive.android.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.MarkerFactory
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopTalradorMarker
import com.talrador.drive.android.app.databinding.DialogMapFullScreenBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.MapUtils
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MapFullScreenView : MapFullScreenViewBase(DialogMapFullScreenBinding::inflate), OnMapReadyCallback {

    @Inject
    lateinit var mapPreferences: RouteStore

    @Inject
    lateinit var profileStore: DriverDataCache

    @Inject
    lateinit var consolidationStore: DriverPreferences

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    // Cached map data
    lateinit var stopView: View
    lateinit var secondaryStopView: View

    private var consolidation: Consolidation? = null
    /**
     * Chooses between the pending and active variants of the theme, route colouring and toolbar
     * colour.
     */
    private var hasBid = false

    // Map states
    private var mapReady = false
    /**
     * Set on every global layout pass, not only the first, so each later layout also triggers a
     * full redraw through tryInitMap.
     */
    private var layoutReady = false

    // Mapping state
    private var googleMap: GoogleMap? = null
    private var mapView: MapView? = null
    /**
     * Factory-built markers for the current drawing, cleared and refilled by every tryInitMap
     * call.
     */
    private val markers = ArrayList<TalradorMarker>()
    /**
     * Map markers returned by addMarker; fitMapToBounds reads their positions, and an entry is
     * null when googleMap was null.
     */
    private val mapMarkerOptions = ArrayList<Marker?>()
    private val markerFactory = MarkerFactory()

    private val sheetFragmentManager: FragmentManager by lazy { childFragmentManager }

    fun getThemeResId(): Int {
        return if (hasBid) R.style.Talrador_Theme_FullScreenPending else R.style.Talrador_Theme_FullScreenActive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mapView?.onCreate(savedInstanceState)

        // If the argument is missing the cast yields null, and tryInitMap then never draws
        // anything.
        consolidation = arguments?.getSerializable("consolidation") as Consolidation?
        hasBid = arguments?.getBoolean("hasBid") ?: false

        // Must run after hasBid is read, because the theme is picked from it.
        setStyle(STYLE_NORMAL, getThemeResId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val bindings = contentBinding as DialogMapFullScreenBinding?
        mapView = bindings?.fragmentMapMapview
        // The callback arrives later on onMapReady, which may run before or after the first layout
        // pass.
        mapView?.getMapAsync(this)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        // Any exception other than these two propagates out of onDestroy.
        try {
            mapView?.onDestroy()
            googleMap?.apply {
                setMyLocationEnabled(false)
                clear()
            }
        } catch (ex: SecurityException) {
            Log.e("MapFullScreen", "Error while attempting setMyLocationEnabled, ignoring exception", ex)
        } catch (ex: NullPointerException) {
            Log.e("MapFullScreen", "Error while attempting MapView.onDestroy(), ignoring exception", ex)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapView?.onCreate(savedInstanceState)
        // Drawing needs measured map dimensions, because fitMapToBounds moves the camera with a
        // padded bounds update.
        mapView?.viewTreeObserver?.addOnGlobalLayoutListener {
            layoutReady = true
            tryInitMap()
        }

        inflateStopViews()
        setupToolbar()
        observeLowPowerMode(lowPowerModeManager)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapReady = true

        // The listener reads stop indexes back from marker titles. The minimum zoom of 15 below
        // also caps how far fitMapToBounds can zoom out for widely spread stops.
        googleMap.setOnMarkerClickListener(markerClickListener)
        // Zoom level preference
        googleMap.setMinZoomPreference(15.0f)
        // getMapStyleResId also switches the status-bar icon flag to match the chosen day or night
        // style.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), getMapStyleResId()))

        tryInitMap()
    }

    private fun inflateStopViews() {
        val layoutInflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        stopView = layoutInflater.inflate(R.layout.map_stop, null, false)
        secondaryStopView = layoutInflater.inflate(R.layout.map_secondary, null, false)
    }

    @SuppressLint("PotentialBehaviorOverride")
    private val markerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        val markerId = marker.title
        // A null title falls back to stop 0. Titles are always set to numeric indexes in
        // addStopMarkers, so toInt parses them.
        val index = markerId?.toInt() ?: 0

        // For other consolidations the click does nothing visible.
        if (consolidation?.isSeattle == true) {
            val location = consolidation?.stops?.get(index)?.location?.friendlyName

            showStopInfo(location)
        }

        // Returning true consumes the click, so the map's default marker behaviour is suppressed.
        true
    }

    private fun showStopInfo(businessName: String?) {
        val stopInfoBottomSheetFragment = StopInfoBottomSheetFragment.newInstance(businessName)

        stopInfoBottomSheetFragment.show(sheetFragmentManager, "StopInfoBottomSheetFragment")
    }

    private fun tryInitMap() {
        // Called from both readiness callbacks, and it proceeds only once both have fired and a
        // consolidation exists.
        if (!mapReady || !layoutReady || consolidation == null) return

        // Clearing first keeps repeated calls from stacking duplicate polylines and markers.
        googleMap?.clear()
        markers.clear()
        mapMarkerOptions.clear()

        drawRoute()
        addMarkers()
    }

    private fun drawRoute() {
        val routeType = if (hasBid) MapUtils.RouteType.OFFER_PENDING else MapUtils.RouteType.AVAILABLE

        // A null options result means no polyline is drawn, while markers are still added.
        val options = MapUtils.routePolylineOptions(requireContext(), consolidation?.route, routeType, true)
        options?.let {
            googleMap?.addPolyline(it)
        }
    }

    private fun addMarkers() {
        addStopMarkers()

        // Skipping the bounds fit when there are no markers avoids building a LatLngBounds with no
        // points, which throws.
        if (markers.isNotEmpty()) {
            markers.forEach {
                mapMarkerOptions.add(googleMap?.addMarker(it.markerOptions))
            }

            fitMapToBounds()
        }
    }

    private fun addStopMarkers() {
        val stops = consolidation?.stops ?: return

        stops.forEachIndexed { index, stop ->
            var view = stopView
            var stopType: StopTalradorMarker.StopType? = null
            var type = StopTalradorMarker.MarkerType.START
            var size = 42f

            // The first matching branch wins. With 3 stops, index 0 is START, index 2 is END and
            // index 1 is SECONDARY. A single stop matches index 0 and is treated as START.
            when(index) {
                0 -> {
                    type = StopTalradorMarker.MarkerType.START
                    size = 42f
                }
                (consolidation?.stops?.size ?: 0) - 1 -> {
                    type = StopTalradorMarker.MarkerType.END
                    size = 42f
                }
                else -> {
                    view = secondaryStopView
                    stopType = when {
                        // Only the exact strings "delivery" and "pickup" get a stop type; any
                        // other category leaves it null.
                        stop.locationCategory == "delivery" -> {
                            StopTalradorMarker.StopType.DELIVERY
                        }
                        stop.locationCategory == "pickup" -> {
                            StopTalradorMarker.StopType.PICKUP
                        }
                        else -> null
                    }
                    type = StopTalradorMarker.MarkerType.SECONDARY
                    // The size is passed to the factory as anchorY, so secondary markers use 20
                    // instead of 42.
                    size = 20f
                }
            }

            val marker = markerFactory.createStopMarker(
                consolidation = consolidation,
                stopLatLng = stop.location.toLatLng(),
                markerView = view,
                context = context,
                profileStore = profileStore,
                markerType = type,
                anchorY = size,
                stopType = stopType
            )

            // Replaces the icon with the bitmap the marker renders, presumably from the inflated
            // stop view.
            marker?.markerOptions?.icon(marker.getBitmap())

            // Stop index, read back on marker click
            marker?.markerOptions?.title(index.toString())

            marker?.let { markers.add(it) }
        }
    }

    private fun fitMapToBounds() {
        val boundsBuilder = LatLngBounds.builder()
        mapMarkerOptions.forEach {
            it?.position?.let { latLng ->
                boundsBuilder.include(latLng)
            }
        }
        val bounds = boundsBuilder.build()
        // Keeps markers 32dp away from the map edges after the camera fit.
        val padding = ViewUtils.dpToPx(requireContext(), 32f)

        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        googleMap?.moveCamera(cameraUpdate)
    }

    private fun setupToolbar() {
        val bindings = contentBinding as DialogMapFullScreenBinding?
        val toolbar = bindings?.toolbar

        toolbar?.title = getString(R.string.label_map_title)

        if (hasBid) {
            toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.active_offer_border))
        } else {
            toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.undismissed_background))
        }

        toolbar?.setNavigationIcon(R.drawable.ic_close_24)
        toolbar?.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun getMapStyleResId(): Int {
        // Without an attached activity this returns 0 as the style resource, skipping the
        // status-bar change.
        val currentNightMode = activity?.window?.decorView?.systemUiVisibility ?: return 0

        return if (isDarkMode()) {
            // In dark mode the light-status-bar flag is cleared so status icons render light;
            // otherwise it is set so they render dark.
            activity?.window?.decorView?.systemUiVisibility = currentNightMode and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            R.raw.map_style_night
        } else {
            activity?.window?.decorView?.systemUiVisibility = currentNightMode or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            R.raw.map_style
        }
    }

    companion object
}
