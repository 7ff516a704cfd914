/*
 * Fills a consolidation summary card from a Consolidation: sender avatar and name, title, start
 * and end stop addresses, styled price, distance, drive time, gig size and a tip notice. The
 * layout is inflated once at construction into the lateinit binding, so setupViews and
 * hideDollarAmounts may only be called after the constructor has run. Calling hideDollarAmounts
 * after setupViews hides the price together with a tip notice that setupViews may have shown.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.databinding.ViewConsolidationSummaryBinding
import com.squareup.picasso.Picasso

/**
 * Displays the current consolidation summary details within a [ConstraintLayout].
 */
class ConsolidationSummaryView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewConsolidationSummaryBinding

    init {
        init()
    }

    private fun init() {
        // Inflating with attachToRoot false and then calling addView puts the inflated root inside
        // this ConstraintLayout as a child.
        binding = ViewConsolidationSummaryBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Hides the price and the tip notice.
     */
    fun hideDollarAmounts() {
        binding.dollarAmountTextview.visibility = View.GONE
        binding.dollarSignTextview.visibility = View.GONE
        binding.tipIncludedTextview.visibility = View.GONE
    }

    /**
     * Sets up the views with the given data from [Consolidation]
     */
    fun setupViews(consolidation: Consolidation) {
        // The drive time is split by 60 into hours and remainder. With whole-number division, 135
        // gives 2 hours and 15 minutes.
        val hours = consolidation.estimatedDriveTime / 60
        val minutes = consolidation.estimatedDriveTime % 60
        // The tip notice is shown when the first gig's extra compensation, the tip or the net tip
        // is above zero. A null at any step counts as 0.
        val showTip = (consolidation.gigs?.firstOrNull()
            ?.extraCompAmount ?: 0F) > 0F || (consolidation.payoutBreakdown?.tip ?: 0F) > 0F || (consolidation.payoutBreakdown?.netTip
            ?: 0F) > 0F
        // Only the first sender is shown. With no senders, the avatar visibility and name text are
        // not touched, so they keep their layout defaults.
        if (!consolidation.senders.isNullOrEmpty()) {
            val sender = consolidation.senders!![0]
            binding.senderAvatarImageview.visibility = View.VISIBLE
            binding.senderNameTextview.text = sender.name
            Picasso.get().load(
                sender.avatarUrl
            ).transform(RoundCropTransformation()).resizeDimen(
                R.dimen.sender_avatar_summary_size,
                R.dimen.sender_avatar_summary_size
            ).centerCrop().into(
                binding.senderAvatarImageview
            )
        }
        binding.titleTextview.text = consolidation.title
        // A TextView only runs a marquee ellipsize while it is selected.
        binding.titleTextview.isSelected = true
        binding.startingCityTextview.text = consolidation.stops?.firstOrNull()?.location?.getDisplayableAddress()
        binding.endingCityTextview.text = consolidation.stops?.lastOrNull()?.location?.getDisplayableAddress()

        // Every dot is removed, and the last two characters are then raised and shrunk to 15dp so
        // they read as cents. For example, "$12.50" becomes "$1250", and "50" is styled. The text
        // needs at least two characters.
        val formattedPrice = consolidation.formattedPrice.replace(".", "")
        val span = SpannableString(formattedPrice)
        span.setSpan(
            TopGravitySpan(0.4),
            formattedPrice.length - 2,
            formattedPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            AbsoluteSizeSpan(15, true),
            formattedPrice.length - 2,
            formattedPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.dollarAmountTextview.text = span

        binding.numberOfMilesTextview.text = resources.getString(R.string.map_card_mi, consolidation.roundedDistance)
        // When hours is 0, the format without hours is used, so 45 minutes shows only the minutes.
        val completeTimeText = if (hours > 0) resources.getString(
            R.string.map_card_time_hours,
            hours,
            minutes
        ) else resources.getString(R.string.map_card_time_no_hours, minutes)
        binding.timeToCompleteTextview.text = completeTimeText


        // The size label is filled only for a single-gig consolidation with a size. Otherwise it
        // is cleared to an empty string.
        binding.sizeTextview.text = if (consolidation.size != null && !consolidation.isMultiGigConsolidation()) {
            resources.getString(consolidation.size!!.gigSizeResId)
        } else {
            ""
        }
        // This only makes the notice visible and never hides it.
        if (showTip) {
            binding.tipIncludedTextview.visibility = View.VISIBLE
        }
    }
}
