/*
 * Shows a bottom sheet for one delivery certification and logs how long it stayed visible.
 * newInstance puts the certification enum into the arguments bundle. onViewCreated reads it back,
 * and bindContent turns it into a message, a title, an optional warning and an icon. onResume and
 * onPause start and cancel a one-second counter on the main thread. onDetach sends the running
 * total to analytics, along with the stop's pickup or delivery kind and the route's consolidation
 * ids. The type must be read in onViewCreated before bindContent runs; if it is never read, the
 * analytics event is not sent.
 */
package com.talrador.drive.android.app.views.support

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.DeliveryCertification
import app.binding.DriverLockBinding as BottomSheetGigTagActiveRouteBinding
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GigTagActiveRouteBottomSheet : GigTagActiveRouteBottomSheetBase(BottomSheetGigTagActiveRouteBinding::inflate) {

    companion object {
        /**
         * Build the sheet through this factory: onViewCreated reads the type only from the
         * arguments bundle, under the same key string used here.
         */
        fun newInstance(type: DeliveryCertification) =
            GigTagActiveRouteBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("GigTagActiveRouteBottomSheet.Type", type)
                }
            }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceStore: DriverPreferences

    /**
     * Shared by the timer coroutine and trackCertification, and read once when the sheet detaches.
     */
    private var secondsElapsed = 0
    private var timerJob: Job? = null

    /**
     * Stays null until onViewCreated, so a sheet detached before that point logs nothing.
     */
    private var deliveryCertification: DeliveryCertification? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deliveryCertification = arguments?.getSerializable("GigTagActiveRouteBottomSheet.Type") as DeliveryCertification
        bindContent()
    }

    override fun onResume() {
        super.onResume()
        // Counts the seconds the sheet is shown; reported when it is detached
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                secondsElapsed++
                delay(1000)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops counting while the sheet is not in the foreground. secondsElapsed is never reset,
        // so the next onResume keeps adding to the same total. The first increment runs at launch,
        // so a sheet shown for 2.5 s counts 3.
        timerJob?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        trackCertification(deliveryCertification)
    }

    fun bindContent() {
        var message = ""
        var title = ""
        var warning = ""
        // TRAILER_REQUIRED and HITCH_REQUIRED set no icon of their own, so they keep this car
        // icon.
        var iconRes = R.drawable.ic_car

        when (deliveryCertification) {
            DeliveryCertification.JOB_SITE_CERT_REQUIRED -> {
                message = getString(R.string.have_you_been_certified_looks_like_it_s_required_jobsite_cert)
                title = getString(R.string.delivery_certification_required)
                iconRes = R.drawable.ic_gt_location_pin_error
            }

            DeliveryCertification.EXTRA_EQUIPPED -> {
                message = getString(R.string.looks_like_you_have_all_your_equipment)
                title = getString(R.string.equipped_with_ladder_dolly_ratch_straps)
                warning = getString(R.string.usage_of_ladder_dolly_and_ratch_may_be_subject_to_charges)
                iconRes = R.drawable.ic_gt_ladder
            }

            DeliveryCertification.TRAILER_REQUIRED -> {
                message = getString(R.string.looks_like_this_item_requires_delivery_with_a_trailer)
                title = getString(R.string.you_have_a_car_trailer_ready_to_load)
                warning = getString(R.string.will_not_assume_any_liability_in_event_of_damage_caused_by_trailer)
            }

            DeliveryCertification.HITCH_REQUIRED -> {
                message = getString(R.string.looks_like_this_vehicle_or_trailer_requires_a_hitch)
                title = getString(R.string.you_have_a_hitch_installed_and_ready_for_delivery)
                warning = getString(R.string.usage_of_any_hitch_will_not_be_covered)
            }

            DeliveryCertification.ECO_FRIENDLY -> {
                message = getString(R.string.eco_delivery_description)
                title = getString(R.string.eco_certification)
                warning = getString(R.string.eco_certification_desc)
                iconRes = R.drawable.ic_eco
            }

            DeliveryCertification.THRESHOLD_DELIVERY -> {
                message = getString(R.string.your_destination_is_a_threshold_drop)
                title = getString(R.string.first_to_third_floor_or_rural)
                iconRes = R.drawable.ic_home
            }

            else -> {
                // Zero marks an unknown or missing type, and the check below then leaves the
                // layout's own texts and icon unchanged.
                iconRes = 0
            }
        }
        if (iconRes != 0 && context != null) {
            binding?.messageText?.text = message
            binding?.titleText?.text = title
            binding?.icon?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), iconRes)
            )
            // Equipment, trailer, hitch and eco types carry a warning; job-site and threshold
            // types hide the warning view instead.
            if (warning.isNotEmpty()) {
                binding?.warningView?.setWarningText(warning)
            } else {
                binding?.warningView?.visibility = View.GONE
            }
        }

        // The close action is wired even when no content was bound, so the sheet can always be
        // dismissed.
        ViewUtils.setDebouncedClick(binding?.actionButton) {
            dismiss()
        }
    }

    /**
     * Logs nothing when there is no type or no route stored in preferences. Otherwise it finds the
     * stop whose id matches the active stop id (an empty string when none is stored) and labels
     * the event by that stop's isPickup flag.
     */
    private fun trackCertification(tagName: DeliveryCertification?) {
        tagName ?: return
        val route = preferenceStore.driverRoute
        route ?: return
        val orderIds = route.consolidationIds.toString()
        val stopId = preferenceStore.stopActive.orEmpty()
        val index = route.getIndexById(stopId)
        val stop = route.stops[index]
        val instructionType = if (stop.isPickup) {
            "pickup"
        } else {
            "delivery"
        }
        // The total adds up every visible stretch. For example, 4.2 s shown increments at 0, 1, 2,
        // 3 and 4 s, giving 5; after a pause, 1.5 s more adds 2, so 7 is logged.
        PerformGigAnalytics(analyticsManager).logStopTagTapped(
            "$orderIds",
            instructionType,
            tagName.toString(),
            secondsElapsed
        )
    }
}
