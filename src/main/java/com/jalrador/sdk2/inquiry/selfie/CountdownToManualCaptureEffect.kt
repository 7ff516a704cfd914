/*
 * After one second, sends a single action that lowers countDown by one while the state is still
 * CountdownToManualCapture.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.delay

internal suspend fun StatefulWorkflow<SelfieWorkflow.RenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext.countdownToManualCaptureEffect(
  workflow: SelfieWorkflow
) {
  delay(1000)

  actionSink.send(
    workflow.action {
      val captureRender = state as? SelfieState.CountdownToManualCapture ?: return@action

      // 1 becomes 0, but at 0 nothing changes, so the count never goes negative.
      if (captureRender.countDown >= 1) {
        state = captureRender.copy(
          countDown = captureRender.countDown - 1,
          selfieError = captureRender.selfieError
        )
      }
    }
  )
}
