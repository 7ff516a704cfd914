package com.jalrador.sdk2.camera.analyzers

/**
 * Why a frame could not be analyzed.
 */
sealed class AnalysisError(message: String) : Exception(message) {
    /** The feed was given no analyzer to run. */
    class NoAnalyzerError : AnalysisError("No analyzer configured")
}
