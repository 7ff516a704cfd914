/*
 * Runs the signed-out screen. After the view is created it wires the sign-in, sign-up and website
 * buttons and the hidden debug controls, and on every resume it checks the device. If the device
 * is rooted it shows a non-cancellable device dialog and sends an analytics event. Otherwise it
 * compares the Date header of a web request with the local clock, and shows the time dialog if
 * they differ by more than one minute. Both dialogs go through showPermissionDialog, which uses
 * one shared tag, and the request subscriptions are kept in disposables until onDestroy.
 */
package com.talrador.drive.android.app.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.compose.setContent
import api.TrackLocationApi
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.databinding.FragmentSignedOutBinding
import com.talrador.drive.android.app.debug.DebugFragment
import com.talrador.drive.android.app.debug.DebugScreen
import com.talrador.drive.android.app.permission.PermissionFragment
import com.talrador.drive.android.app.utils.RootDetector
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

@AndroidEntryPoint
class SignedOutFragment @Inject constructor() : HiltSignedOutFragmentBase(FragmentSignedOutBinding::inflate) {

    @Inject
    lateinit var trackingWebService: TrackLocationApi

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    companion object {
        private const val TAG = "SignedOutFragment"

        private const val HEADER_DATE = "date"
        private const val SERVER_TIME_URL = "https://www.google.com/search?q=time"
    }

    /**
     * Reads the response's Date header on the main thread and takes serverTime minus local time.
     * For example, a server time of 1,000,000 ms and a local time of 900,000 ms give a delta of
     * 100,000, which is beyond the 60,000 ms window and shows the dialog. A delta of exactly
     * ±60,000 does not. A missing header or a failed request only logs.
     */
    private fun checkServerTime() {
        val disposable = trackingWebService.fetchTrackingPage(SERVER_TIME_URL)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val serverTime = it.headers().getDate(HEADER_DATE)?.time
                    if (serverTime != null) {
                        val localTime = DateTime.now().millis
                        val delta = serverTime - localTime
                        if (delta > 60 * 1000 || delta < -60 * 1000) {
                            Log.d("Google Time", "server time $serverTime, local time $localTime")
                            showPermissionDialog("PermissionFragment.Device.Time", false)
                        }
                    }
                },
                {
                    it.localizedMessage?.let { message ->
                        Log.d(TAG, message)
                    }
                }
            )
        // This runs on every resume, so one subscription is added each time; all of them are
        // disposed together in onDestroy.
        disposables.add(disposable)
    }

    /**
     * Any destination other than the two known names creates a new SignedOutFragment. The
     * destination string is also used as the fragment tag.
     */
    private fun navigateTo(destination: String) {
        val fragment = when (destination) {
            "LoginFragment" -> LoginFragment()
            "SignUpFragment" -> SignUpFragment()
            else -> SignedOutFragment()
        }
        fragment.show(requireActivity().supportFragmentManager, destination)
    }

    /**
     * Reports a jailbroken device detection to analytics.
     * This event is sent to Firebase, AppsFlyer, and the app's own analytics service.
     */
    private fun reportJailbrokenDevice() {
        // The jailbroken event is sent to these three managers, with no parameters.
        val managers =  arrayListOf(
            AnalyticsManager.Manager.FIREBASE,
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager.sendEvent(
            event = "jailbroken_device_detected",
            eventParams = emptyList(),
            managers = managers
        )
    }

    /**
     * Can be called more than once, since onActivityResult calls it again after the environment
     * dialog. The environment label then shows "Custom" whenever backendTestEnv is non-empty, and
     * preferenceStore.environment otherwise. These views start hidden, but their click listeners
     * are still attached.
     */
    private fun setupDebugButtons() {
        contentBinding?.currentEnvTextview?.apply {
            visibility = View.INVISIBLE

            val backendEnvironment = if (preferenceStore.backendTestEnv.isNullOrEmpty()) preferenceStore.environment else "Custom"

            text = "Env - $backendEnvironment"

            setOnClickListener(this@SignedOutFragment::openEnvDialog)
        }

        contentBinding?.debugTextview?.apply {
            visibility = View.GONE

            setOnClickListener(this@SignedOutFragment::openDebugDialog)
        }

        contentBinding?.logo?.apply {
            visibility = View.GONE

            setOnClickListener(this@SignedOutFragment::showComposeDialog)
        }
    }

    /**
     * to open the compose item
     * @param view view
     */
    private fun showComposeDialog(view: View) {
        // Replaces the whole activity content with DebugScreen rather than opening a dialog.
        requireActivity().setContent {
            DebugScreen()
        }
    }

    /**
     * to open the debug dialog
     * @param view view
     */
    private fun openDebugDialog(view: View) {
        DebugFragment().show(requireActivity().supportFragmentManager, "DebugFragment")
    }

    /**
     * to open the env dialog
     * @param view view
     */
    private fun openEnvDialog(view: View) {
        val fragment = EnvFragment()
        // Request code 1 is the code onActivityResult checks to refresh the environment label.
        fragment.setTargetFragment(this@SignedOutFragment, 1)
        fragment.show(requireActivity().supportFragmentManager, "AddressFragment")
    }

    /**
     * To show the permission fragment
     * @param permissionType permission type to show
     * @param canCancel whether the dialog can be cancelled
     */
    private fun showPermissionDialog(permissionType: String, canCancel: Boolean) {
        // The isAdded check stops requireActivity from throwing when the async time check finishes
        // after the fragment is detached. The tag lookup means a second dialog, whether rooted or
        // time, is not added while one with this tag is already showing.
        if (isAdded && requireActivity().supportFragmentManager.findFragmentByTag("PermissionFragment") == null) {
            val dialog = PermissionFragment.newInstance(permissionType, canCancel)
            dialog.show(requireActivity().supportFragmentManager, "PermissionFragment")
        }
    }

    private fun setupSystemUi() {
        activity?.window?.decorView?.systemUiVisibility?.let {
            // Clears only the light-status-bar bit and keeps the other system UI flags.
            activity?.window?.decorView?.systemUiVisibility = it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        contentBinding?.signInButton?.setOnClickListener(this::onLoginClicked)
        contentBinding?.signUpButton?.setOnClickListener(this::onSignUpClicked)
        contentBinding?.createAGig?.setOnClickListener(this::openSignUpWebsite)
    }

    override fun onDestroy() {
        // Disposes the pending time-check subscriptions before the base class tears down, so their
        // callbacks do not run on a destroyed fragment.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * to show the login fragment
     * @param view view
     */
    private fun onLoginClicked(view: View) {
        navigateTo("LoginFragment")
    }

    /**
     * to show the sign up fragment
     * @param view view
     */
    private fun onSignUpClicked(view: View) {
        navigateTo("SignUpFragment")
    }

    /**
     * to open the sign up web page
     * @param view view
     */
    private fun openSignUpWebsite(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shipper.example/sign-up"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK from request code 1, the environment dialog, rebuilds the debug labels;
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    setupDebugButtons()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The rooted branch skips the time check entirely, so a rooted device sees only the rooted
        // dialog.
        if (RootDetector.isRooted()) {
            showPermissionDialog("PermissionFragment.Device.Rooted", false)
            reportJailbrokenDevice()
        } else {
            checkServerTime()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSystemUi()

        setupDebugButtons()
    }
}
