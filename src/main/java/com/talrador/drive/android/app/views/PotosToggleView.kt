/*
 * Shows a collapsible toggle that turns a stored on/off setting on or off, updates the button icon
 * and status text, and sends the matching account setting to the profile repository. The init
 * block inflates the layout, builds the binding, adds it as a child and then draws the current
 * state from the preference store. setPotosTrue and setPotosFalse both write the preference first
 * and then restyle the views, so the preference and the status text change together. The toggle
 * click reads that preference to choose the direction. Turning the setting on is gated by
 * canSubmitOfferUseCase, and when it refuses, the host is told through onAutoMatchBlocked instead.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talrador.drive.android.app.R
import com.talrador.drive.android.data.analytics.AnalyticsLogger
import com.talrador.drive.android.data.remote.request.profile.AccountSettingBody
import com.talrador.drive.android.data.repositories.ProfileRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnalyticsHolder
import unnamed.CanSubmitOfferUseCase
import unnamed.DimensionUtils
import com.talrador.drive.android.app.databinding.PotosToggleBinding
import unnamed.PreferencesHolder
import unnamed.SizeAnimation
import unnamed.StringResources
import unnamed.ViewBindingLookup

@AndroidEntryPoint
class PotosToggleView(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout(context,
    attrs) {
    /**
     * Built in init from the inflated layout; every method below reaches its views through it.
     */
    var binding: PotosToggleBinding
    @Inject
    lateinit var preferenceStore: PreferencesHolder
    @Inject
    lateinit var analyticsManager: AnalyticsLogger
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject
    lateinit var canSubmitOfferUseCase: CanSubmitOfferUseCase
    lateinit var performGigEvents: AnalyticsHolder
    /**
     * Called when the user tries to turn the setting on but canSubmitOfferUseCase refuses; nothing
     * else changes in that case.
     */
    var onAutoMatchBlocked: (() -> Unit)? = null



    /**
     * Reads injected fields, so they must already be set when this block runs.
     */
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_potos_toggle, this, false)
        binding = run {
            // Id of the first required view that could not be found
            var missingId = R.id.auto_match_text
            // Each lookup sets missingId before it runs, so if, say, expanded_button_view is
            // absent, the chain stops there and the exception names that id rather than a later
            // one.
            if (ViewBindingLookup.findChildViewById(R.id.auto_match_text, root) as AppCompatTextView? != null) {
                missingId = R.id.expanded_button_view
                val expandedButtonView =
                    ViewBindingLookup.findChildViewById(R.id.expanded_button_view, root) as LinearLayoutCompat?
                if (expandedButtonView != null) {
                    missingId = R.id.potos_toggle_status_text
                    val potosToggleStatusText =
                        ViewBindingLookup.findChildViewById(R.id.potos_toggle_status_text, root) as AppCompatTextView?
                    if (potosToggleStatusText != null) {
                        missingId = R.id.toggle_potos_enabled
                        val toggleButton =
                            ViewBindingLookup.findChildViewById(R.id.toggle_potos_enabled, root) as FloatingActionButton?
                        if (toggleButton != null) {
                            return@run PotosToggleBinding(
                                root as CoordinatorLayout,
                                expandedButtonView,
                                potosToggleStatusText,
                                toggleButton
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
        }
        addView(binding.root)
        performGigEvents = AnalyticsHolder(analyticsManager)

        // Restores the last stored state so the icon and text match it on creation; this also
        // writes the same value back to the preferences.
        val isEnabled = preferenceStore.isPotosEnabled()
        if (isEnabled) {
            setPotosTrue()
        } else {
            setPotosFalse()
        }

        // Tapping anywhere on the view shows the panel again after it has collapsed.
        setOnClickListener {
            binding.expandedButtonView.visibility = VISIBLE
        }
        binding.toggleButton.setOnClickListener {
            // Turning off is never gated; only turning on goes through the use case check.
            if (preferenceStore.isPotosEnabled() == true) {
                setPotosFalse()
                // The first argument is 1 when switching off and 2 when switching on; the other
                // arguments are the same in both calls.
                togglePotoSetting(AccountSettingBody(1, null, 0, 1, listOf()))
            } else {
                if (canSubmitOfferUseCase.canSubmit()) {
                    setPotosTrue()
                    togglePotoSetting(AccountSettingBody(2, null, 0, 1, listOf()))
                } else {
                    onAutoMatchBlocked?.invoke()
                }
            }
        }
    }

    fun setPotosTrue() {
        preferenceStore.setPotosEnabled(true)
        binding.toggleButton.setImageResource(R.drawable.ic_potos_round_stop)
        binding.potosToggleStatusText.text = StringResources.getString(context, R.string.on)
        binding.potosToggleStatusText.setTextColor(context.getColor(R.color.success))
        // If no lifecycle owner is found, for example before the view is attached, the delayed
        // collapse is skipped; otherwise it is cancelled along with that owner's lifecycle.
        ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
            delay(5000)
            val isPotosEnabled =
                binding.potosToggleStatusText.text == StringResources.getString(context, R.string.on)
            if (isPotosEnabled) {
                val widthStart = binding.expandedButtonView.measuredWidth
                val widthEnd = 0

                val widthAnimation =
                    SizeAnimation(binding.expandedButtonView, widthStart, widthEnd).apply {
                        duration = 500
                    }

                binding.expandedButtonView.startAnimation(widthAnimation)
            }
        }
    }
    fun setPotosFalse() {
        preferenceStore.setPotosEnabled(false)
        binding.toggleButton.setImageResource(R.drawable.ic_potos_enable)
        binding.potosToggleStatusText.text = StringResources.getString(context, R.string.off)
        binding.potosToggleStatusText.setTextColor(context.getColor(R.color.error))
        val dpWidth = 150

        // For a density of 2.0 this gives 150 × 2.0 = 300 px.
        val widthEnd = DimensionUtils.roundToInt(
            binding.expandedButtonView.context.resources.displayMetrics.density * dpWidth
        ) // Convert dp to px
        val widthAnimation =
            SizeAnimation(binding.expandedButtonView, 1, widthEnd).apply {
                duration = 500
            }

        binding.expandedButtonView.startAnimation(widthAnimation)
        // Makes sure the panel is shown even if an earlier collapse or click left it hidden.
        binding.expandedButtonView.visibility = View.VISIBLE
    }

    private fun togglePotoSetting(body: AccountSettingBody) {
        // The preference and views are already switched before this call, and the result is not
        // checked here, so they are not reverted if the update fails.
        CoroutineScope(Dispatchers.Main).launch {
            profileRepository.updateAccountSetting(body)
        }
    }
}
