/*
 * Displays one Block as a card by inflating a card layout into this ConstraintLayout and filling
 * its three text views. Callers must call setupView once they have a Block.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardBinding2
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.utils.DateUtils2

class BlockSummaryView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    lateinit var binding: CardBinding2

    init {
        initBinding()
    }

    fun initBinding() {
        // Inflating with attachToRoot false and then calling addView adds the card root as the
        // single child of this view.
        binding = CardBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * The date range goes into statusText, the total time into titleText and the payout into
     * subtitleText.
     */
    fun setupView(block: Block) {
        binding.statusText.text = DateUtils2.formatBlockRange(block)
        binding.titleText.text = block.getTotalTimeHoursMinutes()
        binding.subtitleText.text = block.payout
    }
}
