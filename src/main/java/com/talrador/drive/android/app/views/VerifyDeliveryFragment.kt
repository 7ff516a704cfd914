/*
 * Shows a dialog that steps through a list of gigs one at a time so a driver can confirm each one.
 * The gigs, their consolidations and the ids of every gig in the handshake arrive through the
 * arguments Bundle built by newInstance and are read once in onViewCreated. showGigDetail rebinds
 * all views for the gig at currentIndex, and its confirm button records that gig's id and calls
 * showGigDetail again for the next gig. After the last confirmation, or on cancel, the collected
 * ids go back to the target fragment through onActivityResult and the dialog dismisses itself.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.PackageImage
import com.talrador.drive.android.app.databinding.FragmentVerifyDeliveryBinding
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.viewmodels.HomeActivityViewModel
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@AndroidEntryPoint
class VerifyDeliveryFragment : HiltInjectedVerifyDeliveryFragment<FragmentVerifyDeliveryBinding>(FragmentVerifyDeliveryBinding::inflate) {
    private val viewModel: HomeActivityViewModel by viewModels()
    /**
     * Gigs to confirm in order; currentIndex always points into this list.
     */
    private val gigDetails = ArrayList<GigDetail>()
    private val consolidations = ArrayList<Consolidation>()
    /**
     * Ids confirmed so far, in confirmation order; this list is what is returned to the target
     * fragment.
     */
    private val selectedGigIds = ArrayList<Int>()
    /**
     * Every gig id in the handshake, which can be more than gigDetails; it is used only to number
     * the title.
     */
    private val allGigIds = ArrayList<Int>()
    private var currentIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The casts are unchecked; a missing argument becomes an empty list rather than null.
        val standbyGigDetails =
            arguments?.getSerializable("VerifyDeliveryFragment.GigDetails") as ArrayList<GigDetail>?
        gigDetails.addAll(standbyGigDetails ?: ArrayList())

        val consolidations =
            arguments?.getSerializable("VerifyDeliveryFragment.Consolidations") as ArrayList<Consolidation>?
        this@VerifyDeliveryFragment.consolidations.addAll(consolidations ?: ArrayList())

        val gigIds = arguments?.getSerializable("VerifyDeliveryFragment.GigIds") as ArrayList<Int>?
        allGigIds.addAll(gigIds ?: ArrayList())

        // With no gigs nothing is bound, so neither button gets a listener.
        if (gigDetails.isNotEmpty()) {
            showGigDetail(gigDetails[currentIndex])
        }
    }

    /**
     * Called again for each gig, so each branch below must set or reset every view it touches;
     * otherwise the previous gig's state would remain.
     */
    private fun showGigDetail(gigDetail: GigDetail) {
        val consolidation = findConsolidation(gigDetail)
        val pickupImage = gigDetail.pickupImages?.firstOrNull()

        binding?.let { binding ->
            binding.orderTextview.text = gigDetail.refId ?: gigDetail.title

            // Item counts appear when this gig has several items or several gigs are being
            // confirmed.
            if (gigDetail.itemsCount > 1 || gigDetails.size > 1) {
                binding.itemTitleTextview.visibility = View.VISIBLE
                binding.itemsTextview.visibility = View.VISIBLE
                binding.itemsTextview.text = "${gigDetail.itemsCount}"
            }

            if (pickupImage != null && !pickupImage.location.isNullOrEmpty()) {
                binding.deliveryPhotoImageview.visibility = View.VISIBLE
                Picasso.get()
                    .load(pickupImage.location)
                    .transform(RoundedCornersTransformation(ViewUtils.dpToPx(requireContext(), CORNER_RADIUS_DP.toFloat()), 5))
                    .fit().centerCrop()
                    .into(binding.deliveryPhotoImageview)
                binding.deliveryPhotoImageview.setOnClickListener {
                    openPhotoViewer(pickupImage, this, it)
                }
                binding.verifyDeliveryHelperTextview.text =
                    if (gigDetails.size > 1) {
                        getString(R.string.item_picked_up)
                    } else {
                        getString(R.string.package_picked_up)
                    }
            } else {
                // Cancelling the pending load stops an earlier gig's photo from arriving after the
                // view has been cleared for this gig.
                Picasso.get().cancelRequest(binding.deliveryPhotoImageview)
                binding.deliveryPhotoImageview.setImageDrawable(null)
                binding.deliveryPhotoImageview.setOnClickListener(null)
                binding.deliveryPhotoImageview.visibility = View.GONE
                binding.verifyDeliveryHelperTextview.text = ""
            }

            // Position of the current gig among all gigs of this handshake
            binding.verifyDeliveryTitle.text = if (allGigIds.size > 1) {
                // Gigs before this batch are counted as already handled: with 5 ids overall, 3
                // gigs here and currentIndex 0, the arguments are 3 and 5.
                getString(R.string.multiple_handshake, allGigIds.size - gigDetails.size + currentIndex + 1, allGigIds.size)
            } else {
                getString(R.string.one_handshake)
            }

            // A null consolidation or a null or empty label hides the info view.
            val stopIdentifier = consolidation?.gigLabelCode(gigDetail.id)
            if (!stopIdentifier.isNullOrEmpty()) {
                binding.infoView.setStopIdentifierLabel(stopIdentifier)
                binding.infoView.visibility = View.VISIBLE
            } else {
                binding.infoView.visibility = View.GONE
            }

            // Every gig except the last shows confirm_this; the last shows confirm_all.
            if (currentIndex < gigDetails.size - 1) {
                binding.gotItButton.text = getString(R.string.confirm_this)
            } else {
                binding.gotItButton.text = getString(R.string.confirm_all)
            }
            binding.gotItButton.setOnClickListener {
                // The id is recorded before advancing, so the final tap also includes the last
                // gig.
                selectedGigIds.add(gigDetails[currentIndex].id)
                if (currentIndex < gigDetails.size - 1) {
                    currentIndex += 1
                    showGigDetail(gigDetails[currentIndex])
                } else {
                    val data = Intent().apply {
                        putIntegerArrayListExtra("VerifyDeliveryFragment.GigIds", selectedGigIds)
                        putExtra("VerifyDeliveryFragment.PhotoRequired", false)
                    }
                    // The result carries request code 4, the confirmed ids and a false
                    // PhotoRequired flag.
                    targetFragment?.onActivityResult(4, Activity.RESULT_OK,
                        data
                    )
                    dismiss()
                }
            }
            // Cancel returns RESULT_OK with only the ids confirmed so far; after confirming 2 of 3
            // gigs, the list holds 2 ids.
            binding.cancelButton.setOnClickListener {
                val data = Intent().apply {
                    putIntegerArrayListExtra("VerifyDeliveryFragment.GigIds", selectedGigIds)
                    putExtra("VerifyDeliveryFragment.PhotoRequired", false)
                }
                targetFragment?.onActivityResult(4, Activity.RESULT_OK,
                    data
                )
                dismiss()
            }
        }
    }


    /**
     * Linear scan that keeps the last consolidation whose id matches, or null when none matches.
     */
    private fun findConsolidation(gigDetail: GigDetail): Consolidation? {
        var consolidation: Consolidation? = null
        consolidations.forEach {
            if (it.id == gigDetail.consolidationId) {
                consolidation = it
            }
        }
        return consolidation
    }

    /**
     * Opens a one-image viewer at index 0 through the parent fragment manager.
     */
    private fun openPhotoViewer(packageImage: PackageImage, fragment: VerifyDeliveryFragment, view: View) {
        val packageDropOffImageFragment = GigPhotoViewerFragment()
        val args = Bundle().apply {
            putSerializable("GigPhotoViewerFragment.PackageImages", arrayListOf(packageImage))
            putInt("GigPhotoViewerFragment.CurrentItem", 0)
        }
        packageDropOffImageFragment.arguments = args
        packageDropOffImageFragment.show(
            fragment.parentFragmentManager,
            "GigPhotoViewerFragment"
        )
    }

    companion object {
        const val CORNER_RADIUS_DP = 8
        /**
         * The Bundle keys here must match the ones read in onViewCreated.
         */
        fun newInstance(gigDetails: ArrayList<GigDetail>, consolidations: ArrayList<Consolidation>, allGigIds: ArrayList<Int>): VerifyDeliveryFragment {
            val fragment = VerifyDeliveryFragment()
            val args = Bundle().apply {
                putSerializable("VerifyDeliveryFragment.GigDetails", gigDetails)
                putSerializable("VerifyDeliveryFragment.Consolidations", consolidations)
                putSerializable("VerifyDeliveryFragment.GigIds", allGigIds)
            }

            fragment.arguments = args

            return fragment
        }
    }
}
