/*
 * Holds a settings screen, shown with a full-screen style, where the driver picks a day, night or
 * system-following theme and turns proximity alerts on or off. When the view is created it tints
 * the controls and hides the proximity section if driver content is disabled. It then fetches
 * notification preferences into the local store and sets the switch from that store. A theme
 * choice sets the AppCompat night mode, recreates the activity, sends the choice to the account
 * settings endpoint and saves it locally. A switch change creates or deletes an opt-out preference
 * on the server while an updating dialog shows; on failure the switch is put back with its
 * listener detached, so no second request fires.
 */
package com.talrador.drive.android.app.views

import androidx.core.content.res.ResourcesCompat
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class AppSettingsFragment : AppSettingsHiltBase<FragmentAppSettingsBinding>(FragmentAppSettingsBinding::inflate) {
    /**
     * Every access below uses null-safe calls, so each step does nothing when the binding is
     * absent.
     */
    private val binding get() = contentBinding

    @Inject lateinit var notificationPreferenceStore: NotificationPreferenceStore
    @Inject lateinit var preferenceStore: DriverPreferences
    @Inject lateinit var roomRepository: TalradorRoomRepository
    @Inject lateinit var profileStore: DriverDataCache
    @Inject lateinit var webService: TalradorApi
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var lowPowerModeManager: LowPowerModeManager

    /**
     * Chosen from the radio group and mapped to an AppCompat night mode in applyDarkMode; the same
     * value is also saved through preferenceStore.setDarkMode.
     */
    enum class DarkModeConfig {
        YES,
        NO,
        FOLLOW_SYSTEM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.FullScreenBottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.back_arrow)
            // Dismissing while allowing state loss avoids an exception if the back arrow is tapped
            // after the fragment's state has been saved.
            setNavigationOnClickListener { dismissAllowingStateLoss() }
            title = getString(R.string.preferences_label)
            setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        }
        applyButtonTints()
        bindPreferenceState()
        observeLowPowerMode(lowPowerModeManager)
    }

    private fun applyButtonTints() {
        // The first matching state set wins: unchecked controls get c500 and checked ones get
        // t100. The same list is shared by the switch and all three radio buttons.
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
            b.proximityOptOut.buttonTintList = colorStateList
            b.nightRadiobutton.buttonTintList = colorStateList
            b.dayRadiobutton.buttonTintList = colorStateList
            b.automaticRadiobutton.buttonTintList = colorStateList

            // The section is hidden only when the setting returns exactly true; a missing profile
            // or missing profile settings leaves it visible.
            b.proximityAlertContainer.visibility = if (profileStore.profile?.profileSettings?.getDisableDriverContent(preferenceStore) == true)
                View.GONE
            else View.VISIBLE
        }
    }

    private fun bindPreferenceState() {

        // The font lookup needs a context, so it is skipped when the fragment is not attached.
        if (context != null) {
            binding?.let {
                it.proximityOptOut.typeface = ResourcesCompat.getFont(
                    context as Context,
                    R.font.inter_medium
                )
            }
        }

        // The listener is attached before the fetch starts. When the fetch ends, whether it
        // succeeded or failed, syncProximitySwitch detaches the listener while it sets the switch,
        // so loading the state never sends a request.
        setupProximitySwitchListener()

        // Load the notification preferences and sync the proximity switch with them
        disposables.add(
            webService.getNotificationPreferences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { syncProximitySwitch() }
                .subscribe(
                    { response -> notificationPreferenceStore.replacePreferences(response.notificationPreferences) }
                ) { /* ignore sync failure */ }
        )

        // Check the radio button matching the current night mode
        val nightMode = AppCompatDelegate.getDefaultNightMode()

        // Any other mode, such as an unspecified default, falls back to checking the day button.
        when(nightMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> binding?.nightRadiobutton?.setChecked(true)
            AppCompatDelegate.MODE_NIGHT_NO -> binding?.dayRadiobutton?.setChecked(true)
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> binding?.automaticRadiobutton?.setChecked(true)
            else -> binding?.dayRadiobutton?.setChecked(true)
        }

        // Check for radio button changes
        binding?.colorThemeRadiogroup?.setOnCheckedChangeListener { radioGroup, radioId ->

            var config = DarkModeConfig.NO
            // The two when blocks must stay in step: night gives YES and "night", day gives NO and
            // "day", automatic gives FOLLOW_SYSTEM and "auto". An unknown id keeps the defaults NO
            // and "day".
            when(radioId) {
                R.id.night_radiobutton -> config = DarkModeConfig.YES
                R.id.day_radiobutton -> config = DarkModeConfig.NO
                R.id.automatic_radiobutton -> config = DarkModeConfig.FOLLOW_SYSTEM
            }

            var configName = "day"

            when(radioId) {
                R.id.night_radiobutton -> configName = "night"
                R.id.day_radiobutton -> configName = "day"
                R.id.automatic_radiobutton -> configName = "auto"
            }

            // The theme is applied first, then the same choice is sent to the server and stored
            // locally.
            applyDarkMode(config)
            saveAccountSetting("mobile_dark_mode_setting", configName)
            preferenceStore.setDarkMode(config)
        }
    }

    private fun saveAccountSetting(setting: String, `val`: String) {
        // With no cached profile, nothing is sent. Request errors are also swallowed by the empty
        // error handler, so a failed save leaves only the local setting.
        if (profileStore.profile == null) return

        val accountSettingBody = AccountSettingBody(setting, `val`)

        disposables.add(
            webService.updateAccountSettings(profileStore.profile!!.id, accountSettingBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }

    private fun applyDarkMode(darkModeConfig: DarkModeConfig) {
        when(darkModeConfig) {
            DarkModeConfig.FOLLOW_SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            DarkModeConfig.NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            DarkModeConfig.YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // Recreating the activity makes screens that are already showing redraw with the new night
        // mode.
        requireActivity().recreate()
    }

    // Checking the switch opts in to proximity alerts, unchecking opts out
    private fun setupProximitySwitchListener() {
        // A checked switch means alerts are on, so checking it removes the opt-out and unchecking
        // it creates one.
        binding?.proximityOptOut?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                enableProximityAlert()
            } else {
                disableProximityAlert()
            }
        }
    }

    private fun disableProximityAlert() {
        // The preference returned by the server is added to the local store; that store is what
        // syncProximitySwitch checks.
        val optOut = NotificationPreference.proximityAlertOptOut
        disposables.add(
            webService.createNotificationPreference(optOut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showUpdatingDialog() }
                .doFinally { hideUpdatingDialog() }
                .subscribe(
                    { preference ->
                        notificationPreferenceStore.addPreference(preference!!)
                    }
                ) {
                    // Revert the switch to checked without triggering the listener
                    clearProximitySwitchListener()
                    // Checking the switch again restores the state from before the failed opt-out.
                    binding?.proximityOptOut?.setChecked(true)
                    setupProximitySwitchListener()
                    showErrorDialog()
                }
        )
    }

    private fun syncProximitySwitch() {
        clearProximitySwitchListener()
        // For example, if the store holds the opt-out preference, the switch is set unchecked. If
        // the fetch failed, the switch reflects whatever the store already held.
        binding?.proximityOptOut?.setChecked(!notificationPreferenceStore.containsPreference(NotificationPreference.proximityAlertOptOut))
        setupProximitySwitchListener()
    }

    private fun clearProximitySwitchListener() {
        // A no-op listener stands in for none, so programmatic setChecked calls send nothing.
        binding?.proximityOptOut?.setOnCheckedChangeListener { _, _ -> }
    }

    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.notification_preferences_error_title)
        builder.setMessage(R.string.notification_preferences_update_error_message)
        builder.setPositiveButton(R.string.okay) { _, _ -> }
        builder.create().show()
    }

    private fun enableProximityAlert() {
        val preference = notificationPreferenceStore.findPreference(
            NotificationPreference.Type.PUSH,
            NotificationPreference.Category.PROXIMITY_ALERT
        )
        // If no stored push preference has the proximity category, the method returns without a
        // request and the switch stays checked.
        val preferenceId = preference?.id ?: return

        disposables.add(
            webService.deleteNotificationOptOut(preferenceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showUpdatingDialog() }
                .doFinally { hideUpdatingDialog() }
                .subscribe(
                    { notificationPreferenceStore.removePreference(preference) }
                ) {
                    // Revert the switch to unchecked without triggering the listener
                    clearProximitySwitchListener()
                    // Unchecking the switch again restores the state from before the failed
                    // delete.
                    binding?.proximityOptOut?.setChecked(false)
                    setupProximitySwitchListener()
                    showErrorDialog()
                }
        )
    }

    companion object
}
