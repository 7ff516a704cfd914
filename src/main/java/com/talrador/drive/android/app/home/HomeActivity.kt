/*
 * Hosts the driver's home screen. onCreate applies the stored dark-mode choice and a fixed font
 * scale, installs a global RxJava error handler and sets up Remote Config. It then opens the
 * fragment named in the intent and starts observers for network state, low power mode and system
 * status, which drive the banners and route reloads. Remote Config is fetched and applied only
 * through loadRemoteConfig, which this class never calls itself, and the fetched values go into
 * DriverPreferences. Each onResume re-subscribes to bus events for 401, server-error and
 * invalid-hash responses; a 401 leads to logout, which deletes the server session and then clears
 * local state before returning to the login screen.
 */
package com.talrador.drive.android.app.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.Composable
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.events.NavigationTracker
import app.ui.components.DismissibleBanner
import com.braze.Braze
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.data.repositories.SystemStatus
import com.talrador.drive.android.app.debug.DebugFragment
import com.talrador.drive.android.app.login.LoginActivity
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.service.ActiveTrackingService
import com.talrador.drive.android.app.token.TokenManager
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.viewmodels.HomeActivityViewModel
import com.talrador.drive.android.app.views.AppSettingsFragment
import api.TalradorApi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt fills every lateinit field below during super.onCreate, so none of them may be read before
 * that call. The injected fragments are single instances that openFragment reuses rather than
 * creating new ones.
 */
@AndroidEntryPoint
class HomeActivity : HiltHomeActivityBase() {

    /**
     * Receives the map-loading flag on each resume, and a route reload each time the network
     * reports a connection.
     */
    @Inject
    lateinit var homePresenter: HomeContract

    /**
     * Used for the home tag and for any unknown tag in openFragment. Its resources are released in
     * onDestroy, and its state is reset at logout.
     */
    @Inject
    lateinit var homeFragment: HomeFragment

    @Inject
    lateinit var debugFragment: DebugFragment

    @Inject
    lateinit var menuFragment: MenuFragment

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var notificationPreferenceStore: NotificationPreferenceStore

    @Inject
    lateinit var routeStore: RouteStore

    /**
     * Only its locked flag is read here, in showMenu; logout resets it.
     */
    @Inject
    lateinit var profileStore: DriverDataCache

    /**
     * Used only to delete the server session at logout.
     */
    @Inject
    lateinit var webService: TalradorApi

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    /**
     * Registered in onCreate and cleaned up in onDestroy; its networkState flow triggers route
     * reloads.
     */
    @Inject
    lateinit var networkConnectivityRepository: NetworkConnectivityRepository

    @Inject
    lateinit var barcodeScannerRepository: BarcodeScannerRepository

    /**
     * Its token refresh is stopped during logout.
     */
    @Inject
    internal lateinit var tokenManager: TokenManager

    /**
     * Assigned in onCreate. loadRemoteConfig and applyRemoteConfigValues read it, so they must not
     * run before onCreate.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at zero
     * makes the first press always show the toast, because 0 + 2000 is far below the current time.
     */
    private var lastBackPressTime : Long = 0
    /**
     * Kept so the toast can be cancelled when the second press exits.
     */
    private var backPressToast : Toast? = null

    /**
     * Set by openFragment to the requested tag, including when that fragment is already added.
     */
    private var currentFragmentTag: String? = "HomeFragment"

    private val messageAndBarcodeViewModel: MessageAndBarcodeViewModel by viewModels()
    /**
     * Supplies the system status flow that the banners follow, and takes the GraphQL socket toggle
     * from Remote Config.
     */
    private val homeActivityViewModel: HomeActivityViewModel by viewModels()

    /**
     * Holds the logout subscription and is disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Bus subscriptions are cleared and rebuilt on every onResume, so repeated resumes do not
     * stack duplicate listeners.
     */
    private val busDisposables = CompositeDisposable()

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, so reaching the next line
     * means the package is installed. Flags 0 asks for no extra package details.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean =
            try {
                packageManager.getPackageInfo(packageName, 0)
                true
            } catch (exception: PackageManager.NameNotFoundException) {
                false
            }

    /**
     * Treats the toolbar up arrow like the back button, with the same gig-card guard and
     * double-press rule, and then lets the base class handle navigation.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Night mode is set before setContentView so the layout inflates with the chosen theme.
        // The setting is process-wide, and AppCompat may recreate activities when it changes.
        applyDarkMode(preferenceStore.darkMode)

        // The font scale is forced to 1.0 before inflation, so text sizes ignore the system
        // font-size setting. The Rx handler is global, so whichever code sets it last replaces it.
        resetFontScale()
        installRxErrorHandler()

        val contentView = R.layout.home_activity

        // set up content
        setContentView(contentView)

        // Clearing the translucent flag and adding LAYOUT_FULLSCREEN lets the content draw behind
        // a transparent status bar.
        window.run {
            @Suppress("DEPRECATION")
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT

            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // Set up Remote Config Client
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetches that reach the server are at least 1200 s (20 minutes) apart; a fetch within
            // that window returns the cached values.
            minimumFetchIntervalInSeconds = 1200L
        }

        // Apply settings and defaults
        remoteConfig.apply {
            // Both calls are asynchronous and are not awaited. The XML defaults answer for any key
            // until a fetched value has been activated.
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }

        // Open appropriate fragment
        openFragment(intent.getStringExtra("fragment") ?: "")

        // Register for network changes with callback
        registerNetworkUpdates()

        // Open the conversation passed in the intent extras
        openConversationFromIntent()

        // Observe for Low Power Mode changes
        observeLowPowerMode()

        // Observe for System Status changes
        observeSystemStatus()

        // Send Google Advertising ID to Braze
        sendGoogleAdsId()
    }

    /**
     * Maps the stored setting onto AppCompat's default night mode for the whole process.
     */
    private fun applyDarkMode(darkModeConfig: AppSettingsFragment.DarkModeConfig) {
        when (darkModeConfig) {
            AppSettingsFragment.DarkModeConfig.YES ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            AppSettingsFragment.DarkModeConfig.NO ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            AppSettingsFragment.DarkModeConfig.FOLLOW_SYSTEM ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * register runs before collection starts. The banner is looked up on each emission, and the
     * null-safe call tolerates a layout without it. Collection stops below STARTED and restarts
     * when the activity is visible again.
     */
    private fun observeLowPowerMode() {
        lowPowerModeManager.register()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lowPowerModeManager.state.collect { enabled ->
                    findViewById<LinearLayout>(R.id.lowPowerModeBannerView)?.apply {
                        visibility = if (enabled) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * The views are looked up once, before repeatOnLifecycle, and reused on every emission.
     * OPERATIONAL only hides the outage banner and leaves the low-power banner as it was. OUTAGE
     * and RESOLVED both hide the low-power banner, so only one banner shows at a time. RESOLVED
     * shows a dismissible banner whose close action calls refreshLowPowerBanner.
     */
    private fun observeSystemStatus() {
        lifecycleScope.launch {
            val lowPowerModeBannerView: LinearLayout = findViewById(R.id.lowPowerModeBannerView)
            val systemOutageBannerView: LinearLayout = findViewById(R.id.systemStatusBannerView)
            val outageBannerComposeView: ComposeView = systemOutageBannerView.findViewById(R.id.bannerComposeView)
            val outageBannerSpacer: View = findViewById(R.id.bannerSpacer)

            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeActivityViewModel.status.collect { status ->
                    when (status) {
                        SystemStatus.OPERATIONAL -> systemOutageBannerView.visibility = View.GONE
                        SystemStatus.OUTAGE -> {
                            lowPowerModeBannerView.visibility = View.GONE
                            systemOutageBannerView.visibility = View.VISIBLE
                            // The outage variant shows a shared composable from HomeComposables
                            // with an error-tinted spacer, while the resolved variant uses a
                            // trust-tinted spacer.
                            HomeComposables.INSTANCE.apply {
                                outageBannerComposeView.setContent(HomeComposables.themedPreviewLambda as @Composable () -> Unit)
                            }
                            outageBannerSpacer.setBackgroundColor( ContextCompat.getColor(this@HomeActivity,  R.color.astound_error_10))
                        }
                        SystemStatus.RESOLVED -> {
                            lowPowerModeBannerView.visibility = View.GONE
                            systemOutageBannerView.visibility = View.VISIBLE
                            outageBannerComposeView.setContent {
                                MaterialTheme {
                                    DismissibleBanner(
                                        Modifier,
                                        onClose = { refreshLowPowerBanner() }
                                    )
                                }
                            }
                            outageBannerSpacer.setBackgroundColor( ContextCompat.getColor(this@HomeActivity,  R.color.astound_trust_10))
                        }
                    }
                }
            }
        }
    }

    /**
     * Fragment resources are released before the subscriptions and the network callback, and
     * super.onDestroy runs last. A disposed CompositeDisposable disposes anything added to it
     * later straight away, so a logout started after this point would never complete.
     */
    override fun onDestroy() {
        homeFragment.releaseResources()

        disposables.dispose()
        busDisposables.dispose()
        networkConnectivityRepository.cleanup()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // log out when the old app is installed
        if (isPackageInstalled("com.talrador.android.app", packageManager)) {
            // The check runs on every resume, so the driver is logged out again on each resume
            // while that package stays installed. The early return skips map loading and the bus
            // listeners.
            logout("old_app_installed")
            return
        }

        // Map loading is requested only when the launching intent has no "event" extra. For
        // example, a plain launch gives true, and an intent carrying "event" gives false.
        homePresenter.setMapLoading(intent.extras?.get("event") == null)
        subscribeToBusEvents()
    }

    /**
     * Unlike the banner observers, this collection is not tied to repeatOnLifecycle, so it keeps
     * running while the activity is stopped, until the lifecycle scope ends at destroy. Every
     * emission of true reloads the route, including each reconnect.
     */
    private fun registerNetworkUpdates() {
        networkConnectivityRepository.register()

        lifecycleScope.launch {
            networkConnectivityRepository.networkState.collect { connected ->
                if (connected) {
                    homePresenter.loadDriverRoute()
                }
            }
        }
    }

    /**
     * getAdvertisingIdInfo blocks and may not run on the main thread, hence Dispatchers.IO. A null
     * id sends nothing to Braze, and any failure is only logged.
     */
    private fun sendGoogleAdsId() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(application)
                val id = advertisingId.id

                if (id != null) {
                    Log.d("HomeActivity", "Google Advertising ID: $id")
                    Braze.getInstance(application).setGoogleAdvertisingId(id, advertisingId.isLimitAdTrackingEnabled)
                }

            } catch (error: Throwable) {
                Log.e("HomeActivity", error.localizedMessage ?: "Error retrieving Google Advertising ID")
            }
        }
    }

    private fun updateAnalyticsConsent() {
        // Consent is left untouched unless at least one flag is set. When the method proceeds, ad
        // personalization follows the opt-out and the other consent types are granted.
        val shouldUpdate = preferenceStore.analyticsOptIn || preferenceStore.targetedAdvertisingOptOut
        if (!shouldUpdate) {
            return
        }

        // Get the singleton instance of FirebaseAnalytics.
        val analytics = FirebaseAnalytics.getInstance(this)

        // Define the consent types and corresponding statuses you want to set or update.
        val consentSettings = mapOf(
            ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
            ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
            ConsentType.AD_USER_DATA to ConsentStatus.GRANTED,
            ConsentType.AD_PERSONALIZATION to if (preferenceStore.targetedAdvertisingOptOut) ConsentStatus.DENIED else ConsentStatus.GRANTED,
        )

        // Use the setConsent method to update consent.
        analytics.setConsent(consentSettings)
    }

    /**
     * Copies the activated Remote Config values into DriverPreferences. A key with neither a
     * fetched nor a default value reads as 0, false or an empty string. Integer settings use
     * asLong().toInt(), which keeps only the low 32 bits of the long.
     */
    private fun applyRemoteConfigValues() {
        // Set preferences defined in remote config
        preferenceStore.apply {
            // Inside apply the receiver is preferenceStore, so the unqualified and the
            // preferenceStore-qualified assignments below set the same object.
            deliveryBlock = remoteConfig.getValue(
                    "block_delivery_at_pickup_enabled").asBoolean()
            cancelAwayFromPickup = remoteConfig.getValue("block_cancellation_away_from_pickup").asBoolean()
            pickupRadius = remoteConfig.getValue(
                    "geofence_pickup_range").asLong().toInt()
            preferenceStore.deliveryRadius = remoteConfig.getValue(
                    "geofence_delivery_range").asLong().toInt()
            preferenceStore.pickupBlockGeofence = remoteConfig.getValue(
                    "geofence_blocker_at_pickup").asBoolean()
            preferenceStore.deliveryBlockGeofence = remoteConfig.getValue(
                    "geofence_blocker_at_delivery").asBoolean()
            preferenceStore.forceAcceptance = remoteConfig.getValue("force_nav_sdk_prompt_acceptance").asBoolean()
            preferenceStore.instantPayUpdatedBlockDuration = remoteConfig.getValue(
                    "instant_pay_updated_block_duration").asLong().toInt()
            preferenceStore.pickupDelay = remoteConfig.getValue(
                    "block_pickup_recently_started_minutes").asLong().toInt()
            preferenceStore.longRouteThreshold = remoteConfig.getValue(
                    "long_route_stops_threshold").asLong().toInt()
            preferenceStore.bulkPickupThreshold = remoteConfig.getValue(
                    "bulk_pickup_confirm_threshold").asLong().toInt()
            preferenceStore.gigPhotoColor = remoteConfig.getValue(
                    "android_gig_photo_color_threshold").asLong().toInt()
            preferenceStore.enforceUnexpiredLicenseRequirement = remoteConfig.getValue(
                "enforce_unexpired_license_requirement").asLong().toInt()
            preferenceStore.menuChatDeflection = remoteConfig.getValue(
                "enable_menu_chatbot_deflection").asBoolean()
            preferenceStore.supportWaitTimePickup = remoteConfig.getValue(
                "support_flow_pickup_wait_time").asLong().toInt()
            preferenceStore.supportWaitTimeDelivery = remoteConfig.getValue(
                "support_flow_delivery_wait_time").asLong().toInt()

            preferenceStore.blockReturnAwayFromDelivery = remoteConfig.getValue(
                "block_return_away_from_delivery").asBoolean()

            val enableGraphQlSockets = remoteConfig.getValue(
                "enable_graphql_sockets").asBoolean()

            preferenceStore.graphQlSockets = enableGraphQlSockets
            // Each apply with the flag on connects the client when there is none; with it off the
            // client is closed.
            homeActivityViewModel.updateApolloClient(enableGraphQlSockets)

            preferenceStore.pinotEvents = remoteConfig.getValue(
                "enable_pinot_events").asBoolean()

            // The multiplier is stored as text; for example, a fetched 1.5 is saved as "1.5".
            preferenceStore.ewrMultiplier = remoteConfig.getValue("expectation_multiple").asDouble().toString()
            preferenceStore.ewrConstantMinutes = remoteConfig.getValue("expectation_constant_minutes").asLong().toInt()

            // IDV related remote config values
            preferenceStore.idvAutoCapture = remoteConfig.getValue(
                "enable_selfie_autocapture").asBoolean()
            preferenceStore.idvSelfieSensitivity = remoteConfig.getValue(
                "selfie_face_detection_sensitivity").asString()

            // Profile configs
            preferenceStore.profilePhotoManualUploads = remoteConfig.getValue(
                "profile_photo_allow_manual_uploads").asBoolean()
            preferenceStore.profilePhotoVerifiedEnforce = remoteConfig.getValue(
                "enforce_verified_avatar_requirement").asLong().toInt()

            preferenceStore.enableOrderTruncationAtDelivery = remoteConfig.getValue(
                "enable_order_truncation_at_delivery").asBoolean()

            // Max expense image dimension
            preferenceStore.maxExpenseImgDimension = remoteConfig.getValue(
                    "max_expense_img_dimension").asLong().toInt()

            preferenceStore.repromptForSelfieEnabled = remoteConfig.getValue(
                "reprompt_for_selfie_enabled").asBoolean()

            preferenceStore.enableMissingBagItemFlowAtDelivery = remoteConfig.getValue(
                "enable_missing_bag_item_flow_at_delivery").asBoolean()

            preferenceStore.consolidationDetailCompletePaddingMinutes = remoteConfig.getValue(
                "consolidation_detail_complete_by_padding_minutes").asLong().toInt()

            preferenceStore.escalationToSupportMessage = remoteConfig.getValue(
                "escalation_to_support_message").asString()

            preferenceStore.accessKeysEnabled = remoteConfig.getValue("enable_amazon_key_for_deliveries").asBoolean()

            preferenceStore.enableExtraItemFlowAtDelivery = remoteConfig.getValue(
                "enable_extra_item_flow_at_delivery").asBoolean()

            preferenceStore.outageBannerEnabled = remoteConfig.getValue(
                "enable_outage_banner").asBoolean()

            // Refresh Home Screen
            refreshHomeScreen()

            // These values are stored after refreshHomeScreen has been called. A zero or negative
            // value, including a key with no value, falls back to 600 ft for unlock and 200 ft for
            // the relock difference. For example, 0 gives 600, while 450 stays 450.
            var amazonKeyUnlockInFt = remoteConfig.getValue("amazon_key_unlock_threshold_ft").asLong().toInt()
            val unlock = if (amazonKeyUnlockInFt > 0) amazonKeyUnlockInFt else 600

            var amazonKeyDifferenceRelock = remoteConfig.getValue("amazon_key_relock_difference_ft").asLong().toInt()
            val relock = if (amazonKeyDifferenceRelock > 0 ) amazonKeyDifferenceRelock else 200

            preferenceStore.amazonKeyUnlockInFt = unlock
            preferenceStore.amazonKeyDifferenceRelock = relock

            preferenceStore.scorecardCalloutsEnabled = remoteConfig.getValue(
                    "enable_scorecard_callouts").asBoolean()

            // asDouble().toInt() drops the fraction, so 7.9 seconds is stored as 7.
            preferenceStore.rpSecondsPolling = remoteConfig.getValue(
                    "secure_returns_polling_frequency_seconds").asDouble().toInt()

            preferenceStore.licenseRequirementEnforce = remoteConfig.getValue(
                "enforce_license_plate_and_vin_requirement").asDouble().toInt()

            preferenceStore.hideSizeGigCard = remoteConfig.getValue(
                "hide_size_gig_card").asDouble().toInt()

            preferenceStore.hideSizeGigDetail = remoteConfig.getValue(
                "hide_size_gig_detail").asDouble().toInt()
        }
    }

    /**
     * clear disposes the previous subscriptions but keeps the container usable, unlike dispose.
     * take(1) ends the 401 listener after its first event, so a burst of 401 responses starts only
     * one logout per resume.
     */
    private fun subscribeToBusEvents() {
        busDisposables.clear()
        busDisposables.add(RxBus.listen(RxEvent.UnauthorizedRequest::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .take(1) // only allow 1 event to occur
            .subscribe(::handleUnauthorizedRequest))

        busDisposables.add(RxBus.listen(RxEvent.ServerErrorRequest::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleServerErrorRequest))

        busDisposables.add(RxBus.listen(RxEvent.ServerInvalidHash::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleServerInvalidHash))
    }

    /**
     * A missing path or missing headers are logged as empty values, together with the stored uuid.
     */
    private fun handleServerInvalidHash(serverInvalidHash: RxEvent.ServerInvalidHash?) {
        NavigationTracker(analyticsManager).logRequestError(serverInvalidHash?.path.orEmpty(), serverInvalidHash?.headers.orEmpty(), preferenceStore.uuid)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLogoutComplete() {}

    @Suppress("UNUSED_PARAMETER")
    private fun onLogoutFailure(throwable: Throwable) {}

    /**
     * Logs the 401 path, clears secure credentials, shows a toast and starts logout without a
     * method. performLogout therefore records a second logout event, this time with a null method.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun handleUnauthorizedRequest(unauthorizedRequest: RxEvent.UnauthorizedRequest?) {
        // Log Logout event due to 401
        NavigationTracker(analyticsManager).logLogout(unauthorizedRequest?.path)
        preferenceStore.clearSecureCredentials()
        Toast.makeText(this, getString(R.string.access_denied), Toast.LENGTH_LONG).show()
        logout()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleServerErrorRequest(serverErrorRequest: RxEvent.ServerErrorRequest?) {
        // Only a toast is shown. The listener stays subscribed, so every server error shows
        // another one.
        Toast.makeText(this, getString(R.string.service_unavailable), Toast.LENGTH_LONG).show()
    }

    /*
     * Resets the app font scale to the default
     */
    private fun resetFontScale() {
        // The current configuration object is changed in place. scaledDensity is then recomputed
        // as fontScale × density, so with a scale of 1.0 and a density of 2.75 it becomes 2.75,
        // and sp matches dp. Both values are applied to the base context's resources.
        val configuration = resources.configuration
        configuration.fontScale = 1.0f
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    /**
     * Initialize the handler for undeliverable exceptions thrown by RxJava.
     */
    private fun installRxErrorHandler() {
        // The handler covers every RxJava error in the process that cannot reach a subscriber, and
        // it replaces any earlier handler.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            handleUndeliverableException(throwable)
        }
    }

    /**
     * Errors that RxJava cannot deliver, for example one raised after the subscriber was disposed,
     * arrive wrapped in UndeliverableException. Those errors, and socket timeouts, are only
     * logged, with their cause. Any other throwable goes to the calling thread's
     * uncaught-exception handler, which on Android normally ends the process.
     */
    private fun handleUndeliverableException(throwable: Throwable) {
        if (throwable is UndeliverableException || throwable is SocketTimeoutException) {
            // Merely log undeliverable exceptions
            Log.e("Undeliverable", "Undeliverable/SocketTimeOut Exception: " + throwable.cause)
        } else {
            // Forward all others to current thread's uncaught exception handler
            Thread.currentThread().let { thread ->
                thread.uncaughtExceptionHandler?.uncaughtException(thread, throwable)
            }
        }
    }

    /**
     * The listener is bound to this activity, so it is removed if the activity stops before the
     * fetch completes. Consent and the preferences are updated on the main thread whether the
     * fetch succeeded or failed; after a failure, the previously activated or default values are
     * applied.
     */
    fun loadRemoteConfig() {
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) {
                    lifecycleScope.launch {
                        updateAnalyticsConsent()
                        applyRemoteConfigValues()
                    }
                }
    }

    /**
     * Delete the session on the server, then clear local data and return to login
     */
    fun logout(method: String? = null) {
        // Local cleanup in performLogout runs when the server session deletion completes. If
        // deleteSession fails, the error goes to onLogoutFailure and the local cleanup still
        // runs, so the driver reaches the login screen.
        val subscription = webService.deleteSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { performLogout(method) }
            .subscribe({ onLogoutComplete() }) { onLogoutFailure(it); performLogout(method) }

        // Held in disposables, so a deletion still in flight is cancelled in onDestroy, and in
        // that case performLogout does not run.
        disposables.add(subscription)
    }

    /**
     * Logs the event, wipes the local stores, then stops token refresh, the low-power listener and
     * the tracking service. It then resets the fragment and the analytics user ids, and finally
     * opens login. refreshLowPowerBanner runs after unregister, so it reads the last state the
     * manager held.
     */
    private fun performLogout(method: String?) {
        NavigationTracker(analyticsManager).logLogout(method)
        preferenceStore.clearAllSessions()
        notificationPreferenceStore.clearPreferences()
        routeStore.clear()
        profileStore.reset()

        tokenManager.stopRefreshToken()

        lowPowerModeManager.unregister()
        refreshLowPowerBanner()

        stopActiveTrackingService()

        // Any exception from resetState is ignored, so logout still reaches the login screen.
        try {
            homeFragment.resetState()
        } catch (_: Exception) {
        }

        // Reset CrashLytics User ID
        FirebaseCrashlytics.getInstance().setUserId("")
        analyticsManager.setUserId("")

        // Login
        startActivity(LoginActivity.newIntent(this))
        // Finishing removes this activity, so pressing back on the login screen cannot return to
        // it.
        finish()
    }

    /**
     * A fragment already found by its tag is reused; if it is already added, only the tag is
     * recorded and no transaction is made. Otherwise the injected instance for the tag is used.
     * Any unknown tag, such as the "" that onCreate passes when the intent has no extra, maps to
     * the home fragment under the back-stack name "HomeFragment". The locked flag is set only on a
     * fragment found by tag, and it replaces that fragment's existing arguments.
     */
    fun openFragment(tag: String) {
        Log.e("HomeActivity", "Open $tag Fragment")

        var fragment = supportFragmentManager.findFragmentByTag(tag)

        val profile = preferenceStore.profile

        // Pass driver locked status to fragment
        profile?.let {
            if (it.isLocked) {
                val bundle = Bundle()
                bundle.putBoolean("isLocked", true)
                fragment?.arguments = bundle
            }
        }

        if (fragment?.isAdded == true) {
            currentFragmentTag = tag
            return
        }

        val transaction = supportFragmentManager.beginTransaction()

        if (fragment == null) {
            when (tag) {
                "MenuFragment" -> {
                    fragment = menuFragment
                    transaction.addToBackStack(tag)
                }
                "DebugFragment" -> {
                    fragment = debugFragment
                    // The debug drawer enters with slide_up and leaves on pop with
                    // slide_out_bottom, while the fragment it replaces exits with slide_down. The
                    // 0 gives no pop-enter animation. The animations take effect because they are
                    // set before replace is added.
                    transaction.addToBackStack(null)
                    // Show debug drawer with animation
                    transaction.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.slide_down,
                        0,
                        R.anim.slide_out_bottom
                    )
                }
                "HomeFragment" -> {
                    fragment = homeFragment
                    transaction.addToBackStack(tag)
                }
                else -> {
                    fragment = homeFragment
                    transaction.addToBackStack("HomeFragment")
                }
            }
        }

        currentFragmentTag = tag
        // commit runs asynchronously and throws IllegalStateException if the activity state has
        // already been saved.
        transaction.replace(R.id.content, fragment).commit()
    }

    /**
     * While the gig card is showing, back does nothing. Otherwise the first press shows a toast
     * and records its time, and a second press within 2000 ms performs the normal back action. For
     * example, with presses at 10000 and 11500 ms, 12000 > 11500, so the second press goes back. A
     * second press at 12500 would instead show the toast again and restart the window.
     */
    override fun onBackPressed() {
        // Don't do anything if gig card is visible.
        if (!homeFragment.isGigCardHidden()) {
            return
        }

        // Don't allow user to back out of any page and only allow exiting when tapping two times
        val currentTime = System.currentTimeMillis()
        if (lastBackPressTime + 2000 > currentTime) {
            backPressToast?.cancel()
            super.onBackPressed()
            return
        } else {
            backPressToast =
                Toast.makeText(baseContext, getString(R.string.back_one_more_time), Toast.LENGTH_SHORT)
            backPressToast?.show()
        }
        lastBackPressTime = currentTime
    }

    /** A locked driver is kept on the menu, where the account can be put right. */
    fun showMenu() {
        // An unlocked or missing profile does nothing.
        if (profileStore.profile?.isLocked == true) homeFragment.showMenu()
    }

    // Refreshes Home Screen
    fun refreshHomeScreen() {
        homeActivityViewModel.isSystemOperational()
    }

    fun refreshLowPowerBanner() {
        // Called when the resolved banner is closed and during logout. It never hides the
        // low-power banner; it only shows it again when the mode is on, because the OUTAGE and
        // RESOLVED branches had hidden it.
        homeActivityViewModel.markOperational()

        if (lowPowerModeManager.state.value) {
            val lowPowerBanner: LinearLayout = findViewById(R.id.lowPowerModeBannerView)
            lowPowerBanner.visibility = View.VISIBLE
        }
    }

    private fun stopActiveTrackingService() {
        try {
            // An IllegalStateException from stopService is only logged and does not interrupt
            // logout.
            stopService(Intent(this, ActiveTrackingService::class.java))
        } catch (error: IllegalStateException) {
            Log.e("HomeActivity", error.localizedMessage)
        }
    }

    private fun openConversationFromIntent() {
        // Only the intent that created the activity is read, from onCreate; nothing happens when
        // it has no conversation_id extra.
        intent.extras?.getString("conversation_id")?.let {
            ContactLauncher.openConversation(this, it)
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        /**
         * onCreate reads this extra and passes it to openFragment, so for example "MenuFragment"
         * opens the menu at launch.
         */
        fun newIntent(context: Context, fragment: String): Intent {
            val intent = newIntent(context)
            intent.putExtra("fragment", fragment)
            return intent
        }
    }
}
