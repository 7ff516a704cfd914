/*
 * Builds a transform with workflow.f that forwards its argument to SelfieWorkflow.renderUpdate,
 * and passes it to c().d.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.f
import com.squareup.workflow1.h_2
import com.squareup.workflow1.l_2

internal suspend fun h_2.a_2.renderUpdateEffect(
  workflow: SelfieWorkflow,
) {
  c().d(workflow.f(transform = { c -> applyRenderUpdate(workflow, c) }))
}

private fun applyRenderUpdate(workflow: SelfieWorkflow, c: l_2.c_2) {
  SelfieWorkflow.renderUpdate(workflow, c)
}
