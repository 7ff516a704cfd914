/*
 * Shows a full-screen breakdown of a consolidation's items: a summary block with counts,
 * dimensions, weights and tappable images, then one collapsible section per gig listing its items.
 * newInstance stores the consolidation serialized in the fragment arguments. onCreate reads it
 * before setting the style, so the theme can depend on whether an offer is attached, and
 * onViewCreated binds it to the views. Tapping an image opens a photo viewer, and tapping the
 * estimated-dimensions disclaimer opens a help sheet; both are shown as children of this fragment.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigItem
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import com.talrador.drive.android.app.databinding.FragmentItemBreakdownBinding
import javax.inject.Inject

@AndroidEntryPoint
class ItemBreakdownFragment : ItemBreakdownHiltBase<FragmentItemBreakdownBinding>(FragmentItemBreakdownBinding::inflate) {

    @Inject lateinit var lowPowerModeManager: LowPowerModeManager

    private var consolidation: Consolidation? = null

    private val itemFragmentManager by lazy {
        childFragmentManager
    }

    /**
     * Consolidations with an offer get the plain fullscreen theme and others get the white
     * variant; the result is only right once consolidation has been read from the arguments.
     */
    override fun getTheme(): Int = if (consolidation?.offer != null) {
        R.style.TalradorTheme_Fullscreen
    } else {
        R.style.TalradorTheme_Fullscreen_White
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        consolidation = arguments?.getSerializable(ARG_CONSOLIDATION) as? Consolidation
        // Reading theme here, after consolidation is assigned, lets getTheme see the argument;
        // read any earlier, the white variant would always be chosen.
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        consolidation?.let { bindConsolidation(it) }
        observeLowPowerMode(lowPowerModeManager)
    }

    private fun bindConsolidation(consolidation: Consolidation) {
        val images = consolidation.images
        contentBinding?.itemInfoView?.showDetails(
            consolidation.itemsCount,
            consolidation.maxDimension,
            consolidation.maxWeight,
            consolidation.totalWeight,
            images,
            { index ->
                showPhotoViewer(images, this, index)
            }
        )

        if (consolidation.isAnyItemUsingEstimatedDimensions()) {
            // Show warning
            contentBinding?.disclaimerView?.visibility = View.VISIBLE
        }

        // Add rows
        var i = 0
        // Gigs are added in order while i counts them, so only the first section starts expanded
        // and only later ones get a top margin; a null gigs list adds no sections.
        consolidation.gigs?.forEach { gig ->
            val wrapper = ParcelDetailsView(requireContext())
            wrapper.setTitle(gig.title)
            wrapper.setDetailsVisible(i == 0)

            // Add each detail row
            if (gig.items.none {
                    it.weight != 0.0f ||
                        it.length != 0.0f ||
                        it.quantity != 0 ||
                        it.width != 0.0f ||
                        it.height != 0.0f
                }
            ) {
                // Reached when no item has a non-zero weight, length, quantity, width or height,
                // and also when items is empty. The gig then gets a single placeholder row, and
                // with no items firstOrNull gives null, so the weight shows "-".
                val item = gig.items.firstOrNull()

                val weight = item?.getWeightString(gig.estimatedSize, true) ?: "-"

                val dimens = context?.getString(R.string.no_details_provided) ?: "Not Provided"

                val itemDescription =
                    gig.items.firstNotNullOfOrNull { it.description }

                wrapper.addItem("1+", weight, dimens, itemDescription)
            } else {
                // Reorder so items missing dimensions are at the bottom
                gig
                    .items
                    .sortedWith(DimensionsMissingComparator())
                    .forEachIndexed { index, item ->
                        // hide the description, unless many descriptions
                        val description = if (consolidation.hasMultipleGigDescriptions() || index == gig.items.lastIndex) item.description else null
                        // Every row carries a description when the consolidation has several gig
                        // descriptions; otherwise only the last row in sorted order does, so with
                        // three items rows 0 and 1 pass null.
                        wrapper.addItem(
                            item.getQuantityString(),
                            item.getWeightString(gig.estimatedSize, false),
                            item.getDimensionString(context),
                            description
                        )
                    }
            }

            // Inserting at childCount appends, which keeps the sections in gig order.
            contentBinding?.itemDetailsContainer?.addView(wrapper, contentBinding?.itemDetailsContainer?.childCount ?: 0)

            // Add margins
            if (i > 0) {
                // The container assigns layout params inside addView, which is why the margin is
                // set only after the view has been added.
                val layoutParams = wrapper.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = ViewUtils.dpToPx(requireContext(), 32f)
                wrapper.layoutParams = layoutParams
            }

            i++
        }
    }

    /**
     * Displays the package images in a [GigPhotoViewerFragment].
     */
    private fun showPhotoViewer(images: ArrayList<com.talrador.drive.android.app.data.model.PackageImage>, fragment: ItemBreakdownFragment, index: Int) {
        val viewer = GigPhotoViewerFragment()
        viewer.arguments = Bundle().apply {
            putSerializable("GigPhotoViewerFragment.PackageImages", images)
            putInt("GigPhotoViewerFragment.CurrentItem", index)
        }
        // Shown on the child fragment manager, which ties the viewer to this fragment's lifecycle.
        viewer.show(fragment.itemFragmentManager, "GigPhotoViewerFragment")
    }

    private fun setupToolbar() {
        contentBinding?.toolbar?.apply {
            val isOffer = consolidation?.offer != null
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isOffer) {
                        R.color.talrador_dark_blue
                    } else {
                        R.color.talrador_dark_blue_2
                    }
                )
            )
            setNavigationIcon(R.drawable.ic_back_arrow_white)
            setNavigationOnClickListener { onNavigateBack(this@ItemBreakdownFragment) }
            setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            title = getString(R.string.active_gig_details_title)
        }

        contentBinding?.disclaimerView?.apply {
            setOnClickListener {
                showDimensionsHelp(this@ItemBreakdownFragment)
            }
        }
    }

    private fun showDimensionsHelp(fragment: ItemBreakdownFragment) {
        ItemDimensionsHelpBottomSheet.create().show(fragment.childFragmentManager, "ItemDimensionsHelpBottomSheet")
    }

    private fun onNavigateBack(fragment: ItemBreakdownFragment) {
        fragment.dismiss()
    }

    companion object {
        private const val ARG_CONSOLIDATION = "ItemBreakdownFragment.Consolidation"

        fun newInstance(
            consolidation: Consolidation
        ): ItemBreakdownFragment {
            // Arguments survive fragment recreation, which is why onCreate reads the consolidation
            // from them instead of from a field set here.
            return ItemBreakdownFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CONSOLIDATION, consolidation)
                }
            }
        }
    }

    class DimensionsMissingComparator : Comparator<GigItem> {
        /**
         * compareValues orders false before true, so items with all dimensions present sort first;
         * sortedWith is stable, so each group keeps its input order, and items A (missing), B, C
         * (missing) come out as B, A, C.
         */
        override fun compare(itemA: GigItem, itemB: GigItem) =
            compareValues(itemA.areAnyDimensionsMissing(), itemB.areAnyDimensionsMissing())
    }
}
