package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * The internal banner holder class for holding the resources required for the banner.
 *
 * @property text holds the text of the banner.
 * @property backGroundColor holds the color for banner's background.
 * @property icon holds the icon for banner.
 *
 */
internal class BannerResources(
    val text: String,
    val backGroundColor: Color,
    val icon: Painter
) {
    /**
     * Two banners are equal only when text, background color and icon all match. The icon is
     * compared with the Painter's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerResources) return false

        if (text != other.text) return false
        if (backGroundColor != other.backGroundColor) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal banners hash alike. Int overflow in the
     * 31-multiplier steps simply wraps.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + backGroundColor.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerResources(" +
            "text=$text, " +
            "backGroundColor=$backGroundColor, " +
            "icon=$icon)"
    }
}
