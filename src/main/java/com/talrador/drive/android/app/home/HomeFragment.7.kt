package com.talrador.drive.android.app.home

import A4.g_2
import A4.h_2
import app.analytics.events.PerformGigAnalytics
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.LocationManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.service.ActiveTrackingService
import com.talrador.drive.android.app.views.AppSettingsFragment
import com.talrador.drive.android.app.views.ConsolidationDetailDialog
import com.talrador.drive.android.app.views.GetHelpFragment
import com.talrador.drive.android.app.views.OrderVerifyDialog
import com.talrador.drive.android.app.webview.WebViewFragment
import com.jalrador.sdk2.inquiry.Inquiry
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import unnamed.CustomTypefaceSpan
import app.map.c_2
import app.map.d_2

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : HiltHomeFragmentBase(),
    d_2,
    HomeView {
    private var buttonVisibility = View.VISIBLE
    private val collapsedVisibility = View.GONE
    private val messageViewModel: MessageAndBarcodeViewModel by activityViewModels()

    private var isLocationChecked = false
    private var mapController: c_2? = null

    private var markers: HashMap<Int, g_2>? = null
    private var markers2: ArrayList<g_2> = ArrayList()
    private var blockZone: h_2? = null

    private var isRefreshing = false
    private var activeRouteFragment: ActiveRouteFragment? = null

    private var lastRefreshTime: DateTime? = null
    private lateinit var performGigEvents: PerformGigAnalytics

    // Views to manage
    private var activeView2: View? = null
    private var overlayView: View? = null

    lateinit var dataRepository: NetworkConnectivityRepository
    private lateinit var remoteConfig: com.google.firebase.remoteconfig.a_2
    private lateinit var inquiryLauncher: l.c_2<Inquiry>

    private lateinit var refreshAnimationListener: Animation.AnimationListener
    private lateinit var navigationRepository: EstimatedTimeArrivalRepository

    /** Whether the available markers should be visible on the map. */
    private suspend fun availableMarkersVisible(): Boolean = withContext(a0_2.a()) {
        // Without a profile the markers stay hidden.
        if (profileStore.profile == null) return@withContext false
        if (profileStore.profile?.profileSettings?.getDisableMapSearch(preferenceStore) == true) return@withContext false
        val currentBlock = preferenceStore.currentBlock

        return@withContext when {
            // Once the current block has started, or the card is showing, the markers are hidden
            // whatever the route state.
            currentBlock?.hasStarted() == true -> false
            binding2?.potoCard?.visibility == View.VISIBLE -> false
            else -> {
                val route = preferenceStore.driverRoute
                when {
                    // With no route, or with a finished one, the markers are shown.
                    route == null -> true
                    // An unfinished route shows the markers only when the location was checked
                    !route.isFinished(preferenceStore.getGigDetails(route.gigIds)) -> isLocationChecked
                    else -> true
                }
            }
        }
    }

    private fun findMarkerById(markerId: Int): g_2? {
        // Find the marker in the list by its numeric ID
        for (marker in markers2) {
            // This is a linear scan that returns the first match. It returns null when the list is
            // empty or no id matches.
            if (marker?.c()?.toInt() == markerId) {
                return marker
            }
        }
        return null
    }

    private fun closeOpenFragments() {
        // While the profile is locked, every open fragment stays open.
        if (profileStore.profile?.isLocked == true) return

        // Each tag is cast with "as", so a fragment of another type under the same tag throws
        // ClassCastException.
        requireActivity().supportFragmentManager.findFragmentByTag("MenuFragment")?.let { fragment ->
            (fragment as MenuFragment).T0()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("WebViewFragment")?.let { fragment ->
            (fragment as WebViewFragment).T0()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("AppSettingsFragment")?.let { fragment ->
            (fragment as AppSettingsFragment).T0()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("GetHelpFragment")?.let { fragment ->
            (fragment as GetHelpFragment).T0()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("ConsDetailDialog")?.let { fragment ->
            (fragment as ConsolidationDetailDialog).T0()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("OrderVerifyDialog")?.let { fragment ->
            (fragment as OrderVerifyDialog).T0()
        }
    }

    /**
     * Refresh active route UI elements
     */
    private fun refreshActiveRouteViews() {
        // The start button is updated before the fragment refresh, so it changes even when that
        // refresh throws.
        binding2?.routeCard?.updateStartButtonState()

        try {
            activeRouteFragment?.refreshViews()
        } catch (e: Exception) {
            // Errors from the fragment refresh are logged and never rethrown.
            Log.e("HomeFragment", e.localizedMessage ?: "Error Setting Fragment Views" )
        }
    }

    /**
     * Sets or clears the light status bar flag to match the current night/day theme.
     *
     * @return The resource ID for the current theme, or 0 when there is no window
     */
    private fun toggleImmersiveMode(): Int {
        // This is null when there is no activity or window; the function then changes nothing and
        // returns 0.
        val decorView = activity?.window?.decorView?.systemUiVisibility

        return if (decorView != null) {
            if (isNightMode()) {
                // Night mode: clear the light status bar flag
                activity?.window?.decorView?.systemUiVisibility = (decorView and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                2131886164
            } else {
                // Day mode: set the light status bar flag
                activity?.window?.decorView?.systemUiVisibility = (decorView or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                2131886163
            }
        } else 0
    }

    private fun clearPendingState() {}

    /**
     * Requests the location permissions that are not granted yet.
     * If a rationale should be shown for one of them, shows the explanation dialog instead.
     * If all are granted and the request code is 40, locates the user.
     *
     * Does not request permissions if the fragment is not added to an activity
     */
    private fun requestLocationPermissions(context: Context, requestCode: Int) {
        if (!isAdded) {
            return
        }

        // Check which permissions need to be requested
        val permissions = getLocationPermissions(
            isActiveRoute = requestCode == 42
        )
        val filesNeeded = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Should we show an explanation?
                if (shouldShowRequestPermissionRationale(permission)) {
                    // A rationale for any single permission stops the whole request. Nothing is
                    // requested in this call, not even permissions collected earlier in the loop.
                    showPermissionDialog(
                        if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION) "PermissionFragment.Request.Location.Background"
                        else "PermissionFragment.Location"
                    )
                    return
                }
                filesNeeded.add(permission)
            }
        }

        // Request the permission(s) we don't have yet
        if (filesNeeded.size > 0) {
            try {
                // isAdded was checked at entry, but the fragment can still be detached by now;
                // requestPermissions then throws, and the request is dropped.
                requestPermissions(filesNeeded.toTypedArray(), requestCode)
            } catch (e: IllegalStateException) {
                return
            }
            // The grant result arrives later, so locateMe is not called here even for request code
            // 40.
            return
        }
        // locateMe runs only when every permission was already granted on entry.
        if (requestCode == 40) {
            locateMe()
        }
    }

    private fun showLocationDisabledDialog() {
            val builder = AlertDialog.Builder(requireActivity())
            builder.p(R.string.location_permission_disabled_title)
            builder.g(R.string.location_permission_disabled_message)
            builder.m(R.string.label_ok, null)
            val dialog = builder.a()
            dialog.show()
    }

    internal fun ensureLocationSettings(
        context: Context, requestCode: Int, stopDetail: StopDetail? = null,
        driverRoute: DriverRoute? = null, block: Block? = null, isPoorConnection: Boolean = false,
        checkLocation: Boolean = true) {
        // A route counts only when both stopDetail and driverRoute are given; a block counts on
        // its own. On a poor connection the location settings check is skipped, and the map search
        // button is set up as well.
        if (isPoorConnection && ((stopDetail != null && driverRoute != null) || block != null)) {
            showActiveRoute(stopDetail, driverRoute, block)
            setupMapSearchButton()
            return
        }
        // Skipping the check here shows the route but, unlike the poor-connection path, leaves the
        // map search button alone.
        if (!checkLocation && ((stopDetail != null && driverRoute != null) || block != null)) {
            showActiveRoute(stopDetail, driverRoute, block)
            return
        }

        // Check all settings for location
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create())
            .setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
                // All location settings are satisfied.
                if (requestCode == 43) {
                    if (hasLocationPermissions() &&
                        ((stopDetail != null && driverRoute != null) || block != null)) {
                        showActiveRoute(stopDetail, driverRoute, block)
                    }

                    else{
                        performGigEvents.logLocationSettingsTurnedOff()
                        showPermissionDialog("PermissionFragment.Location.Background", false)
                    }

                }
                else requestLocationPermissions(context, requestCode)
             }
        // Only resolvable failures show the system dialog, and its result comes back under the
        // same requestCode. Any other failure is dropped without notice.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException){
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // This throws IllegalStateException when the fragment is no longer attached;
                    // in that case the listener just returns.
                    startIntentSenderForResult(exception.resolution.intentSender, requestCode, null,
                        0, 0, 0, null)

                } catch (e: IntentSender.SendIntentException) {
                    // Ignore the error.
                } catch (e: ClassCastException) {
                    // Ignore the error.
                }
                catch (e: IllegalStateException) {
                    // Ignore the error.
                    return@addOnFailureListener
                }
            }
        }

    }

    private fun startRefreshAnimation(isFalseRefresh: Boolean = false) {
        // Create rotate animation for map refresh button
        val animation = RotateAnimation(0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f)

        // Configure animation properties
        animation.duration = 575L
        // The animation reads this field only when repeatCount is non-zero.
        animation.repeatMode = -1

        // Set repeat count:
        // - Single repeat (1) for a false refresh or when there is a current block
        // - Infinite (-1) otherwise
        animation.repeatCount = if (isFalseRefresh || preferenceStore.currentBlock != null) {
            // With one repeat the spin plays twice, 2 × 575 ms = 1150 ms, and then ends on its
            // own. With INFINITE it never ends by itself, so the listener below sees an end only
            // once the animation is cleared.
            1
        } else {
            Animation.INFINITE
        }

        animation.interpolator = AccelerateDecelerateInterpolator()

        animation.setAnimationListener(refreshAnimationListener)

        // Start animation on refresh button
        binding2?.saveButton?.startAnimation(animation)
    }

    private fun launchInquiry(response: AuthenticityVerificationResponse) {
        // inquiryId must be non-null, or the !! throws. A session token is passed only when it is
        // non-blank.
        val inquiry = Inquiry.fromInquiry(response.inquiryId!!)
            .apply { response.sessionToken?.takeIf { it.isNotBlank() }
                ?.let { sessionToken(it) } }
            .build()
        inquiryLauncher.b(inquiry)
    }

    private fun checkMockLocation() {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getLastKnownLocation needs fine or coarse location, so the check is skipped entirely
        // without either.
        if ((ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)) {
                // Only the GPS provider is read. A null result, meaning no last fix, shows no
                // prompt.
                val lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                // Once preferenceStore.fakeLocation is set, the prompt is no longer shown.
                if (lastLocation?.isMock == true && !preferenceStore.fakeLocation){
                    showFakeLocationPrompt()
            }
        }
    }

    /**
     * Sets the visibility of a view; floating action buttons are hidden or shown
     * through their own methods instead.
     */
    private fun setViewVisibility(view: View?, visibility: Int) {
        when (view) {
            is FloatingActionButton -> {
                // Only the values equal to collapsedVisibility (GONE) or buttonVisibility change a
                // floating action button. Any other value, such as INVISIBLE, leaves it as it is.
                if (visibility == collapsedVisibility) {
                    view.h()
                } else if (visibility == buttonVisibility) {
                    view.m()
                }
            }
            is ExtendedFloatingActionButton -> {
                if (visibility == collapsedVisibility) {
                    view.J()
                } else if (visibility == buttonVisibility) {
                    view.Q()
                }
            }
            else -> view?.visibility = visibility
        }
    }

    private fun hasLocationPermissions(): Boolean {
        // requireContext throws when the fragment is detached, and that case counts as no
        // permission.
        try {
            requireContext()
        } catch (e: IllegalStateException) {
            return false
        }
        val coarsePermissions =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val backgroundPermissions =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        // Both fine and background location must be granted; coarse location alone returns false.
        return ((coarsePermissions == PackageManager.PERMISSION_GRANTED) && backgroundPermissions == PackageManager.PERMISSION_GRANTED)
    }

    private fun buildPermissionMessage(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // The title is uppercased in the default locale and ends with a newline, so the content
        // starts on its own line.
        val welcome = SpannableString((getString(R.string.permission_message_1_title)).uppercase(Locale.getDefault()) + "\n")
        val message1 = SpannableString(getString(R.string.permission_message_1_content))
        val typeface = Typeface.createFromAsset(activity?.assets, "font/figtree_medium_font.otf")
        // Spans cover each whole string before it is appended, and the builder keeps them.
        welcome.setSpan(TextAppearanceSpan(context, R.style.TextAppearance_Talrador_Permission_Title), 0, welcome.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        welcome.setSpan(CustomTypefaceSpan(typeface!!), 0, welcome.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        message1.setSpan(TextAppearanceSpan(context, R.style.TextAppearance_Talrador_Permission_Title_Content), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message1.setSpan(CustomTypefaceSpan(typeface), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(welcome)
        spannableStringBuilder.append(message1)

        return spannableStringBuilder
    }

    private fun updateGigSummaryMap(isGigSummary: Boolean) {
        mapController?.k()

        if (isGigSummary) {
            // The zoom is set to 15 only for the gig summary; otherwise the zoom is left
            // unchanged.
            mapController?.m(15f)
        }
    }

    companion object {

        /** Called to dismiss a dialog fragment. */
        private fun closeFragment(it: DialogFragment) { it.T0() }

        /**
         * Error handler that ignores the error.
         */
        private val ignoreError: (Throwable) -> Unit = { }

        /**
         * Timer tick handler: hides the fabs.
         */
        private fun onTimerTick(host: HomeFragment, l: Long) { host.hideFabsWithTransition() }

        /**
         * Starts the active tracking service
         */
        private fun startTrackingService(host: HomeFragment) {
            host?.requireActivity()?.startService(
                Intent(
                    host.requireContext(),
                    ActiveTrackingService::class.java
                ))
        }
    }

}
