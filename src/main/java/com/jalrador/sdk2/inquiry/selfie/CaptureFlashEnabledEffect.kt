package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.f
import com.squareup.workflow1.h_2
import com.squareup.workflow1.l_2
import kotlinx.coroutines.delay

internal suspend fun h_2.a_2.captureFlashEnabledEffect(workflow: SelfieWorkflow) {
  // Waits 3000 ms, three times the ready effect's delay, before switching the flash to Enabled.
  delay(3000)

  c().d(workflow.f(transform = ::setFlashEnabled))
}

private fun setFlashEnabled(c: l_2.c_2) {
  val captureRender = c.c() as? SelfieState.Capture ?: return
  c.e(captureRender.copy(flashState = SelfieState.FlashState.Enabled))
}
