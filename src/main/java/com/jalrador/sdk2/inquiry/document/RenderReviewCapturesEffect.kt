/*
 * Sends one workflow action through the render context's sink. When processed, the action turns a
 * review-captures state that has no document ID into a full `ReviewCaptures` state carrying
 * `documentId`. It keeps the generic ID and label from the earlier state and starts the upload
 * state at `UploadFiles` for that document.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * The workflow side effect that replaces a [DocumentWorkflow.State.ReviewCapturesWithoutDocumentId]
 * state with a [DocumentWorkflow.State.ReviewCaptures] state once the document ID is known.
 */
@Suppress("SameParameterValue")
internal class RenderReviewCapturesEffect(
  private val context: StatefulWorkflow<DocumentWorkflow.Input, DocumentWorkflow.State, DocumentWorkflow.Output, Any>.RenderContext,
  private val workflow: DocumentWorkflow,
  private val documentId: String
) {

  fun run() {
    // The action is applied later, to whatever state is current when it is processed, not to the
    // state at the time `run` is called.
    context.actionSink.send(workflow.action { toReviewCaptures(documentId, this) })
  }

  private fun toReviewCaptures(
    documentId: String,
    updater: WorkflowAction<DocumentWorkflow.Input, DocumentWorkflow.State, DocumentWorkflow.Output>.Updater
  ) {
    // If the state has already moved away from `ReviewCapturesWithoutDocumentId` by then, the
    // action returns and leaves the state unchanged.
    val withoutDocumentId = updater.state as? DocumentWorkflow.State.ReviewCapturesWithoutDocumentId ?: return

    val uploadFiles = DocumentWorkflow.State.UploadState.UploadFiles(documentId)

    updater.state = DocumentWorkflow.State.ReviewCaptures(
      genericId = withoutDocumentId.genericId,
      documentId = documentId,
      uploadState = uploadFiles,
      documentIdLabel = withoutDocumentId.documentIdLabel
    )
  }
}
