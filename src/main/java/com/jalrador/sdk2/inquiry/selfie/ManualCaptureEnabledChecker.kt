package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.f
import com.squareup.workflow1.h_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Checks once a second until the capture state reports the camera running.
internal suspend fun Ref.BooleanRef.manualCaptureEnabledChecker(
  context: h_2.a_2,
  workflow: SelfieWorkflow
) {
  // A false flag means the check has already finished, so there is no first delay.
  if (!element) return
  delay(1000)
  while (true) {
    context.c().d(
      workflow.f(transform = { c ->
        val selfieCapture = c.c() as SelfieState
        if (selfieCapture is SelfieCaptureState) {
          if (selfieCapture.isCameraRunning) {
            c.e(selfieCapture)
            // Clearing the flag lets the loop stop at its next check.
            element = false
          }
        }
      })
    )
    if (!element) return

    delay(1000)
  }
}
