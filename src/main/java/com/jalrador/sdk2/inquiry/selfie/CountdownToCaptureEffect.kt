/*
 * Ticks the automatic countdown once: after one second it builds a transform with workflow.f and
 * hands it to c().d; the transform acts only while the state is still CountdownToCapture.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.f
import com.squareup.workflow1.h_2
import kotlinx.coroutines.delay

internal suspend fun h_2.a_2.countdownToCaptureEffect(
  workflow: SelfieWorkflow,
  renderState: SelfieState.CountdownToCapture,
  renderProps: SelfieWorkflow.RenderProps
) {
  delay(1000)

  c().d(
    workflow.f(transform = { c ->
      val captureRender = c.c() as? SelfieState.CountdownToCapture ?: return@f

      if (captureRender.countDown > 1) {
        // Above 1 the count drops by one, so 3 becomes 2, keeping the same error.
        c.e(
          captureRender.copy(
            countDown = captureRender.countDown - 1,
            selfieError = captureRender.selfieError
          )
        )
      } else {
        // At 1 the countdown ends in Capture; poseScore, brightnessInfo, cameraFacingMode and
        // isCapturing come from renderState, the value passed in when this effect began.
        c.e(
          SelfieState.Capture(
            selfieError = captureRender.selfieError,
            startSelfieTimestamp = renderState.startSelfieTimestamp,
            poseConfigs = renderProps.poseConfigs(),
            state = c.renderState(isCapturing = false),
            cameraProperties = captureRender.cameraProperties,
            selfies = captureRender.selfies,
            startCaptureTimestamp = captureRender.startCaptureTimestamp,
            poseScore = renderState.poseScore,
            brightnessInfo = renderState.brightnessInfo,
            cameraFacingMode = renderState.cameraFacingMode,
            isCapturing = renderState.isCapturing
          )
        )
      }
    })
  )
}
