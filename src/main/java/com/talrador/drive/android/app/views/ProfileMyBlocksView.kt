/*
 * A card view that shows a sender's avatar and name, the schedule button label with a block count,
 * and the details of an ongoing block. The `set*` methods write straight into the inflated
 * binding. `valueText` is written by both `setSenderViews` and `setOngoingBlock`, so whichever
 * runs last wins.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DetailsPanelBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Sender
import com.talrador.drive.android.app.utils.DateUtils2
import com.squareup.picasso.Picasso
import org.joda.time.DateTime
import org.joda.time.Days

class ProfileMyBlocksView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: DetailsPanelBinding

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.background_card_action)
        initBinding()
    }

    private fun initBinding() {
        binding = DetailsPanelBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setMyScheduleOnClick( l:View.OnClickListener){
        binding.secondaryButton.setOnClickListener(l)
    }

    fun setFindBlocksOnClick( l:View.OnClickListener){
        binding.primaryButton.setOnClickListener(l)
    }

    fun setMyBlocks(numberOfBlocks:Int ){
        // A count below 1 gives the plain label. A count of 3 gives the label followed by " (3)".
        val secondaryButtonText = if(numberOfBlocks < 1) context.getString(R.string.my_schedule) else context.getString(R.string.my_schedule)+" ("+numberOfBlocks+")"
        binding.secondaryButton.text = secondaryButtonText
    }

    fun setSenderViews( sender: Sender){
        setAvatar(sender.avatarUrl)
        binding.valueText.text = sender.preferredName
    }

    private fun setAvatar(imageUrl: String?) {
        // Resizes to the square `my_blocks_avatar_size`, shows `ic_user_avatar` as placeholder,
        // and applies the round transform before the center crop.
        Picasso.get().load(imageUrl).resizeDimen(R.dimen.my_blocks_avatar_size, R.dimen.my_blocks_avatar_size).placeholder(R.drawable.ic_user_avatar).transform(
            RoundCropTransformation()
        ).centerCrop().into(binding.icon)
    }

    fun setOngoingBlock(ongoingBlock: Block){
        binding.contentLayout.visibility = VISIBLE
        binding.valueText.text = ongoingBlock.getBlockTitle()
        binding.titleText.text =  DateUtils2.formatBlockRange(ongoingBlock)
        binding.footerText.text = ongoingBlock.payout
        // Counts whole days from today's local date to the block's start date. For example, a
        // start tomorrow gives 1, so "tomorrow" is shown. A start in the past gives a negative
        // count and falls to the month-day format.
        val days = Days.daysBetween(DateTime.now().toLocalDate(), ongoingBlock.getStartTime().toLocalDate()).days
        var dayString: String?
        when (days) {
            0 -> dayString = context.getString(R.string.today)
            1 -> dayString = context.getString(R.string.tomorrow)
            else -> dayString = DateUtils2.formatMonthDay(ongoingBlock.getStartTime())
        }
        binding.headerText.text =  dayString

    }
}
