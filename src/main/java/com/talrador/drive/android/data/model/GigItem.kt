/*
 * Holds one item's dimensions, weight, quantity and description, and turns them into completeness
 * checks and display labels for screens.
 */
package com.talrador.drive.android.data.model

import kotlin.math.roundToInt
import kotlinx.serialization.Serializable

@Serializable
data class GigItem(var id: Int, var length: Float? = null, var width: Float? = null,
                   var height: Float? = null, var weight: Float? = null,
                   var quantity: Int, var description: String? = null) : java.io.Serializable {

    // True only when every dimension, the weight and the quantity are zero
    fun isEmpty(): Boolean {
        // A null field never equals 0f, so any missing value makes this false.
        return weight == 0f && length == 0f && quantity == 0 && width == 0f && height == 0f
    }

    // True when any dimension, the quantity or the weight is missing or zero
    fun isIncomplete(): Boolean {
        // Dimensions are rounded first, so a length of 0.4 counts as zero, while weight is
        // compared unrounded.
        return (length?.roundToInt()?:0) == 0 || (width?.roundToInt()?:0) == 0 || (height?.roundToInt()?:0) == 0 || quantity == 0 || (weight?:0f) == 0f
    }

    fun getQuantityLabel(): String {
        // Positive quantities show as the number, zero shows as "1+", and negatives show as "-".
        return when {
            quantity > 0 -> quantity.toString()
            quantity == 0 -> "1+"
            else -> "-"
        }
    }

    /**
     * A weight of 12.6 shows as "13". A weight that rounds to 0 shows "< " plus the estimated
     * size's rounded weightLb when that is requested and present, and "-" otherwise.
     */
    fun formatWeight(selectEstimatedSize: EstimatedSize?, shouldShowEstimatedSize: Boolean): String {
        return when {
            (weight?.roundToInt() ?: 0) > 0 -> "${weight?.roundToInt()}"
            shouldShowEstimatedSize && selectEstimatedSize != null && selectEstimatedSize.weightLb != null && selectEstimatedSize.weightLb.roundToInt().toString().isNotEmpty() -> "< ${selectEstimatedSize.weightLb.roundToInt()}"
            else -> "-"
        }
    }
}
