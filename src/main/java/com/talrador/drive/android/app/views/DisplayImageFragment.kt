/*
 * Shows the first pickup photo of a gig in a bottom-sheet dialog. newInstance stores the GigDetail
 * as a serializable argument. onViewCreated reads it back, hands it to showPickupImage, and then
 * passes the Hilt-injected low power mode manager on.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.GigDetail
import app.binding.DisplayImageFragmentBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ViewUtils
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@AndroidEntryPoint
class DisplayImageFragment : DisplayImageHiltBase(DisplayImageFragmentBinding::inflate) {
    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    companion object {
        private const val GIG_DETAIL = "DisplayImageFragment.GigDetail"

        /**
         * Create the fragment through this factory. onViewCreated casts the argument to a non-null
         * GigDetail, so a fragment made without it fails at that cast.
         */
        fun newInstance(gigDetail: GigDetail) =
            DisplayImageFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(GIG_DETAIL, gigDetail)
                    }
            }
    }

    override fun getTheme() = R.style.BottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPickupImage(arguments?.getSerializable(GIG_DETAIL) as GigDetail)
        observeLowPowerMode(lowPowerModeManager)
    }

    private fun showPickupImage(gig: GigDetail) {
        // Only the first pickup image is used. A null or empty list, or a null or empty location,
        // leaves the view's visibility as the layout sets it.
        gig.pickupImages?.firstOrNull()?.let {
            val location = it.location
            if (location?.isEmpty() == false) {
                contentBinding?.pickupImageView?.isVisible = true

                // fit() waits until the view is measured, then centerCrop fills it. The corners
                // get a 2dp radius converted to pixels, with no margin.
                Picasso
                    .get()
                    .load(it.location)
                    .transform(RoundedCornersTransformation(ViewUtils.dpToPx(requireContext(), 2f), 0))
                    .fit()
                    .centerCrop()
                    .into(contentBinding?.pickupImageView)
            }
        }
    }
}
