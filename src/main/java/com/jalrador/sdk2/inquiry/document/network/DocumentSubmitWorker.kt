/*
 * Submits a document step. When run starts, it first records the step name and documents with the
 * data collector. It then sends a request built from the step and component names through a
 * retrying helper. The request goes to the fallback mode manager when fallback mode is on, and
 * otherwise to the network service for the given inquiry. A success result emits SuccessOutput,
 * and a failure emits ErrorOutput carrying the error info. The factory holds the shared service,
 * manager and collector, so callers pass only the values for each submission.
 */
package com.jalrador.sdk2.inquiry.document.network

import android.os.Parcelable
import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.NetworkCallResult
import com.jalrador.sdk2.inquiry.network.core.enqueueVerificationRequestWithRetry
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Worker that sends the document step to the server.
 */
internal class DocumentSubmitWorker private constructor(
    private val sessionToken: String,
    private val service: DocumentNetworkService,
    private val inquiryId: String,
    private val fromStep: String,
    private val fromComponent: String,
    private val fallbackModeManager: FallbackModeManager,
    private val dataCollector: DataCollector,
    private val documents: List<Parcelable>
) : Worker<DocumentSubmitWorker.Output> {
    sealed class Output {
        object SuccessOutput : Output()
        data class ErrorOutput(val cause: InternalErrorInfo) : Output() {
            /**
             * Only the cause is printed, and the class name is shortened to Error.
             */
            override fun toString(): String = "Error(cause=$cause)"
        }
    }

    class DocumentSubmitWorkerFactory(
        private val service: DocumentNetworkService,
        private val fallbackModeManager: FallbackModeManager,
        private val dataCollector: DataCollector,
    ) {
        fun create(
            sessionToken: String,
            inquiryId: String,
            fromStep: String,
            fromComponent: String,
            documents: List<Parcelable>
        ): DocumentSubmitWorker {
            return DocumentSubmitWorker(
                sessionToken,
                service,
                inquiryId,
                fromStep,
                fromComponent,
                fallbackModeManager,
                dataCollector,
                documents
            )
        }
    }

    override fun run(): Flow<Output> = flow {
        // The documents are handed to the collector before any request is made, so they are
        // recorded whatever the outcome of the call.
        dataCollector.addStepData(DocumentStepData(fromStep, documents))

        val result = enqueueVerificationRequestWithRetry(call = {
            if (fallbackModeManager.isFallbackMode()) {
                // The fallback path takes only the token and the request. The inquiry id is used
                // only by the service path.
                fallbackModeManager.submitDocument(
                    token = sessionToken,
                    submitDocumentRequest = SubmitDocumentRequest.createRequest(
                        fromStep = fromStep,
                        fromComponent = fromComponent
                    ),
                )
            } else {
                service.submitDocumentForInquiry(
                    token = sessionToken,
                    inquiryId = inquiryId,
                    submitDocumentRequest = SubmitDocumentRequest.createRequest(
                        fromStep = fromStep,
                        fromComponent = fromComponent
                    ),
                )
            }
        })
        if (result is NetworkCallResult.Success) {
            result.response
            emit(DocumentSubmitWorker.Output.SuccessOutput)
        }
        // Failure passes its network error info through unchanged, so the caller sees the same
        // cause the helper reported.
        if (result is NetworkCallResult.Failure) emit(DocumentSubmitWorker.Output.ErrorOutput(result.networkErrorInfo))
    }

    /**
     * Two workers count as the same work whenever their session tokens match, whatever their steps
     * or documents.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>) =
        otherWorker is DocumentSubmitWorker && sessionToken == otherWorker.sessionToken
}
