/*
 * Builds a QR code component from a QRCode config, turning its styled width into whole pixels
 * once, at construction, so later readers of width get pixels rather than dp.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.QRCode
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.shared.dpToPx
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.steps.image.HideableComponentState

@Parcelize
data class QRCodeComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
    val width: Int,
) : UiComponent, HideableComponentState {

    @IgnoredOnParcel
    override val children = mutableListOf<UiComponent>()

    constructor(
        config: QRCode,
    ) : this(
        config.name,
        config.attributes?.hidden,
        kotlin.run {
            val width = config.styles?.width?.base?.base
            // Only a DPSize base width yields a dp value, so any other style element, or no style
            // at all, leaves widthDp null and takes the fallback.
            val widthDp = (width as? StyleElements.DPSize)?.dp
            // Falls back to 128 dp when no dp width is styled.
            val widthPixels = if (width != null && widthDp != null) {
                dpToPx(widthDp)
            } else {
                dpToPx(128.0)
            }
            // toInt drops any fractional part of the pixel result instead of rounding it.
            widthPixels.toInt()
        },
    )
}
