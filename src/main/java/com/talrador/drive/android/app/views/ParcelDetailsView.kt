/*
 * Bordered box that lists parcel items, one row per addItem call, under header labels and a footer
 * that can be shown or hidden. The layout is inflated once in init, and every row goes into
 * binding.contentBox.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import app.binding.FormGuidelinesBinding
import androidx.appcompat.content.res.AppCompatResources

class ParcelDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    lateinit var binding: FormGuidelinesBinding

    init {
        this.background = AppCompatResources.getDrawable(context, R.drawable.drawable_item_border_container)
        initBinding()
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        binding = FormGuidelinesBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    /**
     * Rows only accumulate, because nothing here clears contentBox. Calling twice with the same
     * values shows two rows. A null description is passed through to the row as it is.
     */
    fun addItem(quantity: String, weight: String, dimensions: String, description: String?) {
        val itemRow = DetailRowView(context)
        itemRow.setQuantity(quantity)
        itemRow.setWeight(weight)
        itemRow.setDimensions(dimensions)
        itemRow.setDescription(description)
        binding.contentBox.addView(itemRow)
    }

    /**
     * Uses GONE, so the three labels give up their space rather than leaving blank gaps.
     */
    fun setDetailsVisible(visible: Boolean) {
        binding.quantityText.visibility = if(visible) View.VISIBLE else View.GONE
        binding.lbsText.visibility = if(visible) View.VISIBLE else View.GONE
        binding.dimensionsText.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * Writes to footerText and makes it visible; nothing in this view hides it again.
     */
    fun setTitle(title: String) {
        binding.footerText.visibility = View.VISIBLE
        binding.footerText.text = title
    }

}
