/*
 * Sends one action through the render context's action sink; the action emits a Complete output
 * built from the Complete state's inquiry id, status, fields and session token, and leaves the
 * state itself unchanged.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class RenderCompleteOutput(
    private val context: StatefulWorkflow<InquiryWorkflow.Input, InquiryState, InquiryWorkflow.Output, *>.RenderContext,
    private val workflow: InquiryWorkflow,
    private val renderState: InquiryState.Complete
) {
    suspend fun run() {
        context.actionSink.send(
            workflow.action { emitCompleteOutput(renderState) }
        )
    }

    /**
     * This runs inside the action's Updater, so setOutput takes effect only when the runtime
     * applies the action.
     */
    private fun WorkflowAction<InquiryWorkflow.Input, InquiryState, InquiryWorkflow.Output>.Updater.emitCompleteOutput(
        state: InquiryState.Complete
    ) {
        setOutput(
            InquiryWorkflow.Output.Complete(
                inquiryId = state.inquiryId,
                inquiryStatus = state.inquiryStatus,
                inquiryFields = state.fields,
                sessionToken = state.sessionToken
            )
        )
    }
}
