/*
 * Holds a spacer's name, optional hidden flag and its height and width in pixels, built from a
 * Spacer config and carried through Android Parcels. The config constructor works out both sizes
 * once, using the private heightPx and widthPx extensions, so later code reads plain ints. For
 * example, if there is no style dp and the attributes height is "24px", the suffix is stripped and
 * the height is 24. A value such as "auto" fails toIntOrNull, so the height falls back to 1.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Spacer
import com.jalrador.sdk2.inquiry.shared.dpToPx
import app.steps.image.HideableComponentState

internal data class SpacerComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
    val height: Int,
    val width: Int,
) : UiComponent, HideableComponentState {
    /**
     * This is a body property, so it is left out of equals and the parcel, and a restored spacer
     * has an empty list.
     */
    override val children: MutableList<UiComponent> = mutableListOf()

    constructor(config: Spacer) : this(
        config.name,
        config.attributes?.hidden,
        height = config.heightPx(),
        width = config.widthPx(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
        dest.writeParcelable(hidden, flags)
        // height is written before width, and createFromParcel reads two ints in that same order,
        // so both must change together.
        dest.writeInt(height)
        dest.writeInt(width)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpacerComponent> =
            object : Parcelable.Creator<SpacerComponent> {
                override fun createFromParcel(parcel: Parcel): SpacerComponent {
                    // The two readInt calls fill height and then width by position. Reordering the
                    // writes without reordering these reads would swap the sizes with no error.
                    return SpacerComponent(
                        parcel.readString()!!,
                        parcel.readParcelable(SpacerComponent::class.java.classLoader),
                        parcel.readInt(),
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<SpacerComponent?> {
                    return arrayOfNulls(size)
                }
            }

        // Style height in dp takes precedence over the "px" attribute; defaults to 1.
        private fun Spacer.heightPx(): Int =
            styles
                ?.height
                ?.base
                ?.base
                ?.dp
                ?.let { dpToPx(it).toInt() }
                ?: attributes
                    ?.height
                    ?.removeSuffix("px")
                    ?.toIntOrNull()
                ?: 1

        /**
         * Unlike height, width has no attribute fallback: it is 0 whenever no style dp is set.
         */
        private fun Spacer.widthPx(): Int = styles?.width?.base?.base?.dp?.let { dpToPx(it).toInt() } ?: 0
    }
}
