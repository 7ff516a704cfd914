/*
 * Builds the screen for the selfie step by picking between two screen models based on the design
 * version in the render props. Under V0, createScreen passes its arguments straight into
 * OldCameraScreen. Under V1, it works out the title and pose hint from the pose and mode, converts
 * the old mode with toCameraScreenMode, and builds a CameraScreen. That screen's callbacks send
 * actions back through the workflow's render context, either to restart the camera or to record a
 * flag on the current state. The two private pose helpers turn a pose into its localized title or
 * hint.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.CameraXController
import com.jalrador.sdk2.camera.camera2.CameraController
import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.Screen.CameraScreen
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.Screen.OldCameraScreen
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState
import features.CameraFeatureToggles

/**
 * The when on designVersion is used as an expression and has no else branch, so V0 and V1 cover
 * every DesignVersion. Only the V1 branch reads context, pose, buttonText, showHandsOff,
 * poseScore, brightnessInfo, facingMode, showOverlay, showFaceGuide, isPoseConfirmed and
 * showTimer.
 */
internal fun createScreen(
    renderProps: SelfieWorkflow.RenderProps,
    context: StatefulWorkflow<SelfieWorkflow.RenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    pose: Selfie.Pose?,
    title: String?,
    subtitle: String? = null,
    buttonText: String?,
    showHandsOff: Boolean,
    mode: SelfieWorkflow.Screen.OldCameraScreen.Mode,
    assetOverrides: OldCameraScreen.AssetOverrides,
    showLabels: Boolean,
    navigationState: NavigationState,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onCameraError: (Throwable) -> Unit,
    onPermissionChanged: () -> Unit,
    videoCaptureMethod: VideoCaptureMethod,
    cameraFeatureToggles: CameraFeatureToggles?,
    allowPermissionRequests: Boolean,
    cameraXControllerFactory: CameraXController.Companion,
    camera2ManagerFactoryFactory: CameraController.Factory,
    poseScore: Float,
    brightnessInfo: SelfieBrightnessInfo?,
    facingMode: CameraProperties.FacingMode,
    showOverlay: Boolean,
    showFaceGuide: Boolean = false,
    isPoseConfirmed: Boolean = false,
    useFrontCamera: Boolean = false,
    showTimer: Boolean = true,
): SelfieWorkflow.Screen = when (renderProps.designVersion) {
    // The caller's title, subtitle, mode and asset overrides reach OldCameraScreen unchanged; no
    // pose-based text is derived on this path.
    DesignVersion.V0 -> OldCameraScreen(
        title = title,
        subtitle = subtitle,
        mode = mode,
        stepStyle = renderProps.stepStyle,
        assetOverrides = assetOverrides,
        showLabels = showLabels,
        navigationState = navigationState,
        onBack = onBack,
        onCancel = onCancel,
        onCameraError = onCameraError,
        onPermissionChanged = onPermissionChanged,
        videoCaptureMethod = videoCaptureMethod,
        cameraFeatureToggles = cameraFeatureToggles,
        allowPermissionRequests = allowPermissionRequests,
        cameraXControllerFactory = cameraXControllerFactory,
        camera2ManagerFactory = camera2ManagerFactoryFactory,
        useFrontCamera = useFrontCamera,
    )
    // In V1 the caller's title stays the screen title, the pose-derived title fills the subtitle
    // slot and the pose hint fills poseHint. For example, mode Preview with pose Left gives
    // subtitle = leftTitle and poseHint = leftHint.
    DesignVersion.V1 -> {
        val finalTitle: String?
        val finalSubtitle: String?
        when (mode) {
            is OldCameraScreen.Mode.Permission,
            is OldCameraScreen.Mode.Ready,
            -> {
                // Permission and Ready always show the generic default title, whatever the pose.
                // The hint still follows the pose, so with pose Right and mode Ready the subtitle
                // is defaultPoseTitle and the hint is rightHint.
                finalTitle = renderProps.selfieStrings.defaultPoseTitle
                finalSubtitle = getPoseHintText(renderProps, pose)
            }
            else -> {
                // In every other mode the title follows the pose, so a null pose leaves both
                // subtitle and poseHint null.
                finalTitle = getPoseTitle(renderProps, pose)
                finalSubtitle = getPoseHintText(renderProps, pose)
            }
        }
        // The hands-off text is only looked up when showHandsOff is true. The same flag is also
        // passed to the screen on its own.
        val finalHandsOffText: String? = if (showHandsOff) {
            renderProps.selfieStrings.handsOffText
        } else {
            null
        }
        // The footer text comes from the strings as-is, with no dependence on pose or mode.
        val footerText = renderProps.selfieStrings.footerText

        CameraScreen(
            title = title,
            subtitle = finalTitle,
            poseHint = finalSubtitle,
            handsOffText = finalHandsOffText,
            footerText = footerText,
            buttonText = buttonText,
            showHandsOff = showHandsOff,
            mode = toCameraScreenMode(mode),
            stepStyle = renderProps.stepStyle,
            showLabels = showLabels,
            navigationState = navigationState,
            onBack = onBack,
            onCancel = onCancel,
            onCameraError = onCameraError,
            onPermissionChanged = onPermissionChanged,
            videoCaptureMethod = videoCaptureMethod,
            cameraFeatureToggles = cameraFeatureToggles,
            allowPermissionRequests = allowPermissionRequests,
            cameraXControllerFactory = cameraXControllerFactory,
            camera2ManagerFactory = camera2ManagerFactoryFactory,
            onFacingModeChanged = { newFacingMode ->
                context.actionSink.send(
                    action {
                        // A facing-mode change replaces whatever the current state is with
                        // RestartCamera carrying the new facing mode. waitForVideoReceiverOutput
                        // is taken from stateWithFlag applied to this action's context with false.
                        state = SelfieState.RestartCamera(
                            waitForVideoReceiverOutput = stateWithFlag(this, false),
                            facingMode = newFacingMode
                        )
                    }
                )
            },
            poseScore = poseScore,
            brightnessInfo = brightnessInfo,
            facingMode = facingMode,
            showOverlay = showOverlay,
            showFaceGuide = showFaceGuide,
            sendDEvent = {
                context.actionSink.send(
                    action {
                        // Only states with a running camera carry the flag; others stay unchanged.
                        val currentState = state
                        // The inner when is assigned to state and has no else branch, so its eight
                        // branches cover every CameraActiveState subtype. Adding a subtype means
                        // adding a copy branch here. The value passed to sendDEvent is stored as
                        // dEventSent.
                        if (currentState is CameraActiveState) {
                            state = when (currentState) {
                                is SelfieState.WaitForCameraFeed -> currentState.copy(dEventSent = it)
                                is SelfieState.StartCapture -> currentState.copy(dEventSent = it)
                                is SelfieState.CountdownToCapture -> currentState.copy(dEventSent = it)
                                is SelfieState.CountdownToManualCapture -> currentState.copy(dEventSent = it)
                                is SelfieState.StartCaptureFaceDetected -> currentState.copy(dEventSent = it)
                                is SelfieState.Capture -> currentState.copy(dEventSent = it)
                                is SelfieState.WaitForWebRtcSetup -> currentState.copy(dEventSent = it)
                                is SelfieState.ShowPoseHint -> currentState.copy(dEventSent = it)
                            }
                        }
                    }
                )
            },
            pose = pose,
            isPoseConfirmed = isPoseConfirmed,
            useFrontCamera = useFrontCamera,
            showTimer = showTimer
        )
    }

}

/**
 * Maps each of the three poses to its matching hint string. A null pose gives null, so the screen
 * gets no hint text.
 */
private fun getPoseHintText(
    renderProps: SelfieWorkflow.RenderProps,
    pose: Selfie.Pose?
): String? = when (pose) {
    Selfie.Pose.Left -> renderProps.selfieStrings.leftHint
    Selfie.Pose.Right -> renderProps.selfieStrings.rightHint
    Selfie.Pose.Center -> renderProps.selfieStrings.centerHint
    null -> null
}

/**
 * Same mapping as the hint helper, but for titles. A null pose gives a null title, which in V1
 * becomes a null subtitle.
 */
private fun getPoseTitle(
    renderProps: SelfieWorkflow.RenderProps,
    pose: Selfie.Pose?
): String? = when (pose) {
    Selfie.Pose.Left -> renderProps.selfieStrings.leftTitle
    Selfie.Pose.Right -> renderProps.selfieStrings.rightTitle
    Selfie.Pose.Center -> renderProps.selfieStrings.centerTitle
    null -> null
}

/**
 * Converts each old mode into the CameraScreen mode of the same name, one to one. Assets go
 * through toCameraAssets and every other field is copied across. The when has no else branch, so a
 * new old-mode subtype needs a branch here. Capture is built with positional arguments, so their
 * order has to match that constructor's parameter order.
 */
private fun toCameraScreenMode(mode: OldCameraScreen.Mode): CameraScreen.Mode =
    when (mode) {
        is OldCameraScreen.Mode.Preview -> CameraScreen.Mode.Preview(assets = toCameraAssets(mode.assets))
        is OldCameraScreen.Mode.Countdown -> CameraScreen.Mode.Countdown(
            assets = toCameraAssets(mode.assets),
            countdownSeconds = mode.countdownSeconds,
            showHint = mode.showHint,
            hint = mode.hint,
            timeoutMillis = mode.timeoutMillis,
        )
        is OldCameraScreen.Mode.Capture ->
            CameraScreen.Mode.Capture(
                toCameraAssets(mode.assets),
                mode.title,
                mode.subtitle,
                mode.flashEnabled
            )
        is OldCameraScreen.Mode.Review -> CameraScreen.Mode.Review(
            assets = toCameraAssets(mode.assets),
            photoPath = mode.photoPath,
            isConfirmed = mode.isConfirmed,
            hint = mode.hint,
        )
        is OldCameraScreen.Mode.Loading -> CameraScreen.Mode.Loading(
            assets = toCameraAssets(mode.assets),
            message = mode.message
        )
        is OldCameraScreen.Mode.Error -> CameraScreen.Mode.Error(
            assets = toCameraAssets(mode.assets),
            errorText = mode.errorText
        )
        is OldCameraScreen.Mode.Permission -> CameraScreen.Mode.Permission(
            assets = toCameraAssets(mode.assets),
            permissionType = mode.permissionType
        )
        is OldCameraScreen.Mode.Instructions -> CameraScreen.Mode.Instructions(
            assets = toCameraAssets(mode.assets),
            stepText = mode.stepText,
            progress = mode.progress
        )
        is OldCameraScreen.Mode.Ready -> CameraScreen.Mode.Ready(
            assets = toCameraAssets(mode.assets),
            readyText = mode.readyText
        )
    }
