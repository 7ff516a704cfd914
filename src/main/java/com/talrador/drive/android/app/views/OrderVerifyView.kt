/*
 * Shows a titled list of gigs to verify for one consolidation, inside a vertical layout that
 * inflates its own binding when constructed. A caller passes gigs, the current stop and click
 * callbacks to bindGigs, which turns the gigs into list entries with buildItems, hands them to a
 * new OrderVerifyItemAdapter and attaches that adapter to the list. refreshItem then redraws one
 * entry by its position in that built list.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.views.adapters.OrderVerifyItemAdapter
import com.talrador.drive.android.app.views.adapters.VerifyItemData
import app.binding.TextListBinding

class OrderVerifyView(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
    /**
     * Assigned during construction by inflateBinding, so it is set before any public method can
     * run.
     */
    lateinit var binding: TextListBinding

    init {
        inflateBinding()
    }

    // Batch-scan gigs come first, one entry per distinct batch code; the rest follow one entry per gig.
    private fun buildItems(gigs: List<GigDetail>, currentStop: StopDetail): List<VerifyItemData> {
        val items = mutableListOf<VerifyItemData>()
        // Gigs with a null or empty requiredBatchScan both land here, so neither kind gets a batch
        // entry.
        val gigsWithoutBatchScanRequired = gigs.filter { it.requiredBatchScan.isNullOrEmpty() }
        // distinctBy keeps only the first gig for each batch code: gigs A("X"), B("X"), C(null)
        // become the entries (A, "X"), then (C).
        val gigsWithBatchScanRequired = gigs.filter { !it.requiredBatchScan.isNullOrEmpty() }.distinctBy { it.requiredBatchScan }

        // Worked out once and shared by every batch entry.
        val scanAllStop = currentStop.isScanAllStop()
        items.addAll(
            gigsWithBatchScanRequired
                .map { VerifyItemData(it, it.requiredBatchScan, scanAllStop) }
                .toSet()
        )

        items.addAll(gigsWithoutBatchScanRequired.map { VerifyItemData(it) })
        return items
    }

    private fun inflateBinding() {
        // Inflated without attaching and then added by hand; attaching here as well would make
        // addView fail because the root would already have a parent.
        binding = TextListBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bindGigs(
        gigDetails: List<GigDetail>,
        allGigDetails: List<GigDetail>,
        currentStop: StopDetail,
        consolidation: Consolidation,
        preferenceStore: DriverPreferences,
        talradorRoomRepository: TalradorRoomRepository,
        onCameraClicked: ((GigDetail) -> Unit)?,
        onHelpClicked: ((GigDetail) -> Unit)?,
        onItemClick: ((GigDetail) -> Unit)?,
        onMailInnovationListener: ((String) -> Unit)?,
        context: Context
    ) {
        binding.titleText.text = context.getString(R.string.orderVerifyTitle, consolidation.batchId).uppercase()
        val layoutManager = LinearLayoutManager(context)
        // Positions in this list, batch entries first, are the positions refreshItem expects.
        val items = buildItems(gigDetails, currentStop)
        val adapter = OrderVerifyItemAdapter(items, allGigDetails, preferenceStore, talradorRoomRepository).apply {
            cameraClickListener = onCameraClicked
            helpClickListener = onHelpClicked
            itemClickListener = onItemClick
            mailInnovationListener = onMailInnovationListener
        }

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context, R.drawable.item_divider_medium_grey_with_padding)!!)
        }

        binding.itemList.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            this.adapter = adapter
            addItemDecoration(itemDecoration)
        }
    }

    /**
     * Does nothing if bindGigs has not set an adapter yet.
     */
    fun refreshItem(position: Int) {
        binding.itemList.adapter?.notifyItemChanged(position)
    }

}
