package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.f
import com.squareup.workflow1.h_2
import com.squareup.workflow1.l_2
import kotlinx.coroutines.delay

internal suspend fun h_2.a_2.captureFlashReadyEffect(workflow: SelfieWorkflow) {
  delay(1000)

  c().d(workflow.f(transform = ::setFlashReadyToCapture))
}

private fun setFlashReadyToCapture(c: l_2.c_2) {
  // If c.c() is not a Capture, c.e is never called, so no other value gets replaced.
  val captureRender = c.c() as? SelfieState.Capture ?: return
  c.e(captureRender.copy(flashState = SelfieState.FlashState.ReadyToCapture))
}
