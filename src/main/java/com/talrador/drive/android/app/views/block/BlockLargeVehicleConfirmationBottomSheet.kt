/*
 * Shows a bottom sheet telling the driver that a block needs a larger vehicle, built from a
 * serialized Block in the fragment arguments. onViewCreated reads the arguments and logs an
 * analytics event. It then builds a heading and a description from the block's vehicle requirement
 * and the profile vehicles that match it, and passes them to a Compose content. Confirming
 * launches confirmBlock in the composition's coroutine scope. On success, confirmBlock sends
 * result code 501 with RESULT_OK to the target fragment.
 */
package com.talrador.drive.android.app.views.block

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.BottomsheetBlockLargeVehicleConfirmationBinding
import com.talrador.drive.android.data.remote.response.block.Block
import com.talrador.drive.android.data.repositories.BlockRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.data.analytics.AnalyticsHolder
import com.talrador.drive.android.app.views.BaseBottomSheetFragment
import com.talrador.drive.android.app.data.local.ProfileStore as OffersCache
import com.talrador.drive.android.app.data.local.DriverPreferences as PreferencesHolder
import unnamed.serializable
import unnamed.vehicleBreadcrumbs
import unnamed.vehicleDisplayText

@AndroidEntryPoint
class BlockLargeVehicleConfirmationBottomSheet :
    BaseBottomSheetFragment<BottomsheetBlockLargeVehicleConfirmationBinding>(BottomsheetBlockLargeVehicleConfirmationBinding::inflate) {

    @Inject lateinit var profileStore: OffersCache
    @Inject lateinit var preferenceStore: PreferencesHolder
    @Inject
    lateinit var blocksRepository: BlockRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing key both default to true.
        val confirmOnClick = arguments?.getBoolean("arg_confirm_on_click", true) ?: true

        // When confirmation is required, back presses and outside taps cannot dismiss the sheet,
        // so the user has to act through the content.
        isCancelable = !confirmOnClick

        val block = arguments?.serializable("arg_block", Block::class.java)

        // Stays null when no block was passed, which also skips the analytics event below.
        val breadcrumbs = block?.let { block ->
            block.vehicleBreadcrumbs(preferenceStore.vehicle?.specs?.category, profileStore.profile?.vehicles)
        }

        // The event fires only when the block has an id and breadcrumbs were produced.
        if (block?.blockId != null && breadcrumbs != null) {
            AnalyticsHolder(parentFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.analyticsManager)
                .trackGigEvent(
                    eventTitle = "perform_gig_view_ineligible_vehicle_prompt",
                    gigId = block.blockId ?: 0,
                    breadcrumbs = breadcrumbs
                )
        }

        // Keeps only profile vehicles whose non-null type appears in the block's vehicleTypes. A
        // block without vehicleTypes yields an empty list, as does a missing profile.
        val blockedVehicles = profileStore.profile?.vehicles
            ?.filter {
                it.category != null && block?.requiredVehicleTypes?.any { type -> type.name == it.category?.name } == true
            }
            ?.map {
                vehicleDisplayText(it, requireContext())
            } ?: emptyList()

        // A null or unrecognised requirement falls back to the generic large-vehicle string, both
        // here and in the descriptor below.
        val blockHeading = when (block?.vehicleSizeDescriptor) {
            "Large SUV and up" -> getString(R.string.block_large_suvs_and_up)
            "Cargo Vans and up" -> getString(R.string.block_cargo_vans_and_up)
            else -> getString(R.string.block_large_vehicle)
        }

        val blockDescriptor = when (block?.vehicleSizeDescriptor) {
            "Large SUV and up" -> getString(R.string.block_large_suv_or_larger)
            "Cargo Vans and up" -> getString(R.string.block_cargo_van_or_larger)
            else -> getString(R.string.block_large_vehicle)
        }

        // For example, two matching vehicles become their display texts joined by the "or"
        // separator. With no matches, the lowercased heading fills the vehicle slot instead.
        val vehicleDescriptor = (blockedVehicles.joinToString(separator = getString(R.string.or_separator))
            .ifEmpty { blockHeading.lowercase() })

        val description = getString(R.string.block_vehicle_requires_description, blockDescriptor, vehicleDescriptor)

        binding?.composeBottomSheetContainer?.apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, tying it to
            // the fragment view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The scope belongs to the composition, so an in-flight confirm call is cancelled
                // when the composition is disposed.
                val coroutineScope = rememberCoroutineScope()
                BlockLargeVehicleConfirmationContent(
                    title = blockHeading,
                    description = description,
                    confirmOnClick = confirmOnClick,
                    block = block,
                    onConfirm = { coroutineScope.launch { confirmBlock(block) } }
                )
            }
        }
    }

    // Reports the confirmation to the target fragment and closes the sheet once the repository call succeeds.
    private suspend fun confirmBlock(block: Block?) {
        // A null block or null id sends -1 as the block id.
        val result = blocksRepository.confirmLargeVehicle(blockId = block?.blockId ?: -1)
        // On failure nothing is reported and the sheet stays open.
        if (result.isSuccess) {
            targetFragment?.onActivityResult(501, Activity.RESULT_OK, null)
            dismiss()
        }
    }
}
