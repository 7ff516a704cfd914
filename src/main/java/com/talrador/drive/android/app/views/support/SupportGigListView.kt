/*
 * Builds a support panel that lists clickable rows, either consolidations or gigs, under a title,
 * caption and body. Each header setter shows and fills its view; caption and body are skipped when
 * they are null or empty. Each list setter inflates one item layout per entry, tags it with the
 * entry's id, gives it the caller's listener and appends it to the gigs container. One listener
 * can therefore serve every row and tell which entry was clicked by reading the clicked view's
 * tag.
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
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.databinding.ViewSupportGigsBinding
import com.talrador.drive.android.app.utils.ViewUtils

class SupportGigListView constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    /**
     * Assigned in initView during construction; the setters and both list builders use it to reach
     * the header views and the row container.
     */
    lateinit var binding: ViewSupportGigsBinding

    init {
        initView()
    }

    private fun initView() {
        binding = ViewSupportGigsBinding.inflate(LayoutInflater.from(context), this, false)
        val dp16 = ViewUtils.dpToPx(context, 16f)
        setPadding(dp16, dp16, dp16, dp16)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT
            , LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    fun setTitle(title: String){
        val titleTextivew = binding.titleTextivew
        titleTextivew.visibility = View.VISIBLE
        titleTextivew.text = title
    }

    fun setCaption(caption: String?){
        // A null or empty caption leaves the caption view untouched, as does a null or empty body
        // below.
        if(caption?.isNotEmpty() == true) {
            val captionTextview = binding.captionTextview
            captionTextview.visibility = View.VISIBLE
            captionTextview.text = caption
        }
    }

    fun setBody(body: String?){
        if(body?.isNotEmpty() == true) {
            val bodyTextview = binding.bodyTextview
            bodyTextview.visibility = View.VISIBLE
            bodyTextview.text = body
        }
    }

    /**
     * A null list adds nothing. Rows are appended after any added earlier, so calling this twice
     * lists every entry twice.
     */
    fun setConsolidationList(consolidations: List<Consolidation>?, l: OnClickListener){
        consolidations?.forEach {
            // Inflated with a null parent, so the row is built on its own and attached later by
            // addView.
            val view = LayoutInflater.from(context).inflate(R.layout.view_support_gig_item, null) as RelativeLayout
            // The entry id is the only link from a clicked row back to its data; the shared
            // listener reads it from the view's tag.
            view.tag = it.id
            // Rows are at least 48 dp tall, even when their text is short.
            view.minimumHeight = ViewUtils.dpToPx(view.context, 48f)
            view.setOnClickListener(l)
            val titleTextivew = view.findViewById<AppCompatTextView>(R.id.title_textivew)
            val subtitleTextview = view.findViewById<AppCompatTextView>(R.id.subtitle_textview)
            // The title is used as is. The subtitle below puts a literal "$" before payout with no
            // number formatting.
            titleTextivew.text = it.title
            // The subtitle uses the first and last stop cities. With one stop, both are the same
            // city. An empty stops list leaves both cities null.
            subtitleTextview.text = context.getString(
                R.string.support_consolidation_list_subtitle,
                it.stops?.firstOrNull()?.location?.city,
                it.stops?.lastOrNull()?.location?.city,
                "$" + it.payout,
            )
            // Rows appear in the same order as the list.
            binding.gigsLinearlayout.addView(view)
        }
    }

    /**
     * Rows are built the same way as consolidation rows, but their title and subtitle depend on
     * whether the gig has reached pickup.
     */
    fun setGigsList(gigs: List<GigDetail>?, l: OnClickListener){
        gigs?.forEach {
            val view = LayoutInflater.from(context).inflate(R.layout.view_support_gig_item, null) as RelativeLayout
            view.tag = it.id
            view.minimumHeight = ViewUtils.dpToPx(view.context, 48f)
            view.setOnClickListener(l)
            val titleTextivew = view.findViewById<AppCompatTextView>(R.id.title_textivew)
            val subtitleTextview = view.findViewById<AppCompatTextView>(R.id.subtitle_textview)

            // Once the gig has an ARRIVED_AT_PICKUP event, its refId is shown instead of the
            // title, falling back to the title when refId is null.
            val titleText =
                if(it.hasEvent(EventType.ARRIVED_AT_PICKUP))
                    it.refId ?: it.title
                else it.title

            // After arrival at pickup the subtitle has two lines: first the patient name, else the
            // delivery agent's name, else an empty line, then the one-line delivery address.
            // Before arrival it is the address alone.
            var subtitleText =
                if(it.hasEvent(EventType.ARRIVED_AT_PICKUP)){
                    // Inside this lambda, it is the pickup info entry, not the gig. The label
                    // match ignores case, so labels such as "Patient Name" or "PATIENT NAME:" both
                    // match, and the first match wins.
                    val patientName = it.pickupInfo?.firstOrNull {
                        it?.label?.contains("patient name", true) == true
                    }?.value
                    (patientName ?: it.deliveryAgent?.name ?: "") + "\n" +
                            it.deliveryLocation.oneLineAddress
                }
                else it.deliveryLocation.oneLineAddress

            titleTextivew.text = titleText
            subtitleTextview.text = subtitleText
            binding.gigsLinearlayout.addView(view)
        }
    }



}
