/*
 * The shared BooleanRef element is both the keep-running flag and the signal that a running camera
 * was seen.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Checks once a second until the capture state reports the camera running.
internal suspend fun Ref.BooleanRef.manualCaptureEnabledChecker(
  context: StatefulWorkflow<SelfieWorkflow.RenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
  workflow: SelfieWorkflow
) {
  // With the flag already false, no action is ever sent.
  if (!element) return
  delay(1000)
  while (true) {
    context.actionSink.send(
      workflow.action {
        val selfieCapture = state
        if (selfieCapture is SelfieCaptureState) {
          if (selfieCapture.isCameraRunning) {
            state = selfieCapture
            element = false
          }
        }
      }
    )
    // The flag is read after each send, so the loop stops once an action has cleared it and
    // otherwise runs until cancelled.
    if (!element) return

    delay(1000)
  }
}
