/*
 * After a two-second pause, sends an action that clears the transition error of a UiStepRunning
 * state.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import kotlinx.coroutines.delay

internal class RenderUiStepStop(
    private val context: StatefulWorkflow<InquiryWorkflow.Input, InquiryState, InquiryWorkflow.Output, *>.RenderContext,
    private val workflow: InquiryWorkflow
) {
    suspend fun run() {
        delay(2000)
        context.actionSink.send(
            workflow.action { stopUiStepRunning() }
        )
    }

    private fun WorkflowAction<InquiryWorkflow.Input, InquiryState, InquiryWorkflow.Output>.Updater.stopUiStepRunning() {
        // If the state has changed to any other kind by the time the action runs, the action does
        // nothing.
        val state = state as? InquiryState.UiStepRunning ?: return
        // Only the transition error is cleared.
        this.state = state.copy(transitionError = null)
    }
}
