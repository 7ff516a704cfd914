package com.talrador.drive.android.app.views

import T0.h_2
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import api.TalradorApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.NotificationPreference
import com.talrador.drive.android.app.data.remote.model.AccountSettingBody
import com.talrador.drive.android.app.databinding.FragmentAppSettingsBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppSettingsFragment : AppSettingsHiltBase<FragmentAppSettingsBinding>(FragmentAppSettingsBinding::inflate) {
    private val binding get() = contentBinding

    @Inject lateinit var notificationPreferenceStore: NotificationPreferenceStore
    @Inject lateinit var preferenceStore: DriverPreferences
    @Inject lateinit var roomRepository: TalradorRoomRepository
    @Inject lateinit var profileStore: DriverDataCache
    @Inject lateinit var webService: TalradorApi
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var lowPowerModeManager: LowPowerModeManager

    enum class DarkModeConfig {
        YES,
        NO,
        FOLLOW_SYSTEM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.FullScreenBottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.back_arrow)
            setNavigationOnClickListener { dismissAllowingStateLoss() }
            title = getString(R.string.preferences_label)
            setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        }
        applyButtonTints()
        bindPreferenceState()
        observeLowPowerMode(lowPowerModeManager)
    }

    private fun applyButtonTints() {
        // The first matching state wins: unchecked buttons get c500 and checked ones get t100.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.c500),
                ContextCompat.getColor(requireContext(), R.color.t100)
            )
        )

        binding?.let { b ->
            b.toggleSwitch.buttonTintList = colorStateList
            b.secondOption.buttonTintList = colorStateList
            b.thirdOption.buttonTintList = colorStateList
            b.firstOption.buttonTintList = colorStateList

            // Content is hidden only when the flag is explicitly true. A missing profile or
            // missing settings leaves it visible.
            b.contentLayout.visibility = if (profileStore.profile?.profileSettings?.getDisableDriverContent(preferenceStore) == true)
                View.GONE
            else View.VISIBLE
        }
    }

    private fun bindPreferenceState() {

        // The typeface needs a context, so it is skipped when the fragment is detached.
        if (context != null) {
            binding?.let {
                it.toggleSwitch.typeface = h_2.h(
                    context as Context,
                    R.font.inter_medium
                )
            }
        }

        setupProximitySwitchListener()

        // Load the notification preferences and sync the proximity switch with them
        disposables.c(
            webService.getNotificationPreferences()
                .P(W9.a_2.c())
                .E(C9.a_2.a())
                .o { syncProximitySwitch() }
                .M(
                    { response -> notificationPreferenceStore.replacePreferences(response.notificationPreferences) }
                ) { /* ignore sync failure */ }
        )

        // Check the radio button matching the current night mode
        val nightMode = AppCompatDelegate.getDefaultNightMode()

        // The radio button is checked before the change listener is attached, so this initial
        // state does not reapply the mode and recreate the activity again. Night modes other than
        // these three, such as unspecified, show the third option.
        when(nightMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> binding?.secondOption?.setChecked(true)
            AppCompatDelegate.MODE_NIGHT_NO -> binding?.thirdOption?.setChecked(true)
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> binding?.firstOption?.setChecked(true)
            else -> binding?.thirdOption?.setChecked(true)
        }

        // Check for radio button changes
        binding?.optionGroup?.setOnCheckedChangeListener { radioGroup, radioId ->

            var config = DarkModeConfig.NO
            // An unmatched radio id falls back to NO here and to "day" below, so the two mappings
            // must stay in step.
            when(radioId) {
                R.id.secondOption -> config = DarkModeConfig.YES
                R.id.thirdOption -> config = DarkModeConfig.NO
                R.id.firstOption -> config = DarkModeConfig.FOLLOW_SYSTEM
            }

            // This is the value sent to the server: secondOption is "night", thirdOption is "day"
            // and firstOption is "auto".
            var configName = "day"

            when(radioId) {
                R.id.secondOption -> configName = "night"
                R.id.thirdOption -> configName = "day"
                R.id.firstOption -> configName = "auto"
            }

            // applyDarkMode asks the activity to recreate. The server and local store are updated
            // in the lines after that request.
            applyDarkMode(config)
            saveAccountSetting("mobile_dark_mode_setting", configName)
            preferenceStore.setDarkMode(config)
        }
    }

    private fun saveAccountSetting(setting: String, `val`: String) {
        // Without a cached profile there is no id to send, so the setting is skipped. The local
        // night mode has already been applied.
        if (profileStore.profile == null) return

        val accountSettingBody = AccountSettingBody(setting, `val`)

        // Both success and failure are ignored, so the server copy can stay out of step with the
        // local choice.
        disposables.c(
            webService.updateAccountSettings(profileStore.profile!!.id, accountSettingBody)
                .k(W9.a_2.c())
                .h(C9.a_2.a())
                .i({}, {})
        )
    }

    private fun applyDarkMode(darkModeConfig: DarkModeConfig) {
        when(darkModeConfig) {
            DarkModeConfig.FOLLOW_SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            DarkModeConfig.NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            DarkModeConfig.YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // Recreating the activity makes the new default night mode take effect on the screen
        // already shown.
        requireActivity().recreate()
    }

    // Checking the switch opts in to proximity alerts, unchecking opts out
    private fun setupProximitySwitchListener() {
        binding?.toggleSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                enableProximityAlert()
            } else {
                disableProximityAlert()
            }
        }
    }

    private fun disableProximityAlert() {
        // Turning alerts off means creating an opt-out record. It is stored locally only after the
        // server accepts it.
        val optOut = NotificationPreference.proximityAlertOptOut
        disposables.c(
            webService.createNotificationPreference(optOut)
                .P(W9.a_2.c())
                .E(C9.a_2.a())
                .n { showUpdatingDialog() }
                .o { dismissUpdatingDialog() }
                .M(
                    { preference ->
                        notificationPreferenceStore.addPreference(preference!!)
                    }
                ) {
                    // Revert the switch to checked without triggering the listener
                    clearProximitySwitchListener()
                    binding?.toggleSwitch?.setChecked(true)
                    setupProximitySwitchListener()
                    showErrorDialog()
                }
        )
    }

    private fun syncProximitySwitch() {
        // The switch shows alerts as on unless a proximity-alert opt-out is stored.
        binding?.toggleSwitch?.setChecked(!notificationPreferenceStore.containsPreference(NotificationPreference.proximityAlertOptOut))
    }

    private fun clearProximitySwitchListener() {
        // A no-op listener replaces the real one, so the revert below does not start another
        // enable or disable request.
        binding?.toggleSwitch?.setOnCheckedChangeListener { _, _ -> }
    }

    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.p(R.string.notification_preferences_error_title)
        builder.g(R.string.notification_preferences_update_error_message)
        builder.m(R.string.okay) { _, _ -> }
        builder.a().show()
    }

    private fun enableProximityAlert() {
        val preference = notificationPreferenceStore.findPreference(
            NotificationPreference.Type.PUSH,
            NotificationPreference.Category.PROXIMITY_ALERT
        )
        // With no stored PUSH proximity-alert preference there is nothing to delete. The switch
        // stays checked and no request is sent.
        val preferenceId = preference?.id ?: return

        disposables.c(
            webService.deleteNotificationOptOut(preferenceId)
                .k(W9.a_2.c())
                .h(C9.a_2.a())
                .f { showUpdatingDialog() }
                .g { dismissUpdatingDialog() }
                .i(
                    { notificationPreferenceStore.removePreference(preference) }
                ) {
                    // Revert the switch to unchecked without triggering the listener
                    clearProximitySwitchListener()
                    binding?.toggleSwitch?.setChecked(false)
                    setupProximitySwitchListener()
                    showErrorDialog()
                }
        )
    }

    companion object
}
