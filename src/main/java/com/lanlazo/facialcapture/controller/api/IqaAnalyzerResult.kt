package com.lanlazo.facialcapture.controller.api

/**
 * The image-quality verdict on one analyzed frame: good or bad, and what the user must do about
 * each failed check (in the checks' rank order).
 */
data class IqaAnalyzerResult(
    val frameQuality: FrameQuality,
    val userActions: List<UserAction>,
    /** Whether the face smiles (the smile trigger's signal). */
    val smiling: Boolean = false,
) {
    enum class FrameQuality {
        FRAME_GOOD,
        FRAME_BAD,
    }
}
