/*
 * Builds a padded vertical card that lists tappable rows for gigs, consolidations or batch-scan
 * gigs beneath optional header texts. Construction inflates the header binding once; each add…Rows
 * call then inflates one row per item and appends it to binding.actionRow, so repeated calls add
 * more rows rather than replacing the existing ones. Every row carries its item's id as its tag
 * and shares the one click listener passed in, which must read the tag to tell rows apart.
 * setTitle, setBody and setCaption fill the header texts independently of the rows, in any order
 * after construction.
 */
package com.talrador.drive.android.app.views.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.talrador.drive.android.app.R
import app.binding.CaptionRowBinding
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.BagMailInnovationsView

class GigListView(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {

    /**
     * Assigned inside init, so it is ready for every public method as soon as the constructor
     * returns.
     */
    lateinit var binding: CaptionRowBinding

    init {
        initLayout()
    }

    /**
     * In batch-support mode, a reference of " XY98765 " is trimmed to "XY98765" and shown as the
     * support prefix plus "8765"; a reference shorter than four characters is kept whole. Outside
     * that mode, refId is used instead, falling back to title when it is null.
     */
    private fun buildTitle(item: GigDetail, isBatchSupport: Boolean): String {
        return if (isBatchSupport) {
            // Only the last four characters of the reference are shown
            val referenceId = item.referenceId?.trim() ?: item.title
            resources.getString(R.string.batch_id_support) + " " + referenceId.takeLast(4)
        }else{
            item.refId ?: item.title
        }
    }

    private fun initLayout() {
        // Inflated with attachToRoot false and then attached by the explicit addView at the end of
        // this method.
        this.binding = CaptionRowBinding.inflate(LayoutInflater.from(context), this, false)
        // Converts 16dp to pixels and uses it as the padding on all four sides.
        val margin = ViewUtils.dpToPx(context, 16f)
        setPadding(margin, margin, margin, margin)
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        this.addView(binding.root)
    }

    /**
     * A null list adds nothing. Rows are appended after any rows already present.
     */
    fun addGigRows(items: List<GigDetail>?, listener: OnClickListener) {
        items?.let {
            for (item in it) {
                val rowViewUse =
                    LayoutInflater.from(context).inflate(R.layout.caption_list_row, null)
                (rowViewUse as RelativeLayout).let {
                    // The listener is shared by all rows, so this id is what identifies the gig
                    // that was tapped.
                    it.tag = item.id
                    it.minimumHeight = ViewUtils.dpToPx(it.context, 48f)
                    it.setOnClickListener(listener)
                    val primaryText = it.findViewById<AppCompatTextView>(R.id.primaryText)
                    val secondaryText = it.findViewById<AppCompatTextView>(R.id.secondaryText)
                    // Gigs that have an arrived-at-pickup event show refId, or title if refId is
                    // null; all other gigs show title.
                    primaryText.text = if (item.hasEvent(EventType.ARRIVED_AT_PICKUP)) {
                        item.refId ?: item.title
                    } else {
                        item.title
                    }
                    secondaryText.text =  when {
                        item.hasEvent(EventType.ARRIVED_AT_PICKUP) -> {
                            // Takes the value of the first pickupInfo entry whose label contains
                            // "patient name" in any letter case.
                            val nameInfo = item.pickupInfo?.firstOrNull {
                                it?.label?.contains("patient name", ignoreCase = true) == true
                            }?.value
                            // With a name, the text is the name, a line break and the address;
                            // with no name from either source, it is the address alone.
                            val patientName = nameInfo ?: item.deliveryAgent?.name
                            (patientName?.let { name -> name + "\n" } ?: "") + item.deliveryLocation.oneLineAddress
                        }
                        else ->  item.deliveryLocation.oneLineAddress
                    }
                }
                binding.actionRow.addView(rowViewUse)
            }
        }
    }

    fun addConsolidationRows(items: List<Consolidation>?, listener: OnClickListener) {
        items?.let {
            for (item in it) {
                val rowViewUse =
                    LayoutInflater.from(context).inflate(R.layout.caption_list_row, null)
                (rowViewUse as RelativeLayout).let {
                    it.tag = item.id
                    it.minimumHeight = ViewUtils.dpToPx(it.context, 48f)
                    it.setOnClickListener(listener)
                    val primaryText = it.findViewById<AppCompatTextView>(R.id.primaryText)
                    val secondaryText = it.findViewById<AppCompatTextView>(R.id.secondaryText)
                    primaryText.text = item.title
                    // The route runs from the first stop's city to the last stop's city, so a
                    // single stop gives the same city twice; pay is prefixed with a dollar sign.
                    secondaryText.text =
                        context.getString(R.string.gig_consolidation_stops_placeholder,
                            item.stops?.firstOrNull()?.location?.city,
                            item.stops?.lastOrNull()?.location?.city,
                            "$"+item.correctedBaseOfferPayWithTip)
                }
                binding.actionRow.addView(rowViewUse)
            }
        }
    }

    fun addBatchScanRows(gigs: List<GigDetail>?, listener: OnClickListener, isBatchSupport: Boolean) {
        gigs?.let {
            for (item in it) {
                // Gigs with a null or empty requiredBatchScan get no row at all.
                if(item.requiredBatchScan.isNullOrEmpty()) {
                    continue
                }
                val rowViewUse =
                    LayoutInflater.from(context).inflate(R.layout.support_caption_list_row, null)
                (rowViewUse as LinearLayoutCompat).let {
                    it.tag = item.id
                    it.minimumHeight = ViewUtils.dpToPx(it.context, 48f)
                    it.setOnClickListener(listener)
                    val primaryText = it.findViewById<AppCompatTextView>(R.id.labelText)
                    val bagMailInnovations = it.findViewById<BagMailInnovationsView>(R.id.bagInnovation)
                    // The title rule depends on isBatchSupport; see buildTitle.
                    primaryText.text = buildTitle(item, isBatchSupport)
                    if (!item.requiredBatchScan.isNullOrEmpty()) {
                        bagMailInnovations.visibility = VISIBLE
                        bagMailInnovations.setView(item.requiredBatchScan!!)
                    } else {
                        bagMailInnovations.visibility = GONE
                    }
                }
                binding.actionRow.addView(rowViewUse)
            }
        }
    }

    /**
     * Unlike setBody and setCaption, this always makes its text visible, even for an empty string.
     */
    fun setTitle(title: String) {
        with(binding.captionText) {
            visibility = View.VISIBLE
            text = title
        }
    }

    /**
     * A null or empty body leaves the view as it was, including its visibility.
     */
    fun setBody(body: String?) {
        body?.let {
            if(it.isNotEmpty()) {
                with(binding.primaryText) {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
    }

    fun setCaption(caption: String?) {
        caption?.let {
            if(it.isNotEmpty()) {
                with(binding.secondaryText) {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
    }

}
