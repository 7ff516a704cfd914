/*
 * Builds the vehicle warning from its arguments and either sends the consolidation back to the
 * target fragment or just closes. onViewCreated reads the three values that newInstance stored,
 * then bindConsolidation picks the message and setupButtons wires the buttons. In requirement mode
 * the submit button is hidden and the close button gets the close label, so nothing is returned.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.databinding.FragmentVehicleDisclaimerBinding
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Warns that a gig needs a larger vehicle. Shows the item breakdown when the consolidation has one,
 * otherwise the required vehicle size; the action button returns the consolidation to the target fragment.
 */
@AndroidEntryPoint
class LargeVehicleWarningFragment : LargeVehicleWarningFragmentBase(FragmentVehicleDisclaimerBinding::inflate) {
    /**
     * When true, the dialog only informs; the submit path is hidden.
     */
    private var isRequirement = false

    /**
     * Null leads bindConsolidation to the vehicle-size message.
     */
    private var consolidation: Consolidation? = null
    @Inject
    lateinit var homeNavigator: HomeView

    /**
     * The result uses the same extra key as the argument. If there is no target fragment, nothing
     * is delivered, but the dialog still closes.
     */
    private fun returnConsolidationResult() {
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK,
            Intent()
                .putExtra("LargeVehicleFrag.Consolidation", consolidation)
        )
        closeWarning()
    }

    private fun closeWarning() {
        dismiss()
    }

    /**
     * The detailed view needs non-empty gigs and a maxDimension and maxWeight that both differ
     * from "-". For example, two gigs with maxWeight "-" fall through to the size message. The
     * early return keeps the size message from overwriting the detailed one.
     */
    fun bindConsolidation() {
        consolidation?.let { consolidation ->
            if (!consolidation.gigs.isNullOrEmpty() &&
                consolidation.maxDimension != "-" &&
                consolidation.maxWeight != "-"
            ) {
                binding?.disclaimer?.text =
                    getString(R.string.large_vehicle_required)
                binding?.itemInfoView?.let{
                    it.visibility = View.VISIBLE
                    it.showDetails(
                        consolidation.itemsCount,
                        consolidation.maxDimension,
                        consolidation.maxWeight,
                        consolidation.totalWeight,
                        null,
                        null,
                        ::showItemBreakdown
                    )
                }
                return
            }

        }
        // Only a HUGE consolidation gets the SUV/van/truck text; any other size, or a null
        // consolidation, gets the hatchback/SUV text.
        val sizeStr =
            if (consolidation?.size == Consolidation.GigSize.HUGE) getString(R.string.suv_van_truck) else getString(R.string.hatchback_suv)
        // Reads vehicleSize, so this may only run after onViewCreated has set it; otherwise the
        // lateinit access throws.
        binding?.disclaimer?.text =
            getString(R.string.large_required_for, sizeStr, vehicleSize)
    }

    /**
     * The !! holds because this is passed as a callback only on the path where consolidation is
     * non-null; the breakdown is nested in this dialog's child fragment manager.
     */
    private fun showItemBreakdown(v: View) {
        ItemBreakdownFragment.newInstance(consolidation!!).show(
            childFragmentManager, "ItemBreakdownFragment"
        )
    }

    private lateinit var vehicleSize: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fallback applies when arguments are missing or the key is absent or null.
        vehicleSize = arguments?.getString("LargeVehicleFrag.VehicleSize", "hatchback/SUV") ?: "hatchback/SUV"
        consolidation =
            arguments?.getSerializable("LargeVehicleFrag.Consolidation") as Consolidation?
        isRequirement = arguments?.getBoolean("LargeVehicleFrag.IsRequirement") ?: false

        // The arguments must be read before binding and button setup, which depend on them.
        bindConsolidation()
        setupButtons()
    }

    fun setupButtons() {
        if (isRequirement) {
            binding?.submitOffer?.visibility = View.GONE
            binding?.closeButton?.text =
                getString(R.string.close_button)
        }
        // The submit button is wired even when it is hidden in requirement mode.
        ViewUtils.setDebouncedClick(binding?.submitOffer) {
            returnConsolidationResult()
        }
        ViewUtils.setDebouncedClick(binding?.closeButton) {
            closeWarning()
        }
    }

    companion object {
        /**
         * These keys must match the ones read in onViewCreated; consolidation must be Serializable
         * to go into the Bundle.
         */
        fun newInstance(vehicleSize: String, consolidation: Consolidation? = null,
                        isRequirement: Boolean = false
        ) =
            LargeVehicleWarningFragment().apply {
                arguments = Bundle().apply {
                    putString("LargeVehicleFrag.VehicleSize", vehicleSize)
                    putSerializable("LargeVehicleFrag.Consolidation", consolidation)
                    putBoolean("LargeVehicleFrag.IsRequirement", isRequirement)
                }
            }
    }
}
