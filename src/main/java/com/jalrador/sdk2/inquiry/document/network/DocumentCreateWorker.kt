/*
 * Creates a document on the server for a session and reports either the new document id or a
 * network error as a workflow Worker's output. The Factory holds the network service and builds a
 * worker for each call from the session token, kind, file limit and field key. run makes one
 * createDocument call and emits one Result built from the response.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DocumentCreateWorker private constructor(
    private val sessionToken: String,
    private val service: DocumentNetworkService,
    val documentKind: String,
    val fileLimit: Int,
    val fieldKeyDocument: String
) : Worker<DocumentCreateWorker.Result> {

    sealed class Result {
        class Success(val documentId: String) : Result()
        data class Error(val cause: InternalErrorInfo.NetworkErrorInfo) : Result()
    }

    /**
     * Two workers count as the same work when the session token and field key match, even if the
     * kind or file limit differ.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>) =
        otherWorker is DocumentCreateWorker &&
            sessionToken == otherWorker.sessionToken &&
            fieldKeyDocument == otherWorker.fieldKeyDocument

    override fun run(): Flow<Result> =
        flow {
            val response = service.createDocument(
                sessionToken,
                CreateDocumentRequest.create("document", documentKind, fileLimit, fieldKeyDocument)
            )

            // A non-success HTTP status is emitted as an Error result, so failures reach the
            // workflow as output rather than as an exception.
            if (response.isSuccessful) {
                val documentId = response.body()!!.data.id

                emit(Result.Success(documentId))
            } else {
                emit(Result.Error(response.toErrorInfo()))
            }
        }

    class Factory(private val service: DocumentNetworkService) {
        fun create(
            sessionToken: String,
            documentKind: String,
            fieldKeyDocument: String,
            fileLimit: Int
        ) = DocumentCreateWorker(
            sessionToken,
            service,
            documentKind,
            fileLimit,
            fieldKeyDocument
        )
    }
}
