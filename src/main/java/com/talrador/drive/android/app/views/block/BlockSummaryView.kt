/*
 * Builds a card that summarises a block: its time range, its length and its payout. The
 * constructor inflates the layout and looks up every required child view. If any is missing it
 * throws; otherwise it wraps the views in BlockSummaryBinding and attaches the layout root.
 * Callers then fill the card with setupView. setupAdvancedView does the same and also shows the
 * sender row and the guaranteed tag.
 */
package com.talrador.drive.android.app.views.block

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.data.remote.response.block.Block
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat
import com.talrador.drive.android.app.databinding.BlockSummaryBinding

class BlockSummaryView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var binding: BlockSummaryBinding

    init {
        // attachToRoot is false, so the inflated tree is only added by the addView call at the
        // end, after every lookup has succeeded.
        val v = LayoutInflater.from(context).inflate(R.layout.view_block_summary, this, false)
        val blockDuration: AppCompatTextView = v.findViewById(R.id.block_duration) ?: v.missingView(R.id.block_duration)
        val dollarAmount: AppCompatTextView = v.findViewById(R.id.dollar_amount_textview) ?: v.missingView(R.id.dollar_amount_textview)
        val guaranteedTag: AppCompatTextView = v.findViewById(R.id.guaranteed_tag) ?: v.missingView(R.id.guaranteed_tag)
        // Required by the layout but not kept in the binding
        v.findViewById<AppCompatTextView>(R.id.mileage_pay) ?: v.missingView(R.id.mileage_pay)
        v.findViewById<AppCompatImageView>(R.id.sender_avatar_imageview) ?: v.missingView(R.id.sender_avatar_imageview)
        val senderLayout: LinearLayout = v.findViewById(R.id.sender_linearlayout) ?: v.missingView(R.id.sender_linearlayout)
        val senderName: AppCompatTextView = v.findViewById(R.id.sender_name_textview) ?: v.missingView(R.id.sender_name_textview)
        val timeBlock: AppCompatTextView = v.findViewById(R.id.time_block_textview) ?: v.missingView(R.id.time_block_textview)
        binding = BlockSummaryBinding(
            v as ConstraintLayout,
            blockDuration,
            dollarAmount,
            guaranteedTag,
            senderLayout,
            senderName,
            timeBlock
        )
        addView(binding.root)
    }

    /**
     * It returns Nothing, so it can sit on the right of each elvis and make every lookup non-null.
     * The message names the view by its full resource name, not its number.
     */
    private fun View.missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun setupAdvancedView(block: Block) {
        // setupView runs first, so this method only adds the depot name and makes the sender row
        // and tag visible. It never hides them again.
        setupView(block)
        binding.senderNameText.text = block.depotName
        binding.senderLayout.visibility = View.VISIBLE
        binding.guaranteedTag.visibility = View.VISIBLE
    }

    fun setupView(block: Block) {
        // Both ends use the same 12-hour pattern with an AM/PM marker, giving text such as "9:00
        // AM - 1:30 PM".
        binding.timeText.text = "${DateTimeFormat.forPattern("h:mm aa").print(block.getScheduleStartTime())} - ${DateTimeFormat.forPattern("h:mm aa").print(block.getScheduleEndTime())}"

        // The total minutes are split into whole hours and leftover minutes. For example, 150
        // gives 2 and 30, shown as "2 hrs 30 mins". 120 gives "2 hrs", and 45 gives "45 mins".
        val minutes = Minutes.minutesBetween(block.getScheduleStartTime(), block.getScheduleEndTime()).minutes
        val hours = Hours.hours(minutes / 60).hours
        val remainder = minutes % 60
        val duration = if (hours > 0) {
            if (remainder > 0) "$hours hrs $remainder mins" else "$hours hrs"
        } else {
            "$remainder mins"
        }

        binding.durationText.text = duration
        // The payout is shown exactly as the block holds it, with no formatting here.
        binding.dollarAmountText.text = block.payout
    }

}
