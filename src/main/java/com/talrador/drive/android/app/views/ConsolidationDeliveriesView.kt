/*
 * Compound LinearLayout that inflates a list-row layout once at construction and adds numbered gig
 * rows into its rowLayout. Callers call bindConsolidation to set the delivery count and the
 * show-all action, then addGigRow once per gig. clearRows removes only the rows this view added,
 * which are tracked in rows, so other children of rowLayout stay.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.Gig
import app.binding.ListRowBinding
import com.talrador.drive.android.app.utils.ViewUtils

/**
 * Shows a simple preview of all the gigs in a consolidation.
 */
class ConsolidationDeliveriesView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    lateinit var binding: ListRowBinding

    /**
     * Rows added by addGigRow, kept so clearRows can remove exactly those.
     */
    val rows = ArrayList<GigRowView>()

    init {
        inflateBinding()
    }

    private fun onShowAllClicked(consolidation: Consolidation, fragmentManager: FragmentManager, view: View) {

        AllDeliveriesFragment.newInstance(consolidation).show(fragmentManager, "AllDeliveriesFragment")
    }

    private fun setHigherTopMargin(view: View) {
        // The cast assumes the row's layout params are LinearLayout params; the 8dp top margin
        // spaces each row after the first.
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.topMargin = ViewUtils.dpToPx(context, 8f)
        view.layoutParams = layoutParams
    }

    fun addGigRow(gig: Gig, consolidation: Consolidation, rowNumber: Int, preferenceStore: DriverPreferences) {
        val row = GigRowView(context)

        // Descriptions are passed only when hasMultipleGigDescriptions is true; otherwise the row
        // gets null.
        val descriptionText = if (consolidation.hasMultipleGigDescriptions()) gig.description else null
        row.bindRow(rowNumber, gig.title, gig.getGigSizeString(context, preferenceStore, true), resources.getString(R.string.delivery_id_format, gig.getShowableSupportId()), descriptionText)
        row.visibility = View.VISIBLE
        // Appending at childCount keeps rows in call order, so rows appear in the order addGigRow
        // is called.
        binding.rowLayout.addView(row, binding.rowLayout.childCount)
        // Rows numbered 2 and up get the extra top margin; row 1 keeps its default.
        if (rowNumber > 1) {
            setHigherTopMargin(row)
        }
        rows.add(row)
    }

    fun clearRows() {
        for (row in rows) {
            binding.rowLayout.removeView(row)
        }
        rows.clear()
    }

    fun inflateBinding() {
        // Inflated with attachToParent false and then added explicitly; calling this again would
        // add a second root and replace binding.
        binding = ListRowBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bindConsolidation(consolidation: Consolidation, fragmentManager: FragmentManager) {
        val gigs = consolidation.gigs

        binding.actionLayout.visibility = View.VISIBLE
        // A null gig list counts as zero deliveries.
        binding.subtitleText.text = context.getString(R.string.number_of_deliveries, gigs?.size ?: 0)
        // Tapping timeText opens AllDeliveriesFragment for the same consolidation, shown with the
        // given fragment manager.
        binding.timeText.setOnClickListener { onShowAllClicked(consolidation, fragmentManager, it) }
    }
}
