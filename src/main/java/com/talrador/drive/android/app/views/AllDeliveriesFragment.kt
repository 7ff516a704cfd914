/*
 * Shows every gig of one consolidation as numbered rows in a fragment that closes with dismiss().
 * newInstance stores the consolidation in the arguments bundle. onCreate reads it back and picks a
 * dialog style from whether it has an offer, so the argument must be set before the fragment is
 * created. onViewCreated then colours the toolbar to match that style, appends one row per gig to
 * deliveryDetailContainer and starts observing low-power mode.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.Gig
import com.talrador.drive.android.app.databinding.FragmentAllDeliveriesBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AllDeliveriesFragment :
    AllDeliveriesHiltBase(FragmentAllDeliveriesBinding::inflate) {
    /**
     * Hilt injects this; it is handed to observeLowPowerMode at the end of onViewCreated.
     */
    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    /**
     * Hilt injects this; each row passes it to getGigSizeString to build its size text.
     */
    @Inject
    lateinit var preferenceStore: DriverPreferences

    /**
     * Stays null until onCreate reads the argument; populateGigs dismisses the fragment if it is
     * still null.
     */
    private var consolidation: Consolidation? = null

    private fun populateGigs() {
        val localConsolidation =
            consolidation ?: run {
                dismiss()
                return
            }
        var gigRowNumber = 0
        // Rows are numbered from 1 in list order, so three gigs get rows 1, 2 and 3, and only rows
        // 2 and 3 get extra top spacing.
        localConsolidation.gigs!!.forEach { gig ->
            gigRowNumber++
            addGigRow(gig, localConsolidation, gigRowNumber)
        }

        // When the gigs do not have multiple descriptions, the description of gig 0 is added once
        // below all the rows rather than repeated in each row.
        if (!localConsolidation.hasMultipleGigDescriptions()) {
            addDescription(consolidation?.getGigDescription(0))
        }
    }

    /**
     * Adds a row for the given gig to the container, showing the gig's own description
     * only when the consolidation has more than one.
     */
    private fun addGigRow(
        gig: Gig,
        localConsolidation: Consolidation,
        gigRowNumber: Int,
    ) {
        // Returns before building the row when there is no context, because requireContext() would
        // throw.
        context ?: return

        val gigRow = GigRowView(requireContext())
        // Passing null keeps a description that all gigs share out of each individual row.
        val gigDescription =
            if (localConsolidation.hasMultipleGigDescriptions()) {
                gig.description
            } else {
                null
            }
        gigRow.bindRow(
            gigRowNumber,
            gig.title,
            gig.getGigSizeString(context, preferenceStore, true),
            getString(R.string.gig_list_id_x, gig.getShowableSupportId()),
            gigDescription,
        )
        gigRow.visibility = View.VISIBLE

        // Inserting at childCount appends the row, so rows appear in the same order as the gigs.
        contentBinding?.deliveryDetailContainer?.addView(
            gigRow,
            contentBinding?.deliveryDetailContainer?.childCount ?: 0,
        )

        // The first row keeps its default top margin; each later row is pushed down 8dp.
        if (gigRowNumber > 1) {
            applyRowSpacing(gigRow)
        }
    }

    private fun addDescription(descriptionText: String?) {
        // Null, empty and blank descriptions add nothing.
        if (context != null && descriptionText != null && !descriptionText.isNullOrBlank()) {
            val textView =
                androidx.appcompat.widget.AppCompatTextView(
                    requireContext(),
                )
            textView.text =
                ViewUtils.styledText(
                    requireContext(),
                    descriptionText,
                    R.style.TextAppearance_M3_BodyMedium,
                    R.color.grayscale_80,
                    ViewUtils.FontEnum.FIGTREE_REGULAR,
                )

            // The description gets its own full-width LinearLayout params with 16dp set on every
            // side.
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            params.marginStart =
                ViewUtils.dpToPx(
                    requireContext(),
                    16F,
                )
            params.marginEnd =
                ViewUtils.dpToPx(
                    requireContext(),
                    16F,
                )
            params.topMargin =
                ViewUtils.dpToPx(
                    requireContext(),
                    16F,
                )
            params.bottomMargin =
                ViewUtils.dpToPx(
                    requireContext(),
                    16F,
                )
            textView.layoutParams = params

            // addView without an index appends, so the description lands after the gig rows added
            // before it.
            contentBinding?.deliveryDetailContainer?.addView(textView)
        }
    }

    /**
     * The clicked view is ignored; any navigation click closes the fragment.
     */
    private fun onNavigationClick(view: View) {
        dismiss()
    }

    private fun readConsolidationArgument() {
        // If the argument is missing or of another type, this cast throws instead of leaving
        // consolidation null.
        consolidation = requireArguments().getSerializable(ConsolidationTag) as Consolidation
    }

    /**
     * Applies a margin before the row passed to it.
     *
     * @param view The view to apply the margin to.
     */
    private fun applyRowSpacing(view: View) {
        context ?: return
        // The cast needs params already attached to the row, which is why addGigRow calls this
        // only after addView.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.topMargin =
            ViewUtils.dpToPx(requireContext(), 8F) // Add top margin to create spacing
        // Assigning the params back makes the view pick up the changed margin.
        view.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the offer check below and before onViewCreated builds the rows.
        readConsolidationArgument()
        // An offer selects the flexible dialog style; otherwise the regular dialog style is used.
        if (consolidation?.offer != null) {
            setStyle(STYLE_NORMAL, R.style.DialogFlexibleFragment)
        } else {
            setStyle(STYLE_NORMAL, R.style.DialogFragment)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar colour follows the same offer check as the style chosen in onCreate.
        if (consolidation?.offer != null) {
            contentBinding?.toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayscale_100))
        } else {
            contentBinding?.toolbar?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grayscale_0,
                ),
            )
        }

        contentBinding?.toolbar?.setNavigationIcon(R.drawable.ic_close)
        contentBinding?.toolbar?.setNavigationOnClickListener { view -> onNavigationClick(view) }
        contentBinding?.toolbar?.title =
            getString(
                R.string.all_deliveries_fragment_delivery,
            )

        // Rows are built after the toolbar is set up; this may dismiss the fragment if no
        // consolidation was read.
        populateGigs()

        observeLowPowerMode(lowPowerModeManager)
    }

    companion object {
        /**
         * The same key is used for both storing and reading the consolidation.
         */
        const val ConsolidationTag = "AllDeliveriesFragment.Consolidation"

        // Instantiate the fragment with the consolidation as an argument
        fun newInstance(consolidation: Consolidation): AllDeliveriesFragment =
            AllDeliveriesFragment().apply {
                // The arguments bundle is kept when the fragment is recreated, so onCreate can
                // read the consolidation again.
                arguments =
                    Bundle().apply {
                        putSerializable(ConsolidationTag, consolidation)
                    }
            }
    }
}
