/*
 * Shows item totals in a set of text cells and a row of clickable thumbnail images, plus an
 * optional "view all" cell. The view inflates ScrollableDetailBinding once, in its constructor,
 * and adds it as its only child. Callers then fill it by calling showDetails, which can be called
 * again. Each repeat call overwrites the text, and rebuilds the thumbnails only when a non-empty
 * image list is passed.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.PackageImage
import app.binding.ScrollableDetailBinding
import com.talrador.drive.android.app.utils.ViewUtils
import com.squareup.picasso.Picasso

class ItemBreakdownInfoView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Assigned in init, so it is always set before showDetails or any outside caller can reach it.
     */
    lateinit var binding: ScrollableDetailBinding
    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Inflated with attachToRoot false and then added by addView, so the root is attached
        // exactly once.
        binding = ScrollableDetailBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun showDetails(
        totalNumItems: String,
        maxDimension: String,
        heaviestItem: String,
        totalWeight: String,
        gigImages: List<PackageImage>? = null,
        onImageClicked: ((Int) -> Unit)? = null,
        onViewAllItemsClicked: OnClickListener? = null
    ) {
        binding.cellSix.text = totalWeight
        binding.cellFour.text = totalNumItems
        binding.cellTwo.text = maxDimension
        binding.subtitleText.text = heaviestItem

        // A null or empty list skips this whole block. Thumbnails and scroll visibility from an
        // earlier call then stay as they were.
        gigImages
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                val imageWidth = ViewUtils.dpToPx(context, 80f)
                val imageHeight = ViewUtils.dpToPx(context, 60f)
                // One LayoutParams object of 80×60 dp is shared by every thumbnail in this pass.
                val layoutParams: LayoutParams = LayoutParams(imageWidth, imageHeight)
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                // Clears earlier thumbnails so that a repeat call replaces the row instead of
                // appending to it.
                binding.scrollContent.removeAllViews()
                it.forEachIndexed { index, image ->
                    val imageView = ImageView(context)
                    imageView.layoutParams = layoutParams
                    imageView.setOnClickListener {
                        // Passes the image's position in gigImages; tapping the third thumbnail
                        // passes 2. If onImageClicked is null, the tap does nothing.
                        onImageClicked?.invoke(index)
                    }
                    Picasso.get().load(image.location).into(imageView)
                    imageView.background = context.getDrawable(R.drawable.rounded_corners_8px)
                    // Clipping to the rounded background's outline makes the loaded bitmap take
                    // the 8px rounded corners.
                    imageView.clipToOutline = true
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.scrollContent.addView(imageView)
                }
                binding.scrollContent.visibility = View.VISIBLE
                binding.scrollView.visibility = View.VISIBLE
            }

        // With no listener, cellSeven keeps whatever visibility it already had.
        onViewAllItemsClicked?.let {
            binding.cellSeven.visibility = View.VISIBLE
            binding.cellSeven.setOnClickListener(it)
        }
    }
}
