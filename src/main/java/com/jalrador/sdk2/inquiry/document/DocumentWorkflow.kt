package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow

/**
 * The document step's workflow, written from the effects that act on it: its input, output and the
 * states of reviewing the captured files and uploading them. Its render logic is in no file, so the
 * workflow itself stays abstract.
 */
internal abstract class DocumentWorkflow :
  StatefulWorkflow<DocumentWorkflow.Input, DocumentWorkflow.State, DocumentWorkflow.Output, Any>() {

  class Input

  sealed class Output

  sealed class State {
    /** This state with the upload at [uploadState]; a state with no upload stays as it is. */
    open fun copy(uploadState: UploadState): State = this

    /** The captures are reviewed while the server has not yet given the document its id. */
    class ReviewCapturesWithoutDocumentId(
      val genericId: String?,
      val documentIdLabel: String?,
    ) : State()

    class ReviewCaptures(
      val genericId: String?,
      val documentId: String,
      val uploadState: UploadState,
      val documentIdLabel: String?,
    ) : State() {
      override fun copy(uploadState: UploadState): State =
        ReviewCaptures(genericId, documentId, uploadState, documentIdLabel)
    }

    /** How far the files of the document [documentId] are uploaded. */
    sealed class UploadState {
      abstract val documentId: String

      class UploadFiles(override val documentId: String) : UploadState()

      class ReadyToSubmit(override val documentId: String) : UploadState()
    }
  }
}
