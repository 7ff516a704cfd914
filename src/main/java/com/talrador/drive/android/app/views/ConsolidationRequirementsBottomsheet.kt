/*
 * Shows a bottom sheet that cannot be cancelled and lists the delivery certifications a driver
 * still lacks for a Consolidation passed in through the fragment arguments. newInstance stores the
 * Consolidation under a fixed key, and onViewCreated reads it back. setupRecyclerView then asks
 * collectUnmetRequirements for the unmet list and binds it to a CertificationAdapter in a vertical
 * list with drawable dividers. Most certifications are checked against the injected ProfileStore,
 * while the VIN case is checked against the vehicle held in LocalStore. The retry button is the
 * one control wired here, and it dismisses the sheet.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.remote.model.VehicleInfoResponse
import com.talrador.drive.android.app.databinding.BottomsheetConsolidationRequirementBinding
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.adapters.CertificationAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConsolidationRequirementsBottomsheet : ConsolidationRequirementsHiltBase(ConsolidationRequirementsBottomsheetInflater) {
    @Inject
    lateinit var preferenceStore: LocalStore

    @Inject
    lateinit var profileStore: ProfileStore
    /**
     * Assigned in onViewCreated from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consolidation: Consolidation

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // With cancel disabled, back presses and outside taps do not close the sheet, so the retry
        // button below is the only way out.
        isCancelable = false
        (binding as BottomsheetConsolidationRequirementBinding?)?.retryButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The key must match the one written in newInstance; if the argument is absent, casting
        // null to the non-null Consolidation type throws.
        consolidation = arguments?.getSerializable("Consolidation.Requirements.CurrentStop") as Consolidation
        // Must run after consolidation is assigned, because the requirement scan reads it.
        setupRecyclerView()
    }

    private fun collectUnmetRequirements(): ArrayList<DeliveryCertification> {
        val unmetRequirements = ArrayList<DeliveryCertification>()
        val requiredCertifications = ArrayList<DeliveryCertification>()
        // Null gigs give an empty requirement list, and null entries inside each gig's
        // certification list are dropped.
        consolidation.gigs?.forEach { gig ->
            requiredCertifications.addAll(gig.deliveryCertifications.filterNotNull())
        }
        // Any certification returned by ValidationUtils.getAllCertifications is removed first,
        // then duplicates collapse, so each remaining type is checked once; for example, two gigs
        // that both need X yield one X entry.
        for (deliveryCertification in requiredCertifications.minus(ValidationUtils.getAllCertifications()).distinct()) {
            val hasCertification = profileStore.hasCertification(deliveryCertification)
            // VEHICLE_WITH_VIN ignores the profile flag and counts as met only when the stored
            // vehicle has a non-empty VIN. A missing vehicle, missing details or null vin all
            // become an empty string and add the requirement.
            if (deliveryCertification == DeliveryCertification.VEHICLE_WITH_VIN) {
                val vehicleInfoResponse = preferenceStore.getVehicle()
                val vin = vehicleInfoResponse?.let { response: VehicleInfoResponse -> response.details?.let { it.vin } } ?: ""
                if (vin.length > 0) {
                    continue
                }
                unmetRequirements.add(deliveryCertification)
            } else if (!hasCertification) {
                unmetRequirements.add(deliveryCertification)
            }
        }
        return unmetRequirements
    }

    private fun setupRecyclerView() {
        val collectUnmetRequirements = collectUnmetRequirements()
        val linearLayoutManager = LinearLayoutManager(context)
        val certificationAdapter = CertificationAdapter(collectUnmetRequirements)
        // Vertical, matching the linear layout manager's default.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the divider drawable resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.grey_dark_rectangle_border)!!
        dividerItemDecoration.setDrawable(drawable)
        (binding as BottomsheetConsolidationRequirementBinding?)?.itemsList?.let {
            it.setLayoutManager(linearLayoutManager)
            it.setAdapter(certificationAdapter)
            it.addItemDecoration(dividerItemDecoration)
        }
    }

    companion object {
        fun newInstance(consolidation: Consolidation): ConsolidationRequirementsBottomsheet {
            val bundle = Bundle()

            bundle.putSerializable("Consolidation.Requirements.CurrentStop", consolidation)

            return ConsolidationRequirementsBottomsheet().also {
                it.arguments = bundle
            }
        }
    }
}
