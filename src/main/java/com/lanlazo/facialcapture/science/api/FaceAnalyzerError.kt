/*
 * Enumerates analysis failure kinds as singleton objects; being sealed, a when over them needs no
 * else branch.
 */
package com.lanlazo.facialcapture.science.api

sealed class FaceAnalyzerError {
    object InvalidImageFormat: FaceAnalyzerError()
    object AnalyzerInitialization: FaceAnalyzerError()
    object AnalyzerExecution: FaceAnalyzerError()
    object AnalyzerInterruption: FaceAnalyzerError()
    object AnalyzerProcessing: FaceAnalyzerError()
}
