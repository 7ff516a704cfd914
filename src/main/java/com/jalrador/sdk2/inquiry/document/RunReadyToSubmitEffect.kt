/*
 * Sends a workflow action that moves the upload state from `UploadFiles` to `ReadyToSubmit`,
 * keeping the same document ID. The state passed in at construction, not the updater's current
 * state, supplies that ID.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * Immediately mark a state UploadFiles as ReadyToSubmit.
 */
internal class RunReadyToSubmitEffect(
  private val context: StatefulWorkflow<DocumentWorkflow.Input, DocumentWorkflow.State, DocumentWorkflow.Output, Any>.RenderContext,
  private val workflow: DocumentWorkflow,
  private val state: DocumentWorkflow.State.UploadState
) {

  fun run() {
    context.actionSink.send(
      workflow.action { markReadyToSubmit(this@RunReadyToSubmitEffect.state, this) }
    )
  }

  private fun markReadyToSubmit(
    state: DocumentWorkflow.State.UploadState,
    updater: WorkflowAction<DocumentWorkflow.Input, DocumentWorkflow.State, DocumentWorkflow.Output>.Updater
  ) {
    // Precondition: `state` must be `UploadFiles`, or the cast throws when the action runs. The
    // current workflow state's `copy` receives the new `ReadyToSubmit` upload state.
    updater.state = updater.state.copy(
      DocumentWorkflow.State.UploadState.ReadyToSubmit(
        (state as DocumentWorkflow.State.UploadState.UploadFiles).documentId
      )
    )
  }
}
