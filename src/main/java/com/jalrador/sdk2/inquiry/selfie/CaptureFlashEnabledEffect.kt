/*
 * After a three-second delay, sends an action that sets the flash state to Enabled, but only while
 * the workflow is still in Capture; any other state is left as it was.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.WorkflowAction
import kotlinx.coroutines.delay

internal suspend fun StatefulWorkflow<SelfieWorkflow.RenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext.captureFlashEnabledEffect(workflow: SelfieWorkflow) {
  delay(3000)

  actionSink.send(workflow.action { setFlashEnabled(this) })
}

private fun setFlashEnabled(updater: WorkflowAction<SelfieWorkflow.RenderProps, SelfieState, SelfieWorkflow.Output>.Updater) {
  val captureRender = updater.state as? SelfieState.Capture ?: return
  updater.state = captureRender.copy(flashState = SelfieState.FlashState.Enabled)
}
