/*
 * Hosts the signed-out login screen. On creation it applies the stored dark-mode setting before
 * inflating the layout, lets content draw behind the status bar, and shows the sign-in fragment.
 * Each time the activity resumes, it checks the device in with the web service. An HTTP 426
 * response opens a non-cancelable upgrade dialog whose button leads to the app's store page. Rx
 * subscriptions are collected in one disposable set that is cleared on destroy.
 */
package com.talrador.drive.android.app.login

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import api.TalradorApi
import api.SupportChatApi
import com.talrador.drive.android.app.data.remote.model.CheckInDeviceBody
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.views.AppSettingsFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import retrofit2.HttpException

@AndroidEntryPoint
class LoginActivity : LoginHiltActivityBase() {

    companion object {
        fun newIntent(activity: FragmentActivity) = Intent(activity, LoginActivity::class.java)
    }

    lateinit var loginPresenter: LoginPresenter

    lateinit var preferenceStore: DriverPreferences

    lateinit var analyticsManager: AnalyticsManager

    lateinit var roomRepository: TalradorRoomRepository

    lateinit var sessionStore: SupportChatApi

    lateinit var barcodeScannerRepository: BarcodeScannerRepository

    lateinit var webService: TalradorApi

    /**
     * Holds every check-in subscription so onDestroy can cancel any pending request with a single
     * clear() call.
     */
    private val disposables = CompositeDisposable()

    private val messageViewModel: MessageAndBarcodeViewModel by viewModels()

    /**
     * The request runs on the IO scheduler and its result is observed on the main thread, so the
     * error callback can show UI. Success is ignored, and only an HTTP 426 (Upgrade Required)
     * error leads to any action.
     */
    private fun checkInDevice() {
        val checkInDeviceBody = CheckInDeviceBody()
        disposables.add(
            webService.checkInDevice(checkInDeviceBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ -> },
                    {
                        if (it is HttpException && it.response()?.code() == 426) {
                            showOutdatedVersionError()
                        }
                    }
                )
        )
    }

    /**
     * Maps each of the three stored settings onto AppCompat's process-wide default night mode.
     * onCreate calls this before setContentView, so the layout inflates under the chosen mode.
     */
    private fun applyDarkMode(darkModeConfig: AppSettingsFragment.DarkModeConfig) {
        when (darkModeConfig) {
            AppSettingsFragment.DarkModeConfig.NO -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }
            AppSettingsFragment.DarkModeConfig.YES -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
            }
            AppSettingsFragment.DarkModeConfig.FOLLOW_SYSTEM -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
            }
        }
    }

    /**
     * The dialog is built inside lifecycleScope, so it is only created while the activity's
     * lifecycle is active. Because setCancelable(false) is set, the upgrade button is the only way
     * to leave the dialog.
     */
    private fun showOutdatedVersionError() {
        lifecycleScope.launch {
            val alertDialog = AlertDialog.Builder(this@LoginActivity)
                .setTitle(R.string.upgrade_title)
                .setMessage(R.string.drive_version_below_alert)
                .setPositiveButton(R.string.upgrade_button) { dialogInterface: DialogInterface, i: Int -> openPlayStore(dialogInterface, i) }
                .setCancelable(false)
                .create()
            alertDialog.show()
        }
    }

    /**
     * First tries the market: URI, which needs an installed store app to handle it. If no activity
     * can handle that URI, the ActivityNotFoundException triggers a fallback to the web listing
     * for the same package id.
     */
    private fun openPlayStore(dialogInterface: DialogInterface, i: Int) {
        val packageName = "com.talrador.drive.android.app"
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (ex: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Reuses a fragment already registered under the tag; otherwise it creates a
     * SignedOutFragment, whatever tag was passed in. replace() swaps out anything currently in
     * fragmentFrame.
     */
    public fun showFragment(tag: String) {
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = SignedOutFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentFrame, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDarkMode(preferenceStore.darkMode)
        setContentView(R.layout.activity_login)
        // A transparent status bar plus LAYOUT_FULLSCREEN lets content draw underneath the bar.
        // The new flag is OR-ed into the current flags so flags already set are kept.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        val flags = window.decorView.systemUiVisibility //get current flag
        window.decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        showFragment("SignedOutFragment")
    }

    override fun onDestroy() {
        this.loginPresenter.onLoginFailed()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Because the check-in runs on every resume, coming back to the screen repeats the version
     * check, and the upgrade dialog can appear again.
     */
    override fun onResume() {
        super.onResume()
        checkInDevice()
    }

}
