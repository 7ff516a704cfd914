/*
 * Renders the review step of government ID capture and drives auto-classification.
 * renderReviewImageState either flags the state as submitting for auto-classification or
 * relaunches ID capture, depending on the capture config. launchAutoClassify runs a classification
 * worker built from the render props. handleClassifyOutcome turns the worker's outcome into one
 * action: emit the captured ID, restart capture with a server-supplied config, or move to an
 * AutoClassificationError state. Every state update first checks that the current state is still a
 * ReviewImageState, and otherwise does nothing.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureHelper

fun renderReviewImageState(
    renderProps: GovernmentIdWorkflow.RenderProps,
    renderState: GovernmentIdState.ReviewImageState,
    context: StatefulWorkflow<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper
) {
    // The config type decides the path. Auto-classify configs only set the submitting flag through
    // the action sink. ID capture configs relaunch capture directly with the reviewed ID and the
    // current camera properties.
    when (val captureConfig = renderState.captureConfig) {
        is CaptureConfig.AutoClassifyConfig -> {
            context.runningSideEffect("mark_review_submitted") {
                context.actionSink.send(action { markReviewSubmitted() })
            }
        }

        is CaptureConfig.IdCaptureConfig -> {
            launchIdCapture(
                sdkStateWithLatestCapturedIdState = renderState,
                context = context,
                props = renderProps,
                idForReview = renderState.idForReview,
                captureConfig = captureConfig.id,
                videoCaptureHelper = videoCaptureHelper,
                cameraProperties = renderState.cameraProperties
            )
        }
    }
}

/**
 * Sets the submitting-for-auto-classification flag. If the state has already moved on from review,
 * the action is a no-op.
 */
private fun WorkflowAction<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater.markReviewSubmitted() {
    val review = this.state as? GovernmentIdState.ReviewImageState ?: return
    this.state = review.withSubmittingForAutoClassification(true)
}

fun launchAutoClassify(
    renderProps: GovernmentIdWorkflow.RenderProps,
    renderState: GovernmentIdState.ReviewImageState,
    context: StatefulWorkflow<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper,
    autoClassifyWorkerFactory: AutoClassifyWorker.AutoClassifyWorkerFactory
) {
    // The worker gets empty supplementary data and is limited to the country codes supported by
    // the props' country config.
    val autoClassifyWorker = autoClassifyWorkerFactory.create(
        apiService = renderProps.apiService,
        logger = renderProps.logger,
        eventsJsonObject = renderProps.eventsJsonObject,
        locale = renderProps.locale,
        idForReview = renderState.idForReview,
        supplementaryData = AutoClassifyWorker.SupplementaryData(),
        templateMetadata = renderProps.templateMetadata,
        supportedCountryCodes = renderProps.countryConfig.supportedCountryCodes()
    )

    // runningWorker keeps the worker running across render passes for as long as this call keeps
    // being made during render. Each outcome becomes a WorkflowAction applied to the current
    // state.
    context.runningWorker(autoClassifyWorker) { outcome ->
        handleClassifyOutcome(context, videoCaptureHelper, renderProps, renderState, outcome)
    }
}

/**
 * Maps each outcome to exactly one action. The when is used as an expression with no else branch,
 * so it must cover Success and every failure reason, and a new reason has to be handled here.
 */
private fun handleClassifyOutcome(
    context: StatefulWorkflow<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper,
    renderProps: GovernmentIdWorkflow.RenderProps,
    state: GovernmentIdState.ReviewImageState,
    outcome: AutoClassifyWorker.ClassifyOutcome
): WorkflowAction<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output> = when (outcome) {
    is AutoClassifyWorker.ClassifyOutcome.Success -> action { sendClassifiedId(context, outcome, videoCaptureHelper) }

    is AutoClassifyWorker.ClassifyOutcome.Failure -> when (val reason = outcome.reason) {
        is AutoClassifyWorker.ClassifyFailure.Retry -> action {
            startIdCapture(context, renderProps, state, reason, videoCaptureHelper)
        }
        is AutoClassifyWorker.ClassifyFailure.IdTypeRejected -> action {
            showIdTypeRejected(state, reason)
        }
        is AutoClassifyWorker.ClassifyFailure.UnableToClassify -> action {
            showUnableToClassify(state, reason)
        }
    }
}

/**
 * On success, the classified result goes to sendOutput as an IdCaptured output, along with the
 * video capture helper.
 */
private fun WorkflowAction<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater.sendClassifiedId(
    context: StatefulWorkflow<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    outcome: AutoClassifyWorker.ClassifyOutcome.Success,
    videoCaptureHelper: VideoCaptureHelper
) {
    sendOutput(
        ctx = context,
        output = GovernmentIdWorkflow.Output.IdCaptured(outcome.result),
        videoCaptureHelper = videoCaptureHelper
    )
}

/**
 * On retry, clears the submitting flag, then relaunches capture from part 0 with default camera
 * properties. It uses the retry's ID config, and that config's restoredPartIndex, to place
 * restored parts in the output.
 */
private fun WorkflowAction<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater.startIdCapture(
    context: StatefulWorkflow<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    renderProps: GovernmentIdWorkflow.RenderProps,
    state: GovernmentIdState.ReviewImageState,
    outcome: AutoClassifyWorker.ClassifyFailure.Retry,
    videoCaptureHelper: VideoCaptureHelper
) {
    val currentState = this.state as? GovernmentIdState.ReviewImageState ?: return
    this.state = currentState.withSubmittingForAutoClassification(false)

    launchIdCapture(
        sdkStateWithLatestCapturedIdState = currentState,
        context = context,
        props = renderProps,
        idForReview = state.idForReview,
        captureConfig = outcome.idConfig,
        videoCaptureHelper = videoCaptureHelper,
        cameraProperties = CameraProperties(),
        restoredPartIndexInOutput = outcome.idConfig.restoredPartIndex,
        partIndex = 0
    )
}

/**
 * When the ID type is rejected, the review state is replaced by an AutoClassificationError. It
 * keeps the sides, uploads, parts, part index and country, carries the captured frames and the
 * outcome's backup config, and uses a back-step override built with false.
 */
private fun WorkflowAction<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater.showIdTypeRejected(
    state: GovernmentIdState.ReviewImageState,
    outcome: AutoClassifyWorker.ClassifyFailure.IdTypeRejected
) {
    val currentState = this.state as? GovernmentIdState.ReviewImageState
        ?: return
    this.state = GovernmentIdState.AutoClassificationError(
        sides = currentState.sideIdPart,
        uploadingIds = currentState.uploadingIds,
        parts = currentState.parts,
        partIndex = currentState.partIndex,
        backStepOverride = createBackStepOverride(this, false),
        countryCode = currentState.countryCode,
        capturedFrames = state.idForReview.frames,
        cameraProps = CameraProperties(),
        backUpConfig = outcome.backUpConfig,
        errorType = AutoClassificationErrorType.IdTypeRejected
    )
}

/**
 * The same transition as showIdTypeRejected, differing only in the errorType UnableToClassify.
 */
private fun WorkflowAction<GovernmentIdWorkflow.RenderProps, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater.showUnableToClassify(
    state: GovernmentIdState.ReviewImageState,
    outcome: AutoClassifyWorker.ClassifyFailure.UnableToClassify
) {
    val currentState = this.state as? GovernmentIdState.ReviewImageState
        ?: return
    this.state = GovernmentIdState.AutoClassificationError(
        sides = currentState.sideIdPart,
        uploadingIds = currentState.uploadingIds,
        parts = currentState.parts,
        partIndex = currentState.partIndex,
        backStepOverride = createBackStepOverride(this, false),
        countryCode = currentState.countryCode,
        capturedFrames = state.idForReview.frames,
        cameraProps = CameraProperties(),
        backUpConfig = outcome.backUpConfig,
        errorType = AutoClassificationErrorType.UnableToClassify
    )
}
