package com.jalrador.sdk2.camera.analyzers

import com.jalrador.sdk2.camera.ExtractedTexts
import com.jalrador.sdk2.camera.IdFieldResult
import com.jalrador.sdk2.camera.ImageIdMetadata
import com.jalrador.sdk2.camera.ImageLightCondition
import com.jalrador.sdk2.camera.ParsedIdSideOrNone

/**
 * What one analyzer found on a frame; [EmptyOutcome] when it found nothing.
 */
sealed interface AnalyzerOutcome {
    /** A machine-readable zone read from the frame. */
    data class CaptureOutcome(val idFieldResult: IdFieldResult) : AnalyzerOutcome

    /** The text seen on the frame. */
    data class MetadataOutcome(val metadata: ImageIdMetadata) : AnalyzerOutcome

    /** An [inner] outcome that also tells which [side] of the ID the frame shows. */
    data class WrappedOutcome(val inner: AnalyzerOutcome, val side: ParsedIdSideOrNone.Side) : AnalyzerOutcome

    /** Text values read from an ID side. */
    data class IdSideOutcome(val extractedTexts: ExtractedTexts) : AnalyzerOutcome

    /** The light of the frame. */
    data class LightConditionOutcome(val imageLightCondition: ImageLightCondition) : AnalyzerOutcome

    object EmptyOutcome : AnalyzerOutcome
}
