/*
 * Fills a stats layout from a Consolidation. It shows drive time split into hours and minutes, the
 * first sender with an avatar loaded by Picasso, the first and last stop addresses, distance, a
 * payout with its last two digits styled apart, and a size label. The binding is inflated once at
 * construction, so it is ready before hideExtras or populate runs. populate only ever makes views
 * visible and never hides them, so hiding the extras is left to hideExtras, and populate turns
 * fifthText back on whenever a tip is found.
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
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Consolidation
import app.binding.ConstraintStatsBinding
import com.squareup.picasso.Picasso

class ConsolidationView(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Assigned by initBinding during init, so it is set before any other member can use it.
     */
    lateinit var binding: ConstraintStatsBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then passed to addView, so the layout root becomes
        // a single child of this ConstraintLayout.
        binding = ConstraintStatsBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun hideExtras() {
        binding.summaryText.visibility = View.GONE
        binding.captionText.visibility = View.GONE
        binding.fifthText.visibility = View.GONE
    }

    fun populate(consolidation: Consolidation, preferenceStore: DriverPreferences) {
        val estimatedDriveTime = consolidation.estimatedDriveTime
        // Drive time is split by 60, so 135 gives hours 2 and minutes 15, and 45 gives hours 0 and
        // minutes 45.
        val hours = estimatedDriveTime / 60
        val minutes = estimatedDriveTime % 60
        // Only the first gig is checked for extra compensation; a null or empty gig list leaves
        // gig null.
        val gig =
            consolidation.gigs?.firstOrNull()
        val extraCompAmount = gig?.extraCompAmount
        val payoutBreakdown = consolidation.payoutBreakdown
        // A tip counts when any of the three amounts is above zero; each missing amount is treated
        // as 0.0, so all-null data gives false.
        val hasTip =
            (extraCompAmount ?: 0.0f) > 0.0f ||
                ((payoutBreakdown?.tip ?: 0.0f) > 0.0f ||
                    (payoutBreakdown?.netTip ?: 0.0f) > 0.0f)

        // With no senders, the avatar and firstText keep whatever they showed before, which
        // matters when the same view is populated again.
        if (!consolidation.senders.isNullOrEmpty()) {
            val sender = consolidation.senders!![0]
            binding.avatarImage.visibility = View.VISIBLE
            binding.firstText.text = sender.name
            Picasso
                .get()
                .load(sender.avatarUrl)
                .transform(RoundCropTransformation())
                .resizeDimen(R.dimen.sender_avatar_size, R.dimen.sender_avatar_size)
                .centerCrop()
                .into(binding.avatarImage)
        }

        binding.sixthText.text = consolidation.title
        binding.sixthText.isSelected = true

        // A missing stop list, location or address leaves the text null, which a TextView shows as
        // empty; with a single stop, both fields get the same address.
        binding.thirdText.text =
            consolidation.stops
                ?.firstOrNull()
                ?.location
                ?.getDisplayableAddress()
        binding.valueText.text =
            consolidation.stops
                ?.lastOrNull()
                ?.location
                ?.getDisplayableAddress()

        val rawValue =
            resources.getString(
                R.string.generic_miles_suffix,
                consolidation.roundedDistance,
            )
        binding.labelText.text = rawValue

        // The last two characters are the cents once the decimal point is removed.
        val formattedPricePayout = consolidation.formattedPricePayout.replace(".", "")
        val spannable = SpannableString(formattedPricePayout)
        // Both spans cover only the final two characters, so the string needs at least two
        // characters after every dot is removed, or setSpan gets a negative start; for example
        // "$12.50" becomes "$1250" and only "50" is restyled.
        spannable.setSpan(
            BaselineShiftSpan(0.4),
            formattedPricePayout.length - 2,
            formattedPricePayout.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The true argument makes 15 a size in dp rather than pixels.
        spannable.setSpan(
            AbsoluteSizeSpan(15, true),
            formattedPricePayout.length - 2,
            formattedPricePayout.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.summaryText.text = spannable

        // hours <= 0 picks the minutes-only format, and any positive hours value uses the format
        // that takes both numbers.
        binding.fourthText.text =
            if (hours <= 0) {
                resources.getString(
                    R.string.generic_minutes_drive_time_format,
                    minutes,
                )
            } else {
                resources.getString(
                    R.string.generic_hours_minutes_drive_time_format,
                    hours,
                    minutes,
                )
            }
        // The size label is left empty for multi-gig consolidations and when size is null; the
        // hideSizeGigDetail preference is passed through to choose the resource.
        binding.secondText.text =
            if (consolidation.size != null && !consolidation.isMultiGigConsolidation()) {
                resources.getString(
                    consolidation.size!!.getResIdOrNull(preferenceStore.hideSizeGigDetail),
                )
            } else {
                ""
            }
        // This only ever shows fifthText; with no tip it is left as it was, so an earlier call or
        // hideExtras decides that case.
        if (hasTip) binding.fifthText.visibility = View.VISIBLE
    }
}
