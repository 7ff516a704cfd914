package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.f
import com.squareup.workflow1.h_2
import kotlinx.coroutines.delay

internal suspend fun h_2.a_2.countdownToManualCaptureEffect(
  workflow: SelfieWorkflow
) {
  delay(1000)

  c().d(
    workflow.f(transform = { c ->
      val captureRender = c.c() as? SelfieState.CountdownToManualCapture ?: return@f

      if (captureRender.countDown >= 1) {
        // Steps down to 0 but never below it, because a value of 0 is left unchanged.
        c.e(
          captureRender.copy(
            countDown = captureRender.countDown - 1,
            selfieError = captureRender.selfieError
          )
        )
      }
    })
  )
}
