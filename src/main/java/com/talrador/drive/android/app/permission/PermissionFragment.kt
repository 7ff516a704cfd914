/*
 * Shows a full-screen dialog that explains one failed permission or device check and offers a way
 * out, chosen by a type string passed in the arguments. newInstance stores the type and a cancel
 * flag; onCreate reads them back, and onViewCreated uses them to fill in the title, body and
 * buttons. The buttons open the app's system settings, ask for background location, publish an
 * event on RxBus, or just close. The dialog closes itself whenever it is paused, including when it
 * leaves the screen for the settings app.
 */
package com.talrador.drive.android.app.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentPermissionBinding
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.LowPowerModeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PermissionFragment : PermissionFragmentBase<FragmentPermissionBinding>(FragmentPermissionBinding::inflate) {

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    /**
     * Holds the type string from the arguments, such as "PermissionFragment.Eta", and picks the
     * branch in updateContent.
     */
    lateinit var permissionFailed: String
    private var canCancel: Boolean = true

    companion object {
        /**
         * The arguments must be set before the fragment is attached, because onCreate reads them
         * from there.
         */
        fun newInstance(type: String, canCancel: Boolean): PermissionFragment {
            val args = Bundle()
            args.putString("type", type)
            args.putBoolean("canCancel", canCancel)
            val fragment = PermissionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
        // If there are no arguments, the type falls back to the plain location case.
        permissionFailed = arguments?.getString("type") ?: "PermissionFragment.Location"
        // getBoolean gives false for a missing key, so a bundle without "canCancel" makes the
        // dialog non-cancelable. Only a missing bundle gives true.
        canCancel = arguments?.getBoolean("canCancel") ?: true
    }

    override fun onPause() {
        super.onPause()
        // Any pause closes the dialog, so after the user comes back from settings this instance is
        // gone.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateContent()

        // Runs after the content is set up, with the manager injected through Hilt.
        observeLowPowerMode(lowPowerModeManager)
    }

    private fun updateContent() {
        setLoadingVisible(false)

        // The close button is only shown here. It is never hidden here for false, so it keeps its
        // layout visibility in that case.
        if (canCancel) {
            contentBinding?.closePermissions?.visibility = View.VISIBLE
        }
        contentBinding?.locationSettingsButton?.setOnClickListener {
            openAppSettings()
        }
        contentBinding?.closePermissions?.setOnClickListener {
            dismissClicked()
        }

        // An unknown type matches no branch below. It keeps this default name and the layout's own
        // body text.
        var permissionName = getString(R.string.permission_name_default)

        when (permissionFailed) {
            "PermissionFragment.Eta" -> {
                permissionName = getString(R.string.toast_notification_permission)
                contentBinding?.permissionDetailsTextview?.text =
                    resources.getString(R.string.eta_permission_message)

                // ETA hides the close button even when canCancel is true, so the button labelled
                // settings is the only way out.
                contentBinding?.locationSettingsButton?.visibility = View.GONE
                contentBinding?.closePermissions?.visibility = View.GONE
                contentBinding?.requestPermissionButton?.let {
                    it.visibility = View.VISIBLE
                    it.text = getString(R.string.settings)
                }

                contentBinding?.requestPermissionButton?.setOnClickListener {
                    publishEtaPermission()
                }
            }
            "PermissionFragment.Notifications" -> {
                permissionName = getString(R.string.notification_permission)
                contentBinding?.permissionDetailsTextview?.text =
                    getString(R.string.notification_perm_string)
            }
            "PermissionFragment.Location.Background" -> {
                permissionName = getString(R.string.location_permission)
                contentBinding?.permissionDetailsTextview?.text =
                    resources.getString(R.string.all_the_time_permission_message)
            }
            "PermissionFragment.Device.Rooted" -> {
                permissionName = getString(R.string.error_phone_rooted_title)
                contentBinding?.permissionDetailsTextview?.text =
                    getString(R.string.error_phone_rooted_body)
                // Rooted, fake GPS and time checks hide the settings button, leaving only the
                // close button, and only when canCancel allows it.
                contentBinding?.locationSettingsButton?.visibility = View.GONE
            }
            "PermissionFragment.Location.Fake" -> {
                permissionName = getString(R.string.fake_gps_detected_title)
                contentBinding?.permissionDetailsTextview?.text =
                    getString(R.string.fake_gps_detected_body)
                contentBinding?.locationSettingsButton?.visibility = View.GONE
            }
            "PermissionFragment.Location" -> {
                permissionName = getString(R.string.location_permission)
                contentBinding?.permissionDetailsTextview?.text =
                    resources.getString(R.string.permission_denied_message_1)
            }
            "PermissionFragment.Request.Location.Background" -> {
                permissionName = getString(R.string.location_permission)
                contentBinding?.permissionDetailsTextview?.text =
                    resources.getString(R.string.permission_denied_message_2)
                contentBinding?.locationSettingsButton?.visibility = View.GONE
                contentBinding?.requestPermissionButton?.let {
                    it.visibility = View.VISIBLE
                    it.text = getString(R.string.settings_background_location)

                    // The lambda's it is the clicked button. Its context is used for the
                    // permission check.
                    it.setOnClickListener { requestBackgroundLocation(it) }
                }
            }
            "PermissionFragment.Device.Time" -> {
                permissionName = getString(R.string.time_fragment_title)
                contentBinding?.permissionDetailsTextview?.text =
                    getString(R.string.time_fragment_body)
                contentBinding?.locationSettingsButton?.visibility = View.GONE
            }
        }
        // Device checks show their own title; permission types get the "missing permission" wording
        if (permissionFailed == "PermissionFragment.Location.Fake" ||
            permissionFailed == "PermissionFragment.Device.Rooted" ||
            permissionFailed == "PermissionFragment.Device.Time") {
            contentBinding?.needLocationTextview?.text = permissionName
        } else {
            contentBinding?.needLocationTextview?.text =
                resources.getString(R.string.permission_missing_1, permissionName)
        }
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

        // Builds a URI of the form package:<this app's package> so settings opens this app's
        // details page.
        val uri = Uri.fromParts("package", activity?.packageName, null)

        intent.data = uri
        startActivity(intent)
        // Dismisses right after starting settings. onPause would also dismiss it as the settings
        // screen comes up.
        this.dismiss()
    }

    private fun dismissClicked() {
        dismiss()
    }

    private fun requestBackgroundLocation(view: View) {
        // If the permission is already granted, the click does nothing and the dialog stays open.
        if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            // On Android, rationale is true only after an earlier plain denial. So in that case
            // the system dialog is shown again with request code 42. Otherwise, on a first request
            // or after a permanent denial, the user is sent to settings.
            when {
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> {
                    requestPermissions(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION).toTypedArray(), 42)
                }
                else -> {
                    openAppSettings()
                }
            }
        }
    }

    private fun publishEtaPermission() {
        // Publishes before dismissing, so RxBus subscribers get the event while this dialog is
        // still showing.
        RxBus.publish(RxEvent.EtaPermission())
        this.dismiss()
    }
}
