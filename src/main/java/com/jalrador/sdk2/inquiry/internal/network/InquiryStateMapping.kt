/*
 * Turns the server's answer about an inquiry into the InquiryState the flow shows next.
 * inquiryStateFromResponse reads the whole body as a string, which consumes it, parses it as
 * CheckInquiryResponse and passes it to toInquiryState. RealFallbackModeManager also calls
 * toInquiryState directly. toInquiryState checks its cases in a fixed order: a final status
 * outranks polling, and polling outranks the step type. Each step state is filled from the step's
 * matching component, with fixed values everywhere else.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.InquiryActivity
import com.jalrador.sdk2.inquiry.document.DocumentPages
import com.jalrador.sdk2.inquiry.document.DocumentStartPage
import com.jalrador.sdk2.inquiry.document.UploadOptionsDialog
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.AutoClassificationConfig
import com.jalrador.sdk2.inquiry.governmentid.toIdConfig
import com.jalrador.sdk2.inquiry.internal.InquiryState
import com.jalrador.sdk2.inquiry.network.dto.CheckInquiryResponse
import com.jalrador.sdk2.inquiry.network.dto.InquiryField
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.selfie.PoseConfig
import com.jalrador.sdk2.inquiry.selfie.PoseConfigs
import com.jalrador.sdk2.inquiry.selfie.Selfie
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import okhttp3.ResponseBody
import java.util.Locale
import java.util.UUID

/** The state the inquiry is in after the server's answer [response] (the inquiry as it is now). */
internal fun inquiryStateFromResponse(
  response: ResponseBody,
  inquiryId: String,
  inquirySessionConfig: InquirySessionConfig,
  sessionToken: String,
): InquiryState = CheckInquiryResponse.fromJson(response.string()).toInquiryState(inquiryId, sessionToken, inquirySessionConfig)

/**
 * The server's inquiry as a state: complete once it reached a final status, a spinner while the
 * server processes it, else the step it waits for, built from the step's components (what the
 * answer does not say takes the step's defaults).
 */
internal fun CheckInquiryResponse.toInquiryState(
  inquiryId: String,
  sessionToken: String,
  inquirySessionConfig: InquirySessionConfig,
): InquiryState {
  val attributes = data.attributes
  val stepName = attributes.nextStepName
  // Every field value, whatever it holds, is wrapped in a StringField under its own key.
  val fields = attributes.fields.mapValues { InquiryField.StringField(it.value) }
  // Only the step branches call this, passing the step type as the component type. The first match
  // wins, and a step without one throws, so a ui step with no components still maps.
  fun component(type: String) = attributes.nextStepComponents.firstOrNull { it.type == type }
    ?: throw IllegalStateException("Step '$stepName' has no $type component")
  return when {
    // This case is checked first, so a final status gives Complete even when the answer still
    // names a next step such as a document step.
    attributes.nextStepType == InquiryActivity.STEP_COMPLETED || attributes.status in InquiryActivity.FINAL_STATUSES ->
      InquiryState.Complete(inquiryId, sessionToken, inquiryStatus = attributes.status, fields = fields)
    // Polling, or a missing step name, gives the spinner before any step type is looked at, so the
    // branches below always have a step name.
    attributes.pollingMode != CheckInquiryResponse.PollingMode.None || stepName == null ->
      InquiryState.ShowLoadingSpinner(
        sessionToken = sessionToken,
        inquiryId = inquiryId,
        styles = null,
        useBasicSpinner = false,
        inquirySessionConfig = inquirySessionConfig,
      )
    // A ui step reads no component. clientSideKey is a new random UUID on each call, so mapping
    // the same answer twice gives two different keys.
    attributes.nextStepType == "ui" -> InquiryState.UiStepRunning(
      inquiryId = inquiryId,
      sessionToken = sessionToken,
      styles = null,
      cancelDialog = null,
      localizations = null,
      inquiryStatus = attributes.status,
      stepName = stepName,
      components = null,
      backStepEnabled = false,
      cancelButtonEnabled = true,
      finalStep = false,
      fields = fields,
      clientSideKey = UUID.randomUUID().toString(),
      serverComponentErrors = null,
      inquirySessionConfig = inquirySessionConfig,
      isRestoringState = false,
    )
    attributes.nextStepType == "document" -> {
      // The component's label titles both the start page and the upload dialog, and its name
      // becomes fromComponent.
      val document = component("document")
      InquiryState.DocumentStepRunning(
        inquiryId = inquiryId,
        sessionToken = sessionToken,
        styles = null,
        cancelDialog = null,
        documentStep = NextStep.Document(),
        fromComponent = document.name,
        pages = DocumentPages(
          DocumentStartPage.create(document.label, null, null, null, null),
          UploadOptionsDialog.create(document.label, null, null, null),
        ),
        assetConfig = null,
        fromStep = stepName,
      )
    }
    attributes.nextStepType == "selfie" -> {
      val selfie = component("selfie")
      // Each pose is matched to a Selfie.Pose by name, ignoring case, and unmatched ones are
      // dropped. Order is kept, so a pose listed twice appears twice in orderedPoses but once in
      // poseConfigs, whose keys are unique.
      val poses = selfie.poses.mapNotNull { pose -> Selfie.Pose.entries.firstOrNull { it.name.equals(pose, ignoreCase = true) } }
      // The component's name serves both as fromComponent and as the selfie's field key.
      InquiryState.SelfieStepRunning(
        inquiryId = inquiryId,
        sessionToken = sessionToken,
        styles = null,
        cancelDialog = null,
        selfieType = NextStep.Selfie.CaptureMethod(),
        fromComponent = selfie.name,
        fromStep = stepName,
        backStepEnabled = false,
        cancelButtonEnabled = true,
        fieldKeySelfie = selfie.name,
        requireStrictSelfieCapture = false,
        skipPromptPage = false,
        localizations = NextStep.Selfie.Localizations(),
        enabledCaptureFileTypes = emptyList(),
        videoCaptureMethods = emptyList(),
        assetConfig = null,
        webRtcJwt = null,
        orderedPoses = poses,
        pendingPageTextVerticalPosition = PendingPageTextPosition(),
        audioEnabled = false,
        poseConfigs = PoseConfigs(poses.associateWith { PoseConfig() }),
      )
    }
    attributes.nextStepType == "government_id" -> {
      val governmentId = component("government_id")
      // The component's name is both fromComponent and the document's field key. The id class goes
      // under the fixed key idClass, and imageCaptureCount is fixed at 1.
      InquiryState.GovernmentIdStepRunning(
        inquiryId = inquiryId,
        sessionToken = sessionToken,
        styles = null,
        cancelDialog = null,
        countryCode = null,
        enabledIdClasses = governmentId.ids.mapNotNull {
          // Each id becomes a config using the phone's default country and the activity's
          // manual-capture delay. Ids that give null are left out, so the list can end up empty.
          it.toIdConfig(Locale.getDefault().country, InquiryActivity.MANUAL_CAPTURE_DELAY_MS)
        },
        fromComponent = governmentId.name,
        fromStep = stepName,
        backStepEnabled = false,
        cancelButtonEnabled = true,
        localizations = NextStep.GovernmentId.Localizations(),
        localizationOverrides = null,
        enabledCaptureOptionsNativeMobile = emptyList(),
        imageCaptureCount = 1,
        manualCaptureButtonDelayMs = InquiryActivity.MANUAL_CAPTURE_DELAY_MS,
        fieldKeyDocument = governmentId.name,
        fieldKeyIdClass = "idClass",
        shouldSkipReviewScreen = false,
        enabledCaptureFileTypes = emptyList(),
        videoCaptureMethods = emptyList(),
        webRtcJwt = null,
        assetConfig = null,
        autoClassificationConfig = AutoClassificationConfig.create(null, null, null),
        reviewCaptureButtonsAxis = StyleElements.Axis.HORIZONTAL,
        pendingPageTextVerticalPosition = PendingPageTextPosition(),
        audioEnabled = false,
        digitalIdConfig = null,
      )
    }
    else -> throw IllegalStateException("Step type '${attributes.nextStepType}' can't be shown by this build")
  }
}
