/*
 * Turns each ControllerCommand received from a flow into a workflow reaction: emit forwards to
 * handleEvent, which routes a CancelRequest to cancelInquiry on the render context with the
 * command's force flag.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ControllerCommand
import kotlinx.coroutines.flow.FlowCollector

internal class ControllerEventCollector(
    private val context: StatefulWorkflow<InquiryWorkflow.Input, InquiryState, InquiryWorkflow.Output, *>.RenderContext,
    private val workflow: InquiryWorkflow
) : FlowCollector<ControllerCommand> {
    /**
     * Collecting a command flow with this object calls emit once per command, in order.
     */
    override suspend fun emit(value: ControllerCommand) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: ControllerCommand) {
        when (event) {
            is ControllerCommand.CancelRequest -> {
                context.cancelInquiry(
                    workflow,
                    force = event.force
                )
            }
        }
    }
}
