/*
 * Fills a tip breakdown panel whose binding is inflated at construction and added as a child of
 * this ConstraintLayout. showTip routes each TipType to one setter. The BASE and TOTAL setters
 * only replace text, while the talrador, sender and customer setters also make their rows visible.
 * Call order matters because the customer setter checks layoutTwo, which only the talrador setter
 * makes visible.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import app.binding.DetailsPanelBinding2

/**
 * Tip description and customer card.
 */
class TipDescriptionView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Assigned by inflateLayout from init, so it is set before any show method can run.
     */
    lateinit var binding: DetailsPanelBinding2



    fun showBaseAmount(amount: String) {
        // Only the text changes; labelOne keeps whatever visibility the layout gives it.
        binding.labelOne.text = amount
    }
    enum class TipType {
        BASE,
        TALRADOR,
        SENDER,
        CUSTOMER,
        TOTAL
    }

    /**
     * Prefix texts are set only if the talrador section (layoutTwo) is already visible. Call
     * showTalradorTip first to get them.
     */
    fun showCustomerTip(tipDescription: String, amount: String) {
        binding.valueTwo.visibility = View.VISIBLE
        binding.labelThree.visibility = View.VISIBLE
        binding.layoutOne.visibility = View.VISIBLE

        if (binding.layoutTwo.visibility == View.VISIBLE) {
            binding.valueThree.text =  context.getString(R.string.percent_of)
        }
        if (binding.layoutTwo.visibility == View.VISIBLE) {
            binding.valueTwo.text = context.getString(R.string.plus)
        }
        binding.valueOne.text = tipDescription
        binding.labelThree.text = amount
    }

    fun showTalradorTip(tipDescription: String, amount: String) {
        binding.captionTwo.visibility = View.VISIBLE
        binding.captionOne.visibility = View.VISIBLE
        binding.layoutTwo.visibility = View.VISIBLE

        binding.footerOne.text = tipDescription
        binding.captionOne.text = amount
    }

    fun showSenderTip(tipDescription: String, amount: String) {
        binding.statTwo.visibility = View.VISIBLE
        binding.footerTwo.visibility = View.VISIBLE
        binding.layoutThree.visibility = View.VISIBLE

        // A description of three characters or fewer is skipped, and statOne keeps its previous
        // text: "Tip" is ignored, "Tips!" is written.
        if(tipDescription.length > 3){
            binding.statOne.text = tipDescription
        }
        binding.footerTwo.text = amount
    }


    fun showTotalAmount(amount: String) {
        binding.statThree.text = amount
    }



    init {
        inflateLayout()
    }

    fun inflateLayout() {
        binding = DetailsPanelBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * BASE and TOTAL use only the amount and ignore tipDescription.
     */
    fun showTip(tipType: TipType, tipDescription: String, amount: String) {
        when (tipType) {
            TipType.BASE ->  showBaseAmount(amount)
            TipType.TALRADOR -> showTalradorTip(tipDescription, amount)
            TipType.SENDER -> showSenderTip(tipDescription, amount)
            TipType.CUSTOMER -> showCustomerTip(tipDescription, amount)
            TipType.TOTAL -> showTotalAmount(amount)
        }
    }

    /**
     * Writes to captionTwo without making it visible. It stays hidden unless showTalradorTip runs.
     */
    fun setNoteText(text: String){
        binding.captionTwo.text = text
    }
}
