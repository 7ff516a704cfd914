/*
 * Renders one row of a delivery item table, showing quantity, weight, dimensions and an optional
 * note through an inflated binding that is added as a child. Callers fill it through the setters
 * and pass the row's position to setColor to get alternating backgrounds.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewDeliveryItemDimensionRowBinding

class DeliveryItemDimensionRowView(context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

//region Attributes
    lateinit var binding: ViewDeliveryItemDimensionRowBinding
//endregion

//region Builder
    init {
        background = AppCompatResources.getDrawable(context, R.drawable.background_list_item)
        init()
    }

    private fun init() {
        // Inflated without attaching so the root can be added explicitly on the next line; init
        // runs from the constructor, so binding is ready before any setter is called.
        binding = ViewDeliveryItemDimensionRowBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
//endregion

//region Public Functions
    fun setColor(index: Int) {
        // Even positions get the gray tint and odd ones white, e.g. index 0 gray, 1 white, 2 gray.
        backgroundTintList = if (index % 2 == 0)
            ContextCompat.getColorStateList(context, R.color.grayLighter)
        else
            ContextCompat.getColorStateList(context, R.color.white)
    }

    fun setDescription(desc: String) {
        // Text equal to the available_at_pickup string is drawn in the lighter blackText30; any
        // other text uses blackText60.
        val color = if (context.getString(R.string.available_at_pickup) == desc) R.color.blackText30 else R.color.blackText60
        binding.descriptionTextview.apply {
            // An empty description hides the view entirely instead of leaving a blank line.
            visibility = if (desc.isEmpty()) View.GONE else View.VISIBLE
            text = desc
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    fun setDimensions(dimensions: String) {
        binding.dimensionTextview.text = dimensions
    }

    fun setQuantity(quantity: String) {
        binding.quantityTextview.text = quantity
    }

    fun setWeight(weight: String) {
        // The raw weight is inserted into the lbs_given format string, so callers pass only the
        // number.
        binding.weightTextview.text = context.getString(R.string.lbs_given, weight)
    }
//endregion

}
