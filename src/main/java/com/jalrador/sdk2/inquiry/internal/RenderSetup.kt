/*
 * run cancels the inquiry through the render context, always with force set to true, whatever
 * command came before.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow

internal class RenderSetup(
    private val context: StatefulWorkflow<InquiryWorkflow.Input, InquiryState, InquiryWorkflow.Output, *>.RenderContext,
    private val workflow: InquiryWorkflow
) {
    suspend fun run() {
        context.cancelInquiry(workflow, force = true)
    }
}
