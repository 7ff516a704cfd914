package com.jalrador.sdk2.camera

import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.jalrador.sdk2.camera.analyzers.AnalysisError
import com.jalrador.sdk2.camera.analyzers.AnalyzerOutcome
import com.jalrador.sdk2.camera.analyzers.BarcodePdf417Analyzer
import com.jalrador.sdk2.camera.analyzers.FrameAnalyzer
import com.jalrador.sdk2.camera.analyzers.FrontOrBackAnalyzer
import com.jalrador.sdk2.camera.analyzers.FrontSideAnalyzer
import com.jalrador.sdk2.camera.analyzers.MrzAnalyzer
import com.jalrador.sdk2.camera.analyzers.TextExtractionAnalyzer
import com.jalrador.sdk2.camera.camera2.ImageListener
import feed.FeedListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import preview.PreviewRectMapper
import preview.RectPair

/**
 * Exposes resultFlow as this feed's SharedFlow. Each analyzed frame emits one result, except
 * frames that the ImageProxy converter cannot turn into a CameraFrame.
 */
internal class GovernmentIdFeed(private val resultFlow: MutableSharedFlow<Result<ParsedIdSideOrNone>>) :
    FeedListener,
    ImageAnalysis.Analyzer,
    SharedFlow<Result<ParsedIdSideOrNone>> by resultFlow,
    ImageListener {

    private var rectMapping: RectPair? = null
    private var analyzers: List<FrameAnalyzer> = emptyList()
    private var passiveAnalyzers: List<FrameAnalyzer> = emptyList()
    private var side: ParsedIdSideOrNone.Side? = null

    override fun onRects(rect: Rect, previewRect: Rect) {
        rectMapping = RectPair(rect, previewRect)
    }

    override fun onImage(image: Image, rotationDegrees: Int) {
        // runBlocking holds the camera callback thread until analysis and emit finish. If the flow
        // has no buffer room, emit suspends here.
        runBlocking {
            // use closes the Image after conversion and analysis, before the result is emitted.
            val result = image.use { analyzeFrame(it.fromImage(rotationDegrees)) }
            resultFlow.emit(result)
        }
    }

    override fun analyze(imageProxy: ImageProxy) {
        runBlocking {
            val result = imageProxy.use { proxy ->
                proxy.fromImageProxy()?.let { frame ->
                    analyzeFrame(frame)
                }
            }
            // A null means the proxy could not be converted, so nothing is emitted for this frame.
            if (result != null) {
                resultFlow.emit(result)
            }
        }
    }

    // Runs the required analyzers and then the passive ones on the frame and combines their results.
    // (FrameAnalyzer is Java: its suspend call gives Any?, the analyzer's Result.)
    @Suppress("UNCHECKED_CAST")
    private suspend fun analyzeFrame(
        frame: CameraFrame,
    ): Result<ParsedIdSideOrNone> {
        val analyzerResults = mutableListOf<TaggedResult<Result<AnalyzerOutcome>>>()

        // Map the preview detection rect onto the frame; it is only used if it lies within the frame.
        val frameDetectionRect = rectMapping?.let { PreviewRectMapper.map(it, frame) }
        // For example, a mapped rect of (0,0,1300,700) is not contained in a 1280x720 frame. The
        // analyzers then get null, not a clipped rect.
        val frameRect = Rect(0, 0, frame.width, frame.height)
        val rect =
            if (frameDetectionRect != null && frameRect.contains(frameDetectionRect)) {
                frameDetectionRect
            } else {
                null
            }

        // Collect the results from all the analyzers.
        for (analyzer in this.analyzers) {
            val result = analyzer.analyze(frame, rect) as Result<AnalyzerOutcome>
            analyzerResults.add(
                TaggedResult(
                    result = result,
                    requireSuccess = true
                )
            )
        }
        // Passive analyzers run after the required ones, so required outcomes come first in the
        // combined list.
        for (analyzer in this.passiveAnalyzers) {
            val result = analyzer.analyze(frame, rect) as Result<AnalyzerOutcome>
            analyzerResults.add(
                TaggedResult(
                    result = result,
                    requireSuccess = false
                )
            )
        }
        return combineResults(frame, analyzerResults)
    }

    fun configure(
        side: ParsedIdSideOrNone.Side,
        rules: List<AutoCaptureRule>,
        passiveAnalyzers: List<FrameAnalyzer>
    ) {
        this.side = side
        // Rule order is kept, and every configure call builds fresh analyzer instances.
        this.analyzers =
            rules.map { rule ->
                val analyzer = when (rule) {
                    is AutoCaptureRule.BarcodePdf417Rule -> BarcodePdf417Analyzer()
                    is AutoCaptureRule.FrontOrBackRule -> {
                        FrontOrBackAnalyzer(FrontSideAnalyzer(), BarcodePdf417Analyzer())
                    }

                    is AutoCaptureRule.FrontRule -> FrontSideAnalyzer()
                    is AutoCaptureRule.MrzRule -> MrzAnalyzer()
                    is AutoCaptureRule.TextExtractionRule -> TextExtractionAnalyzer()
                }
                analyzer
            }
        this.passiveAnalyzers = passiveAnalyzers
    }

    fun combineResults(
        imageToAnalyze: CameraFrame,
        analyzerResults: List<TaggedResult<Result<AnalyzerOutcome>>>
    ): Result<ParsedIdSideOrNone> {
        // Reached when configure never ran, or ran with no rules and no passive analyzers.
        if (analyzerResults.isEmpty()) {
            return Result.failure(AnalysisError.NoAnalyzerError())
        }
        var requiredSuccess = false
        var emptyOrError = false
        // The configured side is the default. Any wrapped outcome replaces it.
        var side: ParsedIdSideOrNone.Side? = this.side
        var metadata: ImageIdMetadata? = null
        var idFieldResult: IdFieldResult? = null
        var extractedTexts: ExtractedTexts? = null
        var lightCondition: ImageLightCondition? = null
        var error: Throwable? = null

        // Collect the side, metadata, id field, texts and light condition of an outcome into the
        // state above so that the analyzer results can be combined.
        fun collectOutcomeState(outcome: AnalyzerOutcome, required: Boolean) {
            // A non-empty outcome of a required analyzer counts as a required success.
            if (outcome != AnalyzerOutcome.EmptyOutcome) {
                if (required) {
                    requiredSuccess = true
                }
            }
            when (outcome) {
                is AnalyzerOutcome.CaptureOutcome -> if (idFieldResult == null) {
                    idFieldResult = outcome.idFieldResult
                }

                is AnalyzerOutcome.MetadataOutcome -> metadata = outcome.metadata
                is AnalyzerOutcome.WrappedOutcome -> {
                    // Collect the inner state
                    collectOutcomeState(outcome.inner, required)

                    // Override the side result
                    side = outcome.side
                }

                is AnalyzerOutcome.IdSideOutcome -> {
                    extractedTexts = outcome.extractedTexts
                }

                // Any empty outcome, including one from a passive analyzer, makes the frame return
                // None even when required analyzers succeeded.
                AnalyzerOutcome.EmptyOutcome -> emptyOrError = true
                is AnalyzerOutcome.LightConditionOutcome -> {
                    lightCondition = outcome.imageLightCondition
                }
            }
        }

        // Extract the above states from the analyzers; keep the first error of a required analyzer
        analyzerResults.forEach { taggedResult ->
            val result = taggedResult.result
            result.onSuccess { collectOutcomeState(it, taggedResult.requireSuccess) }

            // If a required analyzer failed, we still need to report the error, so we collect it
            // instead of throwing here.
            result.onFailure {
                // Failures of passive analyzers are dropped. Only the first failure of a required
                // analyzer is kept.
                if (error == null && taggedResult.requireSuccess) {
                    emptyOrError = true
                    error = it
                }
            }
        }

        // An error takes precedence over an empty outcome. Without an error, the light condition
        // is still passed back.
        if (emptyOrError) {
            // If we have an error, return it, otherwise return a None with the light condition that
            // we just found.
            error?.let {
                return Result.failure(it)
            }
            return Result.success(ParsedIdSideOrNone.None(lightCondition))
        }

        // Reached only when no required analyzers are configured, so passive outcomes alone never
        // yield a parsed side.
        if (!requiredSuccess) {
            return Result.success(ParsedIdSideOrNone.None(lightCondition))
        }

        // If the side has not been set yet, return no result
        val nonNullSide = side ?: return Result.success(ParsedIdSideOrNone.None(lightCondition))
        val bitmap = imageToAnalyze.bitmap
            // If we are unable to make a bitmap, return no result
            ?: return Result.success(ParsedIdSideOrNone.None(lightCondition))

        // Now it's safe to return the parsed side
        return Result.success(
            ParsedIdSideOrNone.ParsedIdSide(
                nonNullSide,
                bitmap,
                metadata,
                idFieldResult,
                extractedTexts,
                lightCondition
            )
        )
    }
}
