package com.jalrador.sdk2.camera

import android.graphics.Bitmap

/**
 * Either variant exposes imageLightCondition, so light readings are available even when no ID side
 * was captured.
 */
sealed interface ParsedIdSideOrNone {
    /**
     * This represents the parsed ID data for a side of the ID.
     */
    data class ParsedIdSide(
        val side: Side,
        val bitmap: Bitmap,
        val metadata: ImageIdMetadata?,
        val extractedBarcode: IdFieldResult?,
        val extractedTexts: ExtractedTexts?,
        override val imageLightCondition: ImageLightCondition?
    ) : ParsedIdSideOrNone

    enum class Side {
        Front,
        Back
    }

    /**
     * This represents the lack of an ID side being captured.
     */
    data class None(override val imageLightCondition: ImageLightCondition?) : ParsedIdSideOrNone

    val imageLightCondition: ImageLightCondition?
}
