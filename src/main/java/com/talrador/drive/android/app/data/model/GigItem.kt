/*
 * Describes one item by optional dimensions, weight and quantity, and formats them for display:
 * values are rounded to whole numbers, null or non-positive values fall back to placeholders, and
 * an estimated size can stand in for a missing weight.
 */
package com.talrador.drive.android.app.data.model

import android.content.Context
import java.io.Serializable
import kotlin.math.roundToInt
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class GigItem(
    var id: Int,
    var length: Float?,
    var width: Float?,
    var height: Float?,
    var weight: Float?,
    var quantity: Int,
    var description: String? = null
) : Serializable {

    fun areAnyDimensionsMissing(): Boolean {
        // Any side rounding to zero, such as 0.4 or null, counts as missing, while weight is
        // compared unrounded, so 0.3 counts as present.
        return (length?.roundToInt() ?: 0) == 0 ||
                (width?.roundToInt() ?: 0) == 0 ||
                (height?.roundToInt() ?: 0) == 0 ||
                quantity == 0 ||
                ((weight ?: 0.0f) == 0.0f)
    }

    fun getDimension(): Int {
        // Sums the rounded sides, e.g. 10.4, 20.6 and null give 10 + 21 + 0 = 31.
        return if ((length?.roundToInt() ?: 0) <= 0 &&
            (width?.roundToInt() ?: 0) <= 0 &&
            (height?.roundToInt() ?: 0) <= 0) {
            0
        } else {
            // Reached when any dimension rounds above zero; a null dimension counts as zero.
            (length?.roundToInt() ?: 0) + (width?.roundToInt() ?: 0) + (height?.roundToInt() ?: 0)
        }
    }

    fun getDimensionString(context: Context?): String {
        if (
            (length?.roundToInt() ?: 0) <= 0 &&
            (width?.roundToInt() ?: 0) <= 0 &&
            (height?.roundToInt() ?: 0) <= 0)
        {
            return context?.getString(com.talrador.drive.android.app.R.string.details_data_not_provided) ?: "Not Provided"
        }

        val l = length?.roundToInt()
        val w = width?.roundToInt()
        val h = height?.roundToInt()
        // Null sides print as a dash, e.g. 12.2, null, 5.7 gives 12" x -" x 6".
        return "${l ?: "-"}\" x ${w ?: "-"}\" x ${h ?: "-"}\""
    }

    fun getQuantityString(): String {
        return when {
            quantity > 0 -> "$quantity"
            // Zero shows as 1+, negatives as a dash.
            quantity == 0 -> "1+"
            else -> "-"
        }
    }

    fun getWeightString(estimatedSize: EstimatedSize?, isCollapsedDetailRow: Boolean): String {
        if ((weight?.roundToInt() ?: 0) > 0) {
            return (weight?.roundToInt()).toString()
        }

        // Only collapsed rows show the estimate, as an upper bound.
        return if (estimatedSize != null && isCollapsedDetailRow && estimatedSize.weightLb != null && estimatedSize.weightLb!!.roundToInt().toString().isNotEmpty()) {
            "< ${estimatedSize.weightLb!!.roundToInt()}"
        } else {
            "-"
        }
    }
}
