package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.WorkflowAction
import kotlinx.coroutines.delay

internal suspend fun StatefulWorkflow<SelfieWorkflow.RenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext.captureFlashReadyEffect(workflow: SelfieWorkflow) {
  delay(1000)

  actionSink.send(workflow.action { setFlashReadyToCapture(this) })
}

private fun setFlashReadyToCapture(updater: WorkflowAction<SelfieWorkflow.RenderProps, SelfieState, SelfieWorkflow.Output>.Updater) {
  // If updater.state is not a Capture, the state is never set, so no other value gets replaced.
  val captureRender = updater.state as? SelfieState.Capture ?: return
  updater.state = captureRender.copy(flashState = SelfieState.FlashState.ReadyToCapture)
}
