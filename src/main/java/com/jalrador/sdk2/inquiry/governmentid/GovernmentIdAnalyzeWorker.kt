/*
 * Turns a feed of ID parse results into image results for a workflow. Feed failures are passed on
 * as failures, and items that are not a parsed ID side are dropped. A parsed side without metadata
 * becomes an image at once. A parsed side with metadata first updates the accumulated autocapture
 * state and becomes an image only when that state reports ready. Building an image saves the
 * bitmap as a JPEG and takes the ID details from the barcode first, then from the extracted texts.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.content.Context
import com.squareup.workflow1.Worker
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.ParsedIdSideOrNone
import com.jalrador.sdk2.camera.ParsedIdSideOrNone.ParsedIdSide
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.GovernmentIdImage
import com.jalrador.sdk2.inquiry.governmentid.network.AutocaptureState
import com.jalrador.sdk2.inquiry.governmentid.network.AutocaptureStates
import files.FrameProcessor
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal data class GovernmentIdAnalyzeWorker(
    private val context: Context,
    private val governmentIdFeed: GovernmentIdFeed,
    private val sdkFilesManager: FrameProcessor,
    private val side: IdConfig.Side,
    private val idClassKey: String
) : Worker<Result<GovernmentIdImage>> {
    /**
     * Lives on the worker instance and carries over across all feed items. The code here never
     * resets it.
     */
    private var autocaptureState = AutocaptureState()

    /**
     * Supplies side and idClassKey for each call, and the implementation provides the other
     * constructor values.
     */
    interface GovernmentIdAnalyzeWorkerCreator {
        fun create(
            side: IdConfig.Side,
            idClassKey: String
        ): GovernmentIdAnalyzeWorker
    }

    override fun run(): Flow<Result<GovernmentIdImage>> =
        governmentIdFeed.mapNotNull {
            val exception = it.exceptionOrNull()
            val outputResult: Result<GovernmentIdImage>? =
                if (exception == null) {
                    val parseResult = it.getOrThrow()
                    if (parseResult is ParsedIdSide) {
                        val metadata = parseResult.metadata
                        if (metadata == null) {
                            // Without metadata, the autocapture gating is bypassed and an image is
                            // produced right away.
                            createImage(parseResult)
                        } else {
                            // Only emit once the accumulated autocapture state is ready
                            autocaptureState =
                                AutocaptureStates.update(
                                    autocaptureState,
                                    metadata
                                )
                            if (AutocaptureStates.isReady(autocaptureState)) {
                                createImage(parseResult)
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                } else {
                    // A feed failure is forwarded unchanged as a failed Result instead of being
                    // thrown.
                    Result.failure(exception)
                }

            outputResult
        }

    private fun createImage(parsedIdSide: ParsedIdSide): Result<GovernmentIdImage> {
        return try {
            // Writing the JPEG can throw IOException. The catch below turns it into a failed
            // Result, while other exception types still propagate.
            val bitmapFile = parsedIdSide.bitmap.saveAsJpeg(sdkFilesManager)
            val frameList = listOf(Frame(bitmapFile.absolutePath))
            // Only FRONT or BACK is produced here, never FRONT_AND_BACK.
            val side =
                when (parsedIdSide.side) {
                    ParsedIdSideOrNone.Side.Front -> GovernmentId.Side.FRONT
                    ParsedIdSideOrNone.Side.Back -> GovernmentId.Side.BACK
                }
            Result.success(
                GovernmentIdImage(
                    frameList,
                    side,
                    idClassKey,
                    GovernmentId.CaptureMethod.AUTO,
                    rawExtraction = parsedIdSide.extractedBarcode?.let {
                        it.toRawExtraction()
                    },
                    idDetails = buildDetails(parsedIdSide),
                )
            )
        } catch (t: IOException) {
            Result.failure(t)
        }
    }

    /**
     * Prefers barcode data. It falls back to the extracted texts when there is no barcode or the
     * barcode yields no details, and returns null when neither source gives anything.
     */
    private fun buildDetails(parsedIdSide: ParsedIdSide): GovernmentIdDetails? {
        val rawResult = parsedIdSide.extractedBarcode
        if (rawResult != null) {
            val details = rawResult.toGovernmentIdDetails()
            if (details != null) {
                return details
            }
        }
        val extractedTexts = parsedIdSide.extractedTexts
        return if (extractedTexts != null) {
            extractedTexts.toGovernmentIdDetails()
        } else {
            null
        }
    }

    /**
     * Compares only side, so the workflow treats a worker for the same side with a different
     * idClassKey as the same work and keeps the one already running.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is GovernmentIdAnalyzeWorker && otherWorker.side == side
}
