/*
 * Shows package images in a swipeable pager inside a dialog with the bottom-sheet theme, with
 * indicator dots and a dismiss button. The images and the starting page come from the arguments.
 * The current page is written to the saved state bundle, and after recreation that bundle replaces
 * the arguments as its source. Low-power observation is registered through the base class only
 * after the pager and its controls are set up.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.PackageImage
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.views.adapters.PackageImagePagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PhotoPagerBinding
import javax.inject.Inject

@AndroidEntryPoint
class GigPhotoViewerFragment :
    GigPhotoViewerHiltBase<PhotoPagerBinding>(PhotoPagerBinding::inflate) {

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager
    private fun dismissOnClick(view: View) {
        dismiss()
    }

    companion object {
        const val KEY_CURRENT_ITEM = "GigPhotoViewerFragment.CurrentItem"
        const val KEY_PACKAGE_IMAGES = "GigPhotoViewerFragment.PackageImages"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the view binding is already gone, page 0 is saved.
        val currentItem = contentBinding?.pager?.currentItem ?: 0
        outState.putInt(KEY_CURRENT_ITEM, currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Images passed when launching the dialog
        val packageImages: List<PackageImage> =
            arguments?.get(KEY_PACKAGE_IMAGES) as List<PackageImage>

        // Look for the current item in the saved instance state bundle or argument bundle if either
        // exist, otherwise default to 0
        val bundle = savedInstanceState ?: arguments
        // A non-null saved state takes priority, so the argument's page is then ignored. getInt
        // returns 0 for a missing key, so a bundle without it also starts at page 0.
        val currentItem = bundle?.getInt(KEY_CURRENT_ITEM) ?: 0

        // Set the adapter
        contentBinding?.pager?.adapter = PackageImagePagerAdapter(packageImages)
        // This runs after the adapter is set, so the index refers to loaded pages.
        contentBinding?.pager?.setCurrentItem(currentItem)

        // Connect the viewpager with the indicator dots
        contentBinding?.indicator?.setViewPager(contentBinding?.pager)

        // With 0 or 1 image the dots are hidden. With 2 or more they show.
        contentBinding?.indicator?.visibility =
            if (packageImages.size < 2) View.GONE else View.VISIBLE

        // Button to dismiss
        contentBinding?.button?.setOnClickListener(::dismissOnClick)

        observeLowPowerMode(lowPowerModeManager)
    }
}
