/*
 * Represents a signature image input that can be hidden or disabled, keeping its bitmap and
 * BitmapController out of parceling. Each new bitmap value produces a copy instead of changing
 * this instance, and the copy shares this instance's controller.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.graphics.Bitmap
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ESignature
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.BitmapController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.ImageComponentBinding

@Parcelize
data class ESignatureComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?
) : UiComponent, ImageComponentBinding, Disableable, HideableComponentState {

    @IgnoredOnParcel
    override val children: ArrayList<UiComponent> = arrayListOf()

    @IgnoredOnParcel
    private var bitmap: Bitmap? = null

    /**
     * Skipped by both parceling and Moshi JSON, so after unparceling it is a fresh
     * BitmapController(null) until it is set again.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    private var bitmapController = BitmapController(null)

    override fun getController(): BitmapController {
        return bitmapController
    }

    fun setBitmapController(bitmapController: BitmapController) {
        this.bitmapController = bitmapController
    }

    // Copies this component with the new bitmap, keeping the current controller.
    override fun createComponent(newValue: Bitmap?): ESignatureComponent {
        // copy() runs the body initializers again, so without the next two lines the bitmap would
        // be null and the controller would be new.
        val component = copy()
        component.bitmap = newValue
        component.setBitmapController(getController())
        return component
    }

    /**
     * hidden and disabled are null when the config has no attributes.
     */
    constructor(config: ESignature) : this(
            name = config.name,
            hidden = config.attributes?.hidden,
            disabled = config.attributes?.disabled
    )
}
