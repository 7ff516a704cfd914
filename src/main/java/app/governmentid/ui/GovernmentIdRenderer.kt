/*
 * Builds the camera screens for two steps of a government ID capture flow: the countdown before
 * capture and the wait for autocapture. It turns camera, frame-analysis, hint and WebRTC results
 * into workflow state changes or outputs. Each render method declares its workers through
 * runningWorker, gathers screen inputs from props, state and the video helper, and passes
 * callbacks that send actions through the render context's actionSink. Those actions move the
 * state among WaitForAutocapture, CountdownToCapture, ReviewCapturedImage and ShowInstructions.
 * Most re-read the current state first and do nothing when it has moved on. The companion
 * functions make the state updates and borrow the instance's application context and WebRTC
 * factory through a renderer argument.
 */
package app.governmentid.ui

import android.content.Context
import com.squareup.workflow1.Sink
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import com.squareup.workflow1.ui.modal.AlertScreen
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.CameraXController
import com.jalrador.sdk2.camera.camera2.CameraDirection
import com.jalrador.sdk2.camera.camera2.e_2
import com.jalrador.sdk2.camera.camera2.k_2
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.governmentid.CaptureConfig
import com.jalrador.sdk2.inquiry.governmentid.Frame
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdAnalyzeWorker
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.IdPart
import com.jalrador.sdk2.inquiry.governmentid.Screen
import com.jalrador.sdk2.inquiry.governmentid.a0_2
import com.jalrador.sdk2.inquiry.governmentid.live_hint.GovernmentIdHintWorker
import com.jalrador.sdk2.inquiry.governmentid.live_hint.Hint
import com.jalrador.sdk2.inquiry.governmentid.n1_2
import com.jalrador.sdk2.inquiry.governmentid.o_2
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState
import com.jalrador.sdk2.inquiry.governmentid.video_capture.j_2
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager
import com.jalrador.sdk2.inquiry.webrtc.networking.WebRtcWorker
import governmentid.R
import webrtc.WebRtcManager

/**
 * Stateless between renders: every value it needs comes from the props, state and helper passed to
 * each call, plus the injected factories, the application context and navigationStateManager.
 */
class GovernmentIdRenderer(
  private val applicationContext: Context,
  private val permissionRequestWorkflow: PermissionRequestWorkflow,
  private val governmentIdAnalyzeWorkerFactory: GovernmentIdAnalyzeWorker.a_2,
  private val governmentIdHintWorkerFactory: GovernmentIdHintWorker.b,
  private val webRtcWorkerFactory: WebRtcWorker.a_2,
  private val cameraXControllerFactory: CameraXController.a_2,
  private val camera2ManagerFactoryFactory: e_2.a_2,
  private val navigationStateManager: NavigationStateManager,
) {

  /**
   * Renders the countdown step. Manual capture is fixed to Disabled and isCountingDown is true. A
   * finished capture goes through onAbsolutePathsCaptured and a camera failure drops back to
   * WaitForAutocapture through onCaptureError.
   */
  fun renderCaptureScreen(
    renderProps: GovernmentIdWorkflow.a_2,
    renderState: GovernmentIdState.CountdownToCapture,
    context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
    videoCaptureHelper: j_2,
    sink: Sink<GovernmentIdWorkflow.b>
  ): Any {
    // The overlay config is derived from the capture config r() and the value from h().a(). It
    // supplies both the frame overlay and the analysis frames below.
    val frameOverlayConfig = o_2.d(renderState.r(), renderState.h().a())
    // The hint worker keeps running only while renders keep declaring it, so it stops once the
    // state leaves CountdownToCapture. Each hint it emits becomes an action that copies the hint
    // into the countdown state.
    context.runningWorker(
        governmentIdHintWorkerFactory.a(renderState.h().a()),
    ) {
      showHintAction(it)
    }

    // Built with the same n1_2.G call the autocapture screen uses, so both steps get their content
    // the same way.
    val captureContent = n1_2.G(renderProps.t(), renderState.h().a(),
        o_2.b(renderState.r()),
        renderState.f())
    val captureSubtitle = renderProps.t().n()
    val side = renderState.h().a()
    val manualCaptureState = Screen.CameraScreen.ManualCapture.Disabled
    val captureFrameOverlay = frameOverlayConfig.c()
    val idClass = o_2.a(renderState.r())
    val navigationState = navigationStateManager.b()
    val analysisFrames = frameOverlayConfig
        .a()
        .a()
        .a()
    val analysisFrameInterval = renderState.k()
    // Keeps the warning one second shorter than the props value, e.g. m() = 5 gives 4; a value of
    // 0 gives -1.
    val warningHideTimeoutSec = renderProps.m() - 1
    val onEvent = n1_2.y(context)
    // Read once here and passed to the screen as its videoCaptureMethod.
    val videoCaptureMethod = videoCaptureHelper.e(renderProps)
    val hintMessage = n1_2.M(renderProps.t(), renderState.t())
    // Called for its effect only; the returned value is not used in this render.
    videoCaptureHelper.b()

    // The screen from a0_2.g is passed through permissions a0_2.c before it is placed in the alert
    // container.
    val screen = com.jalrador.sdk2.inquiry.permissions.a0_2.c(
        a0_2.g(
            renderProps,
            captureContent,
            captureSubtitle,
            manualCaptureState,
            captureFrameOverlay,
            idClass,
            side,
            navigationState,
            onBack = { emitFinishOutput(sink) },
            onCancel = { restartVideoCapture(context, videoCaptureHelper) },
            isCountingDown = true,
            analysisFrames = analysisFrames,
            governmentIdState = renderState,
            analysisFrameInterval = analysisFrameInterval,
            cameraXControllerFactory = cameraXControllerFactory,
            camera2ManagerFactory = camera2ManagerFactoryFactory,
            onCaptureComplete = { paths, properties ->
              onAbsolutePathsCaptured(renderState,
                  this@GovernmentIdRenderer, renderProps, context, videoCaptureHelper, paths, properties)
            },
            onCameraFailure = {
              onCaptureError(context, renderState, renderProps,
                  videoCaptureHelper, it)
            },
            onEvent = onEvent,
            videoCaptureMethod = videoCaptureMethod,
            onRequestPermissionsClick = {
              requestPermissionsAction(this@GovernmentIdRenderer, context, renderProps, videoCaptureHelper)
            },
            warningHideTimeoutSec = warningHideTimeoutSec,
            hintMessage = hintMessage,
            extraContent = null,
        )
    )
    // No alerts are passed, so this step never shows the capture-error dialog that the autocapture
    // step can show.
    return AlertContainerScreen(screen)
  }

  /**
   * Renders the wait-for-autocapture step. It runs the frame analyzer and hint workers, may start
   * a timer that reveals manual capture, and may add an error alert. It then picks one of four
   * outer screens: two n1_2 wrappers, a WebRTC-starting path, or the plain screen.
   */
  fun renderAutocaptureScreen(
    renderProps: GovernmentIdWorkflow.a_2,
    renderState: GovernmentIdState.WaitForAutocapture,
    context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
    videoCaptureHelper: j_2,
    sink: Sink<GovernmentIdWorkflow.b>
  ): Any {
    // The same capture config feeds the overlay, the document class passed to the analyzer, the ID
    // class and the moveToCountdown transition.
    val captureConfig = renderState.t()
    val frameOverlayConfig = o_2.d(captureConfig, renderState.h().a())
    val documentClass = o_2.b(captureConfig)
    // Only an AutoClassifyConfig sets this flag, which changes the manual capture content built by
    // n1_2.L.
    val isAutoClassify = captureConfig is CaptureConfig.AutoClassifyConfig
    // Each analyzer result becomes an action: success moves to CountdownToCapture, an ENOSPC
    // failure emits a disk-space error output, and any other failure reveals manual capture if it
    // was Hidden.
    context.runningWorker(
        governmentIdAnalyzeWorkerFactory.a(
            renderState.h().a(),
            documentClass,
        ),
    ) {
      handleAnalyzeResult(renderState, captureConfig, it)
    }

    // Same hint worker factory as the countdown step, but the hint is written into the
    // WaitForAutocapture state instead.
    context.runningWorker(
        governmentIdHintWorkerFactory.a(
            renderState.h().a(),
        ),
    ) {
      hintAction(it)
    }

    val videoCaptureMethod = videoCaptureHelper.e(renderProps)
    // True when streaming is chosen but the helper's d() is false. The capture-timer block below
    // is skipped in that case, so no timer is declared.
    val isSendingWhileLoading = (
        videoCaptureMethod == VideoCaptureMethod.Stream &&
        !videoCaptureHelper.d()
    )
    // The timer is declared only when the overlay config's b().b() allows it; otherwise manual
    // capture stays in whatever state it already has.
    if (frameOverlayConfig.b().b() && !isSendingWhileLoading) {
      val displayManualCaptureAfterDurationMillis = frameOverlayConfig.b().a()
      // Worker.timer emits once after the delay. The key from frameOverlayConfig.e() keeps the
      // same timer running across renders instead of restarting it each time. coerceAtLeast(0L)
      // turns a negative delay such as -500 into 0, so the timer fires at once. With 8000 the
      // manual button is revealed after about eight seconds, but only if it is still Hidden.
      context.runningWorker(
          Worker.timer(displayManualCaptureAfterDurationMillis.coerceAtLeast(0L)),
          frameOverlayConfig.e(),
      ) {
        onManualCaptureToggle(renderState, it)
      }
    }

    // Filled with at most one alert and handed to AlertContainerScreen at the end.
    val alertScreens = mutableListOf<AlertScreen>()
    // A non-null x() adds an OK dialog with the capture error message. Tapping it sends an action
    // that sets returnedError to null on the current WaitForAutocapture state.
    if (renderState.x() != null) {
      alertScreens.add(
        AlertScreen(
          buttons = mapOf(
            AlertScreen.Button.POSITIVE to applicationContext.getString(android.R.string.ok)
          ),
          message = applicationContext.getString(R.string.capture_error_message),
          onEvent = { onAlertDismissed(context, it) },
        )
      )
    }

    val autocaptureContent = n1_2.G(
      renderProps.t(),
      renderState.h().a(),
      documentClass,
      renderState.f(),
    )

    // Unlike the autocapture content, this one also receives isAutoClassify.
    val manualCaptureContent = n1_2.L(
      renderProps.t(),
      renderState.h().a(),
      documentClass,
      renderState.f(),
      isAutoClassify,
    )

    val side = renderState.h().a()
    // Unlike the countdown step, the manual capture state here comes from the state and can be
    // changed by the timer, the analyzer, a camera failure or a click.
    val manualCaptureState = renderState.z()
    val captureFrameOverlay = frameOverlayConfig.c()
    val idClass = o_2.a(captureConfig)
    val navigationState = navigationStateManager.b()
    val analysisFrames = frameOverlayConfig
        .a()
        .a()
        .a()
    val analysisFrameInterval = renderState.k()
    val onEvent = n1_2.y(context)
    val captureVideoMethod = videoCaptureHelper.e(renderProps)
    val hintMessage = n1_2.M(renderProps.t(), renderState.y())
    val captureGuide = n1_2.H(renderProps, renderState.h().a())
    // Called for its effect only. The third screen branch calls b() again and keeps that result as
    // the WebRtcManager.
    videoCaptureHelper.b()

    // Manual images are wrapped as a MANUAL GovernmentIdImage and sent through
    // startAutocaptureCapture. A camera failure enables manual capture and records the error. A
    // manual-capture click sets manual capture to Disabled.
    val captureScreen = a0_2.g(
      renderProps,
      autocaptureContent,
      manualCaptureContent,
      manualCaptureState,
      captureFrameOverlay,
      idClass,
      side,
      navigationState,
      onManualCaptureImages = { paths, properties ->
        onManualImagesPicked(
          waitForAutocaptureState = renderState,
          captureConfig = captureConfig,
          renderer = this@GovernmentIdRenderer,
          renderProps = renderProps,
          context = context,
          videoCaptureHelper = videoCaptureHelper,
          absolutePaths = paths,
          cameraProperties = properties,
        )
      },
      onBack = { emitBackEventFromSink(sink) },
      onCancel = {
        restartVideoCapture(context, videoCaptureHelper)
      },
      isCountingDown = false,
      analysisFrames = analysisFrames,
      governmentIdState = renderState,
      analysisFrameInterval = analysisFrameInterval,
      cameraXControllerFactory = cameraXControllerFactory,
      camera2ManagerFactory = camera2ManagerFactoryFactory,
      onCameraFailure = {
          onCaptureFailed(context, it)
      },
      onEvent = onEvent,
      videoCaptureMethod = captureVideoMethod,
      onManualCaptureClick = {
          disableManualCaptureLater(context, renderState)
      },
      onRequestPermissionsClick = {
          requestPermissionsAction(this@GovernmentIdRenderer, context, renderProps, videoCaptureHelper)
      },
      hintMessage = hintMessage,
      captureGuide = captureGuide,
      extraContent = null,
    )

    // The branches are checked in order, so a true v() wins even when the WebRTC conditions also
    // hold. In that render the WebRTC worker is not declared and so does not run.
    val screen = if (renderState.v()) {
      n1_2.d0(
        captureScreen,
        applicationContext,
        context,
        renderProps,
        true,
        permissionRequestWorkflow,
      )
    } else if (renderState.u() &&
      videoCaptureHelper.c(renderProps) &&
      com.jalrador.sdk2.inquiry.shared.f_2.f(applicationContext) &&
      renderProps.v().b()
    ) {
      // Chosen only when u(), the helper's c(props), shared f_2.f on the application context and
      // the props' v().b() are all true.
      n1_2.Z(
        captureScreen,
        applicationContext,
        context,
        renderProps,
        true,
        permissionRequestWorkflow,
      )
    } else if (videoCaptureHelper.e(renderProps) == VideoCaptureMethod.Stream &&
      renderState.C() == WebRtcState.Disconnected
    ) {
      // The manager is fetched only on this branch and is captured by the WebRTC worker's event
      // handlers.
      val webRtcManager = videoCaptureHelper.b()
      // The worker is declared only while the state is Disconnected. Once handleWebRtcEvent sets
      // Connecting, later renders stop declaring it, and the Workflow runtime then stops it.
      startWebRtcWorker(renderProps, renderState, context, webRtcManager)
      com.jalrador.sdk2.inquiry.permissions.a0_2.c(captureScreen)
    } else {
      com.jalrador.sdk2.inquiry.permissions.a0_2.c(captureScreen)
    }

    // Includes the error alert when one was added above.
    return AlertContainerScreen(screen, alertScreens)
  }

  /**
   * Routes a finished image from either step, whether autocaptured or manual, to its next step. If
   * the helper's c(props) is true and o_2.c gives a non-null ID config, it goes to n1_2.S. If
   * instead props.s() is true with a non-null config, it goes to n1_2.S with false. Otherwise it
   * sends an action that moves to ReviewCapturedImage.
   */
  private fun startAutocaptureCapture(
    renderProps: GovernmentIdWorkflow.a_2,
    state: GovernmentIdState,
    context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
    captureConfig: CaptureConfig,
    videoCaptureHelper: j_2,
    cameraProperties: CameraProperties,
    govIdImage: GovernmentId.GovernmentIdImage
  ) {
    // A null result skips both n1_2.S paths, whatever the helper or props say.
    val idConfig = o_2.c(captureConfig)
    if (videoCaptureHelper.c(renderProps) && idConfig != null) {
      n1_2.S(
        state,
        context,
        renderProps,
        govIdImage,
        idConfig,
        videoCaptureHelper,
        cameraProperties,
      )
    } else if (renderProps.s() && idConfig != null) {
      n1_2.S(
        state,
        context,
        renderProps,
        govIdImage,
        idConfig,
        videoCaptureHelper,
        cameraProperties,
        false,
      )
    } else {
      // Only a SideIdPart can be rebuilt into a WaitForAutocapture. For any other part the image
      // is dropped and the state is left as it is.
      val sidePart =
        (state.h() as? IdPart.SideIdPart) ?: return
      // Built ahead of time and stored inside ReviewCapturedImage. It starts Disconnected, and its
      // onAutocaptureTriggered refreshes the WebRTC state from the helper.
      val autocaptureState = GovernmentIdState.WaitForAutocapture(
        sidePart,
        state.n(),
        captureConfig,
        n1_2.K(renderProps, sidePart.a()),
        state.m(),
        state.k(),
        state.e(),
        WebRtcState.Disconnected,
        renderProps.v().d(),
        hintSdkSessionData = state.f(),
        onAutocaptureTriggered = {
          onManualImagesPickedCallback(context, videoCaptureHelper)
        },
      )
      // Sent as a separate action because this runs from a UI callback, outside any action's
      // Updater.
      context.actionSink.send(action {
        applyCapturedImageReview(
          state = state,
          captureConfig = captureConfig,
          govIdImage = govIdImage,
          autocaptureState = autocaptureState,
          cameraProperties = cameraProperties,
          c = this,
        )
      })
    }
  }

  /**
   * Declares the WebRTC worker for the stream. A b_2 event starts configuring and connecting the
   * manager. An a_2 event returns to instructions unless a connection is already in progress.
   */
  private fun startWebRtcWorker(
    renderProps: GovernmentIdWorkflow.a_2,
    state: GovernmentIdState.WaitForAutocapture,
    context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
    webRtcManager: WebRtcManager?
  ) {
    // The worker's identity comes from the props' v().d(), and it keeps running only while renders
    // keep declaring it.
    context.runningWorker(
        webRtcWorkerFactory.a(renderProps.v().d()),
    ) { event ->
      val cameraController =
          com.jalrador.sdk2.camera.camera2.h_2.b(applicationContext, CameraDirection.FRONT)

      // Only the b_2 branch calls handleWebRtcEvent, so the b_2 cast inside it holds. The a_2
      // branch goes to onAutocaptureCheck.
      when (event) {
        is WebRtcWorker.b.b_2 ->
            action {
              handleWebRtcEvent(
                  webRtcManager,
                  this@GovernmentIdRenderer,
                  cameraController,
                  event,
                  state,
                  renderProps,
                  context,
                  this)
            }
        is WebRtcWorker.b.a_2 ->
            action { onAutocaptureCheck(webRtcManager, context, this) }
      }
    }
  }

  companion object {
    /**
     * Applied when neither n1_2.S path is taken. It replaces the current state with
     * ReviewCapturedImage, taking the part from the passed state and n(), m(), k() and f() from
     * the current state.
     */
    private fun applyCapturedImageReview(
      state: GovernmentIdState,
      captureConfig: CaptureConfig,
      govIdImage: GovernmentId.GovernmentIdImage,
      autocaptureState: GovernmentIdState.WaitForAutocapture,
      cameraProperties: CameraProperties,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      // Reads the part from the passed state, not c.state; a non-side part leaves the state
      // unchanged.
      val side = (state.h() as? IdPart.SideIdPart) ?: return
      c.state =
          GovernmentIdState.ReviewCapturedImage(
              side,
              c.state.n(),
              captureConfig,
              govIdImage,
              c.state.m(),
              c.state.k(),
              autocaptureState,
              cameraProperties,
              hintSdkSessionData = c.state.f(),
          )
    }

    private fun applyHintToAutocapture(
      hint: Hint,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      // A hint that arrives after the state has left WaitForAutocapture is ignored.
      val autocapture =
        c.state as? GovernmentIdState.WaitForAutocapture ?: return
      c.state = autocapture.s(hint = hint)
    }

    /**
     * Handles a camera failure during the countdown. It returns to WaitForAutocapture and keeps
     * the error so the render shows the capture-error alert when x() reports it.
     */
    private fun applyCaptureErrorToWaitState(
      captureState: GovernmentIdState.CountdownToCapture,
      renderProps: GovernmentIdWorkflow.a_2,
      error: Throwable,
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      videoCaptureHelper: j_2,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      // If the countdown has already ended, the failure is ignored.
      val state = c.state as? GovernmentIdState.CountdownToCapture ?: return
      // The part, n() and capture config come from the state captured at render time, while m(),
      // k() and f() come from the current state. The WebRTC state is reset to Disconnected.
      c.state =
          GovernmentIdState.WaitForAutocapture(
              captureState.h(),
              captureState.n(),
              captureState.r(),
              n1_2.K(c.props, captureState.h().a()),
              state.m(),
              state.k(),
              n1_2.w(c, false),
              WebRtcState.Disconnected,
              renderProps.v().d(),
              error,
              hintSdkSessionData = state.f(),
              onAutocaptureTriggered = {
                retryAutocaptureAfterError(context, videoCaptureHelper)
              }
          )
    }

    /**
     * Sets the WebRTC state to Connected when the helper's d() is true, otherwise to Disconnected;
     * any other state is left alone.
     */
    private fun updateWebRtcState(
      videoCaptureHelper: j_2,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      (c.state as? GovernmentIdState.WaitForAutocapture)?.let {
        c.state = it.s(webRtcState = if (videoCaptureHelper.d()) WebRtcState.Connected else WebRtcState.Disconnected)
      }
    }

    /**
     * Forwards to n1_2.P with the helper's c(props) result, so the same props decide both this and
     * the screen choice in startAutocaptureCapture.
     */
    private fun requestPermissionsAction(
      renderer: GovernmentIdRenderer,
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      renderProps: GovernmentIdWorkflow.a_2,
      videoCaptureHelper: j_2,
    ) {
      n1_2.P(
          renderer.applicationContext,
          context,
          renderProps,
          videoCaptureHelper.c(renderProps),
      )
    }

    /**
     * Disconnects the manager if there is one and leaves capture for ShowInstructions, carrying
     * only f() into the new state.
     */
    private fun clearInstructionsAndDismiss(
      webRtcManager: WebRtcManager?,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      webRtcManager?.disconnect()
      c.state = GovernmentIdState.ShowInstructions(hintSdkSessionData = c.state.f())
    }

    /**
     * Runs for the worker's a_2 event. Only while the state is WaitForAutocapture and not
     * Connecting does it queue a second action that disconnects and shows instructions.
     */
    private fun onAutocaptureCheck(
      webRtcManager: WebRtcManager?,
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      val autocaptureState =
        c.state as? GovernmentIdState.WaitForAutocapture
        ?: return
      // While Connecting, the event is ignored, so an in-progress connection is not torn down.
      if (autocaptureState.C() != WebRtcState.Connecting) {
        context.actionSink.send(action {
          clearInstructionsAndDismiss(webRtcManager, this)
        })
      }
    }

    /**
     * Applied when the analyzer returns an image. It moves to CountdownToCapture with that image
     * and the capture config.
     */
    private fun moveToCountdown(
      waitForAutocaptureState: GovernmentIdState.WaitForAutocapture,
      captureConfig: CaptureConfig,
      govIdImage: GovernmentId.GovernmentIdImage,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      // If the state has already changed, for example after a manual capture, the analyzer result
      // is dropped.
      val currentState =
        c.state as? GovernmentIdState.WaitForAutocapture ?: return
      // The part comes from the render-time state. m(), k(), f() and y() come from the current
      // state.
      c.state =
          GovernmentIdState.CountdownToCapture(
              waitForAutocaptureState.h(),
              c.state.n(),
              captureConfig,
              govIdImage,
              currentState.m(),
              currentState.k(),
              n1_2.w(c, false),
              currentState.f(),
              currentState.y()
          )
    }

    /**
     * Returns an action for the countdown step's hint worker.
     */
    private fun showHintAction(hint: Hint): WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b> =
        action { applyCountdownHint(hint, this) }

    private fun applyCountdownHint(
      hint: Hint,
      actionContext: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      // Hints arriving after the countdown ends are ignored.
      val countdownState = actionContext.state as? GovernmentIdState.CountdownToCapture ?: return
      actionContext.state = countdownState.q(hint = hint)
    }

    /**
     * Used as the cancel callback on both steps; it hands the context and helper to n1_2.N.
     */
    private fun restartVideoCapture(
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      videoCaptureHelper: j_2,
    ) {
      n1_2.N(
          context,
          videoCaptureHelper,
      )
    }

    /**
     * The countdown step's back callback; it sends the b_2 output directly to the parent's sink.
     */
    private fun emitFinishOutput(sink: Sink<GovernmentIdWorkflow.b>) {
      sink.send(GovernmentIdWorkflow.b.b_2)
    }

    /**
     * The click only queues the change, so manual capture becomes Disabled when the action runs.
     */
    private fun disableManualCaptureLater(
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      autocaptureState: GovernmentIdState.WaitForAutocapture,
    ) {
      context.actionSink.send(action {
        disableManualCapture(autocaptureState, this)
      })
    }

    /**
     * Writes over the current state, not the render-time snapshot passed in, so other fields
     * changed since that render are kept.
     */
    private fun disableManualCapture(
      waitForAutocaptureState: GovernmentIdState.WaitForAutocapture,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      val current = c.state as? GovernmentIdState.WaitForAutocapture ?: return
      c.state = current.s(manualCaptureState = Screen.CameraScreen.ManualCapture.Disabled)
    }

    /**
     * Re-enables manual capture and records the error, which makes the next render show the error
     * alert.
     */
    private fun onCaptureFailed(
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      error: Throwable
    ) {
      context.actionSink.send(action {
        (state as? GovernmentIdState.WaitForAutocapture)?.let {
          state = it.s(
            manualCaptureState = Screen.CameraScreen.ManualCapture.Enabled,
            returnedError = error,
          )
        }
      })
    }

    /**
     * The autocapture step's back callback; it sends the same b_2 output as emitFinishOutput.
     */
    private fun emitBackEventFromSink(sink: Sink<GovernmentIdWorkflow.b>) {
      sink.send(GovernmentIdWorkflow.b.b_2)
    }

    /**
     * Set as onAutocaptureTriggered on the WaitForAutocapture built after a countdown failure.
     */
    private fun retryAutocaptureAfterError(
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      videoCaptureHelper: j_2
    ) {
      context.actionSink.send(action { updateWebRtcState(videoCaptureHelper, this) })
    }

    /**
     * Wraps each picked path in a Frame, in order, and marks the image as MANUAL. Two paths give a
     * two-frame image, and an empty list gives an image with no frames.
     */
    private fun onManualImagesPicked(
      waitForAutocaptureState: GovernmentIdState.WaitForAutocapture,
      captureConfig: CaptureConfig,
      renderer: GovernmentIdRenderer,
      renderProps: GovernmentIdWorkflow.a_2,
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      videoCaptureHelper: j_2,
      absolutePaths: List<String>,
      cameraProperties: CameraProperties
    ) {
      val frames = absolutePaths.map { Frame(it) }
      // The document class comes from the captureConfig argument, while startAutocaptureCapture
      // below receives the state's own t().
      val govIdImage = GovernmentId.GovernmentIdImage(
          frames,
          n1_2.Y(waitForAutocaptureState.h().a()),
          o_2.b(captureConfig),
          GovernmentId.CaptureMethod.MANUAL,
          null,
      )
      renderer.startAutocaptureCapture(
          renderProps = renderProps,
          state = waitForAutocaptureState,
          context = context,
          captureConfig = waitForAutocaptureState.t(),
          videoCaptureHelper = videoCaptureHelper,
          cameraProperties = cameraProperties,
          govIdImage = govIdImage
      )
    }

    /**
     * Set as onAutocaptureTriggered on the WaitForAutocapture stored in ReviewCapturedImage; it
     * refreshes the WebRTC state from the helper.
     */
    private fun onManualImagesPickedCallback(
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      videoCaptureHelper: j_2
    ) {
      context.actionSink.send(action {
        applyWebRtcStateUpdate(videoCaptureHelper, this)
      })
    }

    /**
     * Clears returnedError on the current WaitForAutocapture for any alert event; other states are
     * left unchanged.
     */
    private fun onAlertDismissed(
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      it: AlertScreen.Event
    ) {
      context.actionSink.send(action {
        val current = state
        if (current is GovernmentIdState.WaitForAutocapture) {
          state = current.s(
            returnedError = null,
          )
        }
      })
    }

    /**
     * A null exception message does not match ENOSPC and falls to the manual-capture branch.
     */
    private fun handleAnalyzeResult(
      waitForAutocaptureState: GovernmentIdState.WaitForAutocapture,
      captureConfig: CaptureConfig,
      it: Result<GovernmentId.GovernmentIdImage>
    ): WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b> = it.fold({ govIdImage ->
      action {
        moveToCountdown(
          waitForAutocaptureState = waitForAutocaptureState,
          captureConfig = captureConfig,
          govIdImage = govIdImage,
          c = this,
        )
      }
    }, { error ->
      when {
        // ENOSPC: the device ran out of storage while saving the frames.
        error.message?.contains("ENOSPC") == true -> action {
          emitNoDiskSpaceError(this)
        }

        else -> action {
          enableManualCaptureIfHidden(waitForAutocaptureState, this)
        }
      }
    })

    /**
     * Queued from the camera failure callback so the state change happens inside an action.
     */
    private fun onCaptureError(
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      captureState: GovernmentIdState.CountdownToCapture,
      renderProps: GovernmentIdWorkflow.a_2,
      videoCaptureHelper: j_2,
      error: Throwable
    ) {
      context.actionSink.send(action {
        applyCaptureErrorToWaitState(
            captureState = captureState,
            renderProps = renderProps,
            error = error,
            context = context,
            videoCaptureHelper = videoCaptureHelper,
            c = this
        )
      })
    }

    /**
     * Adds the frames just captured after the frames already held by the countdown image. For
     * example, one earlier frame at p1 plus new paths p2 and p3 gives frames p1, p2 and p3 in that
     * order, which u().b turns into the image passed on.
     */
    private fun onAbsolutePathsCaptured(
      captureState: GovernmentIdState.CountdownToCapture,
      renderer: GovernmentIdRenderer,
      renderProps: GovernmentIdWorkflow.a_2,
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      videoCaptureHelper: j_2,
      absolutePaths: List<String>,
      cameraProperties: CameraProperties
    ) {
      val fullFrames = captureState.u().f2().map { it.a() } + absolutePaths
      val captureConfig = captureState.r()
      val govIdImage = captureState.u().b(
        fullFrames.map { Frame(it) }
      )
      renderer.startAutocaptureCapture(
        renderProps = renderProps,
        state = captureState,
        context = context,
        captureConfig = captureConfig,
        videoCaptureHelper = videoCaptureHelper,
        cameraProperties = cameraProperties,
        govIdImage = govIdImage,
      )
    }

    /**
     * Same logic as updateWebRtcState: the helper's d() decides between Connected and
     * Disconnected, and other states are left unchanged.
     */
    private fun applyWebRtcStateUpdate(
      videoCaptureHelper: j_2,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      (c.state as? GovernmentIdState.WaitForAutocapture)?.let {
        c.state = it.s(
          webRtcState = if (videoCaptureHelper.d()) WebRtcState.Connected else WebRtcState.Disconnected
        )
      }
    }

    /**
     * Emits the disk-space error to the parent without changing the state.
     */
    private fun emitNoDiskSpaceError(
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      c.setOutput(GovernmentIdWorkflow.b.c_2(InternalErrorInfo.NoDiskSpaceErrorInfo()))
    }

    /**
     * Compares and copies the render-time snapshot passed in, not c.state. An Enabled or Disabled
     * value is never changed here.
     */
    private fun enableManualCaptureIfHidden(
      waitForAutocaptureState: GovernmentIdState.WaitForAutocapture,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater,
    ) {
      if (waitForAutocaptureState.z() == Screen.CameraScreen.ManualCapture.Hidden) {
        c.state = waitForAutocaptureState.s(manualCaptureState = Screen.CameraScreen.ManualCapture.Enabled)
      }
    }

    /**
     * The Unit from the timer carries no data; only the snapshot is used.
     */
    private fun onManualCaptureToggle(
      waitForAutocaptureState: GovernmentIdState.WaitForAutocapture,
      unit: Unit
    ): WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b> = action {
        enableManualCaptureIfHidden(waitForAutocaptureState, this)
      }

    /**
     * The connect failure callback runs outside an action, so it queues one to disconnect and show
     * instructions.
     */
    private fun onWebRtcConnectionFailed(
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      webRtcManager: WebRtcManager
    ) {
      context.actionSink.send(action { showInstructionsAction(webRtcManager, this) })
    }

    private fun showInstructionsAction(
      webRtcManager: WebRtcManager,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater
    ) {
      webRtcManager.disconnect()
      c.state = GovernmentIdState.ShowInstructions(hintSdkSessionData = c.state.f())
    }

    /**
     * Returns an action for the autocapture step's hint worker.
     */
    private fun hintAction(hint: Hint): WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b> =
        action { applyHintToAutocapture(hint, this) }

    /**
     * Starts the WebRTC connection for a b_2 event: it marks the state Connecting, configures and
     * initializes the manager, works out the frame size and calls connect with success and failure
     * callbacks.
     */
    private fun handleWebRtcEvent(
      webRtcManager: WebRtcManager?,
      renderer: GovernmentIdRenderer,
      cameraController: k_2?,
      eventAndRef: WebRtcWorker.b,
      state: GovernmentIdState.WaitForAutocapture,
      renderProps: GovernmentIdWorkflow.a_2,
      context: StatefulWorkflow<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b, *>.RenderContext,
      c: WorkflowAction<GovernmentIdWorkflow.a_2, GovernmentIdState, GovernmentIdWorkflow.b>.Updater) {

      val stateAutocapture = c.state as? GovernmentIdState.WaitForAutocapture
      // A second b_2 event arriving during an attempt is ignored, so connect is not called twice.
      if (stateAutocapture != null && stateAutocapture.C() == WebRtcState.Connecting) {
        return
      }
      if (stateAutocapture != null) {
        // Set before connecting, so the next render no longer declares the worker and the a_2
        // check stops tearing down.
        c.state = stateAutocapture.s(webRtcState = WebRtcState.Connecting)
      }

      webRtcManager?.configure(renderer.webRtcWorkerFactory.b())

      webRtcManager?.initialize(renderer.applicationContext)

      // Without a controller, or without the f() size, width and height fall back to 0.
      val captureWidth = cameraController?.b()?.f()?.width ?: 0
      val captureHeight = cameraController?.b()?.f()?.height ?: 0
      // A sensor rotated by a quarter turn delivers frames with width and height swapped.
      val (resultWidth, resultHeight) =
          if (cameraController?.b()?.e() == 90 ||
              cameraController?.b()?.e() == 270) {
            // For example, a 1920 by 1080 size with e() at 90 or 270 is sent as width 1080 and
            // height 1920.
            captureHeight to captureWidth
          } else {
            captureWidth to captureHeight
          }
      if (webRtcManager != null) {
        // Holds because startWebRtcWorker calls this only from its b_2 branch.
        val connected = eventAndRef as WebRtcWorker.b.b_2
        // The three values of the b_2 event's a() go first, then state.B(), the swapped size and
        // the props' v().b().
        webRtcManager.connect(
            connected.a().c(),
            connected.a().a(),
            connected.a().b(),
            state.B(),
            resultWidth,
            resultHeight,
            renderProps.v().b(),
            {
              // On success it calls the A() callback of the render-time state, not of the current
              // one.
              state.A().invoke()
            },
            { onWebRtcConnectionFailed(context, webRtcManager) }
        )
      }
    }
  }
}
