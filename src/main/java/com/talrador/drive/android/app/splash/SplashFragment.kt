/*
 * Shows the splash view, sends one app-open analytics event, and after a half-second delay routes
 * to login or home based on stored refresh-token data. Lifecycle calls go to the presenter, which
 * gets this fragment as its view on resume. Navigation runs on the host activity, and that
 * activity is then finished so the splash screen leaves the back stack.
 */
package com.talrador.drive.android.app.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.databinding.FragmentSplashBinding
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.login.LoginActivity
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.views.AppSettingsFragment.DarkModeConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment @Inject constructor() : SplashView, SplashFragmentBase(FragmentSplashBinding::inflate) {

    companion object

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var roomRepository: TalradorRoomRepository

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_splash, container, false)
        return root
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startSplash()
    }

    private fun scheduleNavigation() {
        // Posts to the calling thread's looper, which is the main thread here; 1000 / 2L is a 500
        // ms delay before routing.
        Handler().postDelayed({ onDelayElapsed() }, 1000 / 2L)
    }

    private fun onDelayElapsed() {
        // Whether or not an access token is stored, navigateNext runs; the login-or-home choice is
        // made there from the refresh token.
        if (!preferenceStore.token.isNullOrEmpty()) {
            navigateNext()
            return
        }
        navigateNext()
    }

    private fun startTrackingAppOpen() {
        val darkMode: DarkModeConfig = preferenceStore.darkMode
        // Maps the stored setting to an analytics label: YES gives night, NO gives day, any other
        // value gives automatic.
        val darkModeSetting: String =
            if (darkMode == DarkModeConfig.YES) "night" else if (darkMode == DarkModeConfig.NO) "day" else "automatic"

        val bundle = Bundle()
        bundle.putString("dark_mode_setting", darkModeSetting)

        analyticsManager.sendEvent(
            "app_navigation_open_app",
            listOf(bundle),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
        )
    }

    /**
     * Does nothing if the fragment is not attached to an activity. Login is chosen when the
     * refresh token or its expiration is null or empty, or when DateUtils2.isWithinWindow returns
     * true for the expiration; otherwise home is chosen.
     */
    override fun navigateNext() {
        activity?.apply {
            val refreshToken = preferenceStore.refreshToken
            val refreshTokenExpiration = preferenceStore.refreshTokenExpiration
            val newIntent = if (refreshToken.isNullOrEmpty()
                || refreshTokenExpiration.isNullOrEmpty()
                || DateUtils2.isWithinWindow(refreshTokenExpiration)) {
                LoginActivity.newIntent(requireActivity())
            } else {
                HomeActivity.newIntent(requireActivity())
            }

            // The no-animation flag plus overridePendingTransition(0, 0) after finish make the
            // switch away from the splash screen appear instant.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            startActivity(newIntent)
            finish()

            overridePendingTransition(0, 0)
        }
    }

    /**
     * The analytics event is sent at once, while navigation waits for the posted delay.
     */
    override fun startSplash() {
        scheduleNavigation()
        startTrackingAppOpen()
    }
}
