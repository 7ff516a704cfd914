package com.talrador.drive.android.app.home

import A4.h_2
import app.analytics.events.PushNotificationTracker
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.transition.e_2
import androidx.transition.y_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.firebase.remoteconfig.a_2
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.BannerNotificationView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.w0_2
import y4.f_2

/**
 * Implements ActiveMapView and z4.d_2; the map object arrives through E0 and stays in
 * mapController, and every map call is skipped while it is null.
 */
@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : HiltHomeFragmentBase(), ActiveMapView,
    z4.d_2 {

    // region Fields

    // ── Views ──

    private lateinit var stackView: View
    private var emptyStateView: View? = null
    private lateinit var activeViewActive: View
    private var activeView2: View? = null
    private var activeMarkerView: View? = null
    private var overlayView: View? = null

    // ── Location ──
    private var fusedLocationClient: f_2? = null

    // ── State ──
    private var buttonVisibility = 0

    private var activeRouteFragment: ActiveRouteFragment? = null

    lateinit var dataRepository: NetworkConnectivityRepository

    private var markerMap: HashMap<Any, Any>? = null

    private var selectedMarker: TalradorMarker? = null
    private var remoteConfig: a_2? = null
    private var analyticsHelper: PushNotificationTracker? = null

    private var mapController: z4.c_2? = null

    private var blockZone: h_2? = null
    private val cameraIdleListener: z4.c_2.d_2
    private val mapClickListener: z4.c_2.e_2

    // endregion

    // region Pickup Sheet

    private fun onPickupSheetHidden(dialog: androidx.fragment.app.l_2) {
        // Preferences are written before checkPotosAvailability and showPotosToggle, which reads
        // isPotoEnabled to pick the state to show.
        preferenceStore.potoFtui = true
        preferenceStore.potoFtuiEnabled = true
        preferenceStore.potoEnabled = true
        setPotosTrue()
        checkPotosAvailability()
        showPotosToggle()
        dialog.T0()
    }

    private fun onPickupSheetCollapsed(dialog: androidx.fragment.app.l_2) {
        preferenceStore.potoFtui = true
        // Collapsing marks the intro as seen but leaves potos off, while hiding turns them on.
        preferenceStore.potoFtuiEnabled = false
        preferenceStore.potoEnabled = false
        showOfflineState()
        checkPotosAvailability()
        showPotosToggle()
        dialog.T0()
    }

    // endregion

    private fun buildHeaderText(): SpannableStringBuilder {

        val builder = SpannableStringBuilder()

        val line1 = SpannableString(getString(R.string.title_my_block).uppercase(Locale.getDefault()) + "\n")
        val line2 = SpannableString(getString(R.string.subtitle_block_emoji))

        val typeFace = Typeface.createFromAsset(
            activity?.assets,
            "font/figtree_medium_font.otf"
        )
        val largeSpan = TextAppearanceSpan(
            context,
            R.style.TextAppearanceS20W700
        )

        // Each span covers the whole line, including line1's trailing newline. EXCLUSIVE_EXCLUSIVE
        // stops text added at the edges from taking the style.
        line1.setSpan(largeSpan, 0, line1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        line1.setSpan(unnamed.CustomTypefaceSpan(typeFace!!), 0, line1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val smallSpan = TextAppearanceSpan(
            context,
            R.style.TextAppearanceS14W500
        )

        line2.setSpan(smallSpan, 0, line2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        line2.setSpan(unnamed.CustomTypefaceSpan(typeFace), 0, line2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append(line1)
        builder.append(line2)

        return builder
    }

    private var job: w0_2? = null
    private fun setupActiveRouteCard() {
        ViewUtils.setOnClickAction(binding?.routeCard) {
            showActiveRouteFromNavigation()
        }
        binding?.routeCard?.setAddressRegularOnClick { showActiveRouteFromAddress() }
    }

    // Removes the last banner if it is a start-gig reminder
    private fun removeReminderBanner() {

        // Only the last child of frame is checked, so an earlier reminder banner stays. That child
        // must be a BannerNotificationView with non-null title text, or the cast or the !! throws.
        // An empty frame does nothing.
        binding?.frame?.let { parent ->
            if (parent.childCount >= 1) {
                val index = parent.childCount - 1
                val child = parent[index] as BannerNotificationView
                val title = child.binding.titleText.text!!
                // Matching is by substring of the shown title, so rewording these banners stops
                // their removal.
                if (title.contains("Reminder to Start Gig") ||
                    title.contains("Start Gig Immediately")) {
                    parent.removeViewAt(index)
                }
            }
        }
    }

    fun clearSelectedGigs(fromActive: Boolean) {
        // lifecycleScope runs on Main.immediate, so this block runs up to its first suspension
        // before the calls below. The save button and card expansion may then land after
        // refreshMap.
        lifecycleScope.launch {
            setSelectedMarker(null)

            applyViewVisibility(binding?.pager,
                visibilityShow)

            if (!fromActive) {
                val gigsSuccess = runSuspendLoad()
                // The save button is shown only after a successful load; fromActive skips the load
                // and leaves it unchanged.
                if (gigsSuccess) {
                    applyViewVisibility(binding?.saveButton, buttonVisibility)
                }
            }
            if (binding?.routeCard?.visibility == View.VISIBLE) {
                setCardsCollapsed(false)
            }
        }

        clearPendingCallbacks()
        clearSelectedMarker()
        refreshMap()
        updateGigSummaryMap(isGigSummary = false)
    }

    override fun clearCache() {
        context?.cacheDir?.apply {
            // Removes the cache directory itself along with its contents. It does nothing when the
            // fragment has no context.
            deleteRecursively()
        }
    }

    override fun stopTimer() {
        blockZone?.a()
    }

    fun hideInfoLayout() {
        val transition: androidx.transition.q_2 = e_2()
        transition.r0(500L)
        if (binding?.infoLayout != null) {
            y_2.g(androidx.transition.n_2(binding?.infoLayout!!), transition)
            binding?.infoLayout?.visibility = View.GONE
            binding?.infoOverlay?.visibility = View.GONE
        }
    }

    override fun showBlockName(number: String?) {
        // A null or empty number does nothing.
        if (!number.isNullOrEmpty()) {
            ContactLauncher.dialPhone(activity, number)
        }
    }

    override fun E0(googleMap: z4.c_2) {
        mapController = googleMap
        mapController?.r(mapClickListener)
        mapController?.q(cameraIdleListener)
        mapController?.l(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                toggleImmersiveMode()
            )
        )
        mapController?.p {
            handleMapLoaded()
        }
        mapController?.o {
            handleCameraIdle()
        }
        showOfflineBanner()

        // The host activity must be a HomeActivity or the cast throws. Only a "proximity_alert"
        // launch restores its extras.
        val intent = (activity as HomeActivity).intent

        if (intent?.extras?.getString("event") == "proximity_alert") {
            restoreFromBundle((activity as HomeActivity).intent.extras)
        }
        // Called last because locateMe returns early until mapController is set above.
        locateMe()
    }

    private fun moveCamera(
        latLng: LatLng?,
        zoom: Float?,
        updateMarkers: Boolean,
        proximityId: Int,
        getActive: Boolean
    ) {
        mapController ?: return
        latLng ?: return
        val update: z4.a_2 = if (zoom != null) {
            z4.b.f(latLng, zoom)
        } else {
            z4.b.c(latLng)
        }
        mapController?.e(update, 250, null)
    }

    override fun showRouteEmpty() {
        activeRouteFragment?.showRouteEmpty()
    }

    @SuppressLint("MissingPermission")
    override fun locateMe(updateMarkers: Boolean, getActive: Boolean) {
        mapController ?: return
        try {
            mapController?.n(true)
            mapController?.i()?.a(false)
            moveCamera(
                presenter.getCurrentLocation(),
                11f,
                updateMarkers,
                0,
                getActive
            )
            // onLocateDelayed runs 200 ms later through stopButton, and never runs if stopButton
            // is null.
            binding?.stopButton?.postDelayed({
                onLocateDelayed()
            }, 200L)
        } catch (e: SecurityException) {
            showStatusMessage("PermissionFragment.Location")
        }
    }

    override fun pickupComplete() {
        lifecycleScope.launch {
            // Read once, so setStop and onPickupComplete receive the same stop.
            val stop = stopDetail
            navigationRepository.reset()
            navigationRepository.setStop(stop)
            homeViewModel.onPickupComplete(stop)
        }
    }

    fun selectConsolidation(consolidation: Consolidation, clearPolylines: Boolean) {
        if (clearPolylines) {
            // Pending callbacks are cleared only together with the polylines.
            clearPendingCallbacks()
        }
        applyConsolidation(consolidation, clearPolylines)
    }

    override fun dismissDialogs() {
        this.activeRouteFragment?.dismissDialogs()
    }

    fun View.animateWidthChange(duration: Long) {
        // Starts from measuredWidth, so the view must already be measured.
        CollapseAnimation(this, measuredWidth).apply {
            this.duration = duration
            this@animateWidthChange.startAnimation(this)
        }
    }

    override val locateButton: View
        get() = stackView

    override val mapView: View
        get() = activeViewActive

    override fun showPotosToggle(override: Boolean) {
        // Both views are hidden first, so every early return below leaves them hidden. override
        // skips all checks.
        binding?.zoomOutButton?.visibility = View.GONE
        binding?.footerLayout?.visibility = View.GONE
        if (!override) {
            val profile = profileStore.getProfile() ?: return
            val driverRoute = preferenceStore.getDriverRoute() ?: return
            if (driverRoute.stops.isEmpty()) return
            // A null polyline passes; only an empty one hides the toggle.
            if (driverRoute.polyline != null && driverRoute.polyline?.length == 0) return
            val currentBlock = preferenceStore.getCurrentBlock()
            if (currentBlock != null && currentBlock.hasStarted()) return
            if (!profile.potosAvailable) return
        }
        Log.e("Potos Toggle", "Show Toggle")
        binding?.zoomOutButton?.visibility = View.VISIBLE
        binding?.footerLayout?.visibility = View.VISIBLE
        if (preferenceStore.isPotoEnabled()) {
            setPotosTrue()
        } else {
            showOfflineState()
        }
    }

    /**
     * Sets the bottom margins of the route card and the pager for the collapsed
     * or expanded card and passes [shouldCollapse] on to the route card.
     */
    fun setCardsCollapsed(shouldCollapse: Boolean) {
        // binding, routeCard and pager must exist with margin layout params, or these casts throw.
        val cardsLp =
            binding?.routeCard?.layoutParams as ViewGroup.MarginLayoutParams
        val sheetLp = binding?.pager?.layoutParams as ViewGroup.MarginLayoutParams
        if (shouldCollapse) {
            // When collapsed, the card's margin is negative so it sits lower, and the pager sits
            // higher.
            cardsLp.bottomMargin = ViewUtils.dpToPx(requireContext(), -13f)
            sheetLp.bottomMargin = ViewUtils.dpToPx(requireContext(), 26f)
        } else {
            cardsLp.bottomMargin = ViewUtils.dpToPx(requireContext(), 16f)
            sheetLp.bottomMargin = ViewUtils.dpToPx(requireContext(), 10f)
        }
        // Reassigning layoutParams triggers a new layout pass, which applies the margins.
        binding?.routeCard?.layoutParams = cardsLp
        binding?.pager?.layoutParams = sheetLp
        binding?.routeCard?.setCollapsed(shouldCollapse)
    }

    // region ==================== Active Route Card Helpers ====================

    private fun showActiveRouteFromNavigation() {
        activeRouteFragment = null
        // A new instance is created on every tap. It is stored before refreshActiveRoute so that
        // call and dismissDialogs reach it.
        ActiveRouteFragment().also { activeRouteFragment = it }
            .g1(parentFragmentManager, "ActiveRouteFragment")
        refreshActiveRoute()
    }

    private fun showActiveRouteFromAddress() {
        activeRouteFragment = null
        ActiveRouteFragment().also { activeRouteFragment = it }
            .g1(parentFragmentManager, "ActiveRouteFragment")
        refreshActiveRoute()
    }

    // endregion

    companion object
}
