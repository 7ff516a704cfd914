/*
 * Models each phase of an inquiry flow as one immutable, parcelable subclass of a sealed state
 * type, so the current phase and its data can be saved and restored as a single object. The base
 * constructor holds optional fields shared by phases: session token, inquiry id, transition
 * status, styles, cancel dialog, originating step and session config. Subclasses override them
 * with non-null or narrower types, or leave the base defaults (mostly null) in place.
 * withTransitionStatus swaps the transition status by copying only the phases that carry one. The
 * mutable stateFlag lives outside the constructor, so it is not part of equality or copying, and
 * is false again after a state is rebuilt from a parcel.
 */
package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalrador.sdk2.inquiry.StaticInquiryTemplate
import com.jalrador.sdk2.inquiry.document.DocumentPages
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.AutoClassificationConfig
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.governmentid.digitalId.DigitalIdConfig
import com.jalrador.sdk2.inquiry.integration.IntegrationPage
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.NextStep.GovernmentId.LocalizationOverride
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.jalrador.sdk2.inquiry.network.dto.government_id.CaptureOptionNativeMobile
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.selfie.PoseConfigs
import com.jalrador.sdk2.inquiry.selfie.Selfie
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Represents the current state of the SDK. This is essentially just a state machine.
 */
@Keep
@Parcelize
internal sealed class InquiryState(
    open val sessionToken: String? = null,
    open val inquiryId: String? = null,
    open val transitionStatus: TransitionStatus? = null,
    open val styles: StepStyle? = null,
    open val cancelDialog: NextStep.CancelDialog? = null,
    open val fromStep: String? = null,
    open val inquirySessionConfig: InquirySessionConfig = InquirySessionConfig.default,
) : Parcelable {

    /** Mutable flag on the state object; it is not written to the parcel. */
    @IgnoredOnParcel
    var stateFlag: Boolean = false

    /** Used to replace the current state's transitionStatus with a new one */
    fun withTransitionStatus(transitionStatus: TransitionStatus?): InquiryState {
        // The when is exhaustive over the sealed subclasses, so adding a new state fails to
        // compile until it gets a branch here. Only Complete, ShowLoadingSpinner and the five
        // step-running states declare transitionStatus in their constructors, so only they are
        // copied. Every other state is returned unchanged, and the requested status is dropped.
        // Each copy is a new instance, so its stateFlag starts at false whatever the original
        // held. For example, a ShowLoadingSpinner built with the default CheckingForNextState
        // status, passed null, yields an otherwise equal spinner whose transitionStatus is null.
        return when (this) {
            is CreateInquirySession -> this
            is ExchangeOneTimeCode -> this
            is Complete -> copy(transitionStatus = transitionStatus)
            is CreateInquiryFromTemplate -> this
            is ResumeFallbackInquiry -> this
            is ShowLoadingSpinner -> copy(transitionStatus = transitionStatus)
            is DocumentStepRunning -> copy(transitionStatus = transitionStatus)
            is SelfieStepRunning -> copy(transitionStatus = transitionStatus)
            is GovernmentIdStepRunning -> copy(transitionStatus = transitionStatus)
            is IntegrationStepRunning -> copy(transitionStatus = transitionStatus)
            is UiStepRunning -> copy(transitionStatus = transitionStatus)
            is LoadFeatureFlagSession -> this
        }
    }

    /**
     * Represents that we are actively creating an new inquiry from a template.
     */
    @Parcelize
    @Keep
    data class CreateInquiryFromTemplate(
        val templateId: String?,
        val templateVersion: String?,
        val accountId: String?,
        val environmentId: String?,
        val referenceId: String?,
        val fields: Map<String, Parcelable>?,
        val themeSetId: String?,
        val staticInquiryTemplate: StaticInquiryTemplate?,
    ) : InquiryState()

    /**
     * Represents that we have created a new inquiry and are actively fetching a session token.
     */
    @Parcelize
    data class CreateInquirySession(
        override val inquiryId: String,
    ) : InquiryState()

    /** Represents that we are actively exchanging the oneTimeLinkCode for a session token */
    @Parcelize
    data class ExchangeOneTimeCode(
        val oneTimeLinkCode: String,
    ) : InquiryState()

    /** Represents that a fallback inquiry is being resumed */
    @Parcelize
    data class ResumeFallbackInquiry(
        val fallbackInquiryId: String,
        val fallbackSessionToken: String,
    ) : InquiryState()

    /**
     * Represents that a UI step is being shown.
     */
    @Parcelize
    data class UiStepRunning(
        override val inquiryId: String,
        override val sessionToken: String,
        override val transitionStatus: TransitionStatus? = null,
        override val styles: StepStyles.UiStepStyle?,
        override val cancelDialog: NextStep.CancelDialog?,
        val localizations: NextStep.Ui.Localizations?,
        val inquiryStatus: String,
        val stepName: String,
        val components: List<UiComponentConfig>?,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val finalStep: Boolean,
        val fields: Map<String, Parcelable>,
        val clientSideKey: String,
        val serverComponentErrors: List<ComponentError>?,
        val transitionError: InternalErrorInfo? = null,
        override val inquirySessionConfig: InquirySessionConfig = InquirySessionConfig.default,
        val isRestoringState: Boolean,
    ) : InquiryState(), InquiryConfigProvider {
        // fromStep has no backing field here; it always mirrors stepName and ignores the null that
        // the base constructor receives. Because it is a getter and not a constructor property,
        // Parcelize does not write it, and copy(stepName = "review") also changes fromStep to
        // "review". Equality and hashing of this data class depend on stepName alone, not on
        // fromStep. Callers that read fromStep through the base type therefore get the UI step's
        // own name, not a separately stored originating step.
        override val fromStep: String?
            get() = stepName
    }

    /**
     * Represents that a document step is being shown.
     */
    @Parcelize
    data class DocumentStepRunning(
        override val inquiryId: String,
        override val sessionToken: String,
        override val transitionStatus: TransitionStatus? = null,
        override val styles: StepStyles.DocumentStepStyle?,
        override val cancelDialog: NextStep.CancelDialog?,
        val documentStep: NextStep.Document,
        val fromComponent: String,
        val pages: DocumentPages,
        val assetConfig: NextStep.Document.AssetConfig?,
        override val fromStep: String,
    ) : InquiryState(), InquiryConfigProvider

    /**
     * Represents that a selfie step is being shown.
     */
    @Parcelize
    data class SelfieStepRunning(
        override val inquiryId: String,
        override val sessionToken: String,
        override val transitionStatus: TransitionStatus? = null,
        override val styles: StepStyles.SelfieStepStyle?,
        override val cancelDialog: NextStep.CancelDialog?,
        val selfieType: NextStep.Selfie.CaptureMethod,
        val fromComponent: String,
        override val fromStep: String,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val fieldKeySelfie: String,
        val requireStrictSelfieCapture: Boolean,
        val skipPromptPage: Boolean,
        val localizations: NextStep.Selfie.Localizations,
        val enabledCaptureFileTypes: List<NextStep.Selfie.CaptureFileType>,
        val videoCaptureMethods: List<NextStep.Selfie.VideoCaptureMethod>,
        val assetConfig: NextStep.Selfie.AssetConfig?,
        val webRtcJwt: String?,
        val orderedPoses: List<Selfie.Pose>?,
        val pendingPageTextVerticalPosition: PendingPageTextPosition,
        val audioEnabled: Boolean,
        val poseConfigs: PoseConfigs,
    ) : InquiryState(), InquiryConfigProvider

    /**
     * Represents that a government id step is being shown.
     */
    @Parcelize
    data class GovernmentIdStepRunning(
        override val inquiryId: String,
        override val sessionToken: String,
        override val transitionStatus: TransitionStatus? = null,
        override val styles: StepStyles.GovernmentIdStepStyle?,
        override val cancelDialog: NextStep.CancelDialog?,
        val countryCode: String?,
        val enabledIdClasses: List<IdConfig>,
        val fromComponent: String,
        override val fromStep: String,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val localizations: NextStep.GovernmentId.Localizations,
        val localizationOverrides: List<LocalizationOverride>?,
        val enabledCaptureOptionsNativeMobile: List<CaptureOptionNativeMobile>,
        val imageCaptureCount: Int,
        val manualCaptureButtonDelayMs: Long,
        val fieldKeyDocument: String,
        val fieldKeyIdClass: String,
        val shouldSkipReviewScreen: Boolean,
        val enabledCaptureFileTypes: List<NextStep.GovernmentId.CaptureFileType>,
        val videoCaptureMethods: List<NextStep.GovernmentId.VideoCaptureMethod>,
        val webRtcJwt: String?,
        val assetConfig: NextStep.GovernmentId.AssetConfig?,
        val autoClassificationConfig: AutoClassificationConfig,
        val reviewCaptureButtonsAxis: StyleElements.Axis,
        val pendingPageTextVerticalPosition: PendingPageTextPosition,
        val audioEnabled: Boolean,
        val digitalIdConfig: DigitalIdConfig?,
    ) : InquiryState(), InquiryConfigProvider

    /**
     * Represents that an integration step is being shown.
     */
    @Parcelize
    data class IntegrationStepRunning(
        override val inquiryId: String,
        override val sessionToken: String,
        override val transitionStatus: TransitionStatus? = null,
        override val styles: StepStyles.IntegrationStepStyle?,
        override val cancelDialog: NextStep.CancelDialog?,
        val type: String,
        val flowUrl: String,
        val localizations: NextStep.Integration.Localizations?,
        val inquiryStatus: String,
        val stepName: String,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val clientSideKey: String,
        val integrationPage: IntegrationPage?,
        val transitionError: InternalErrorInfo? = null,
        override val inquirySessionConfig: InquirySessionConfig = InquirySessionConfig.default,
    ) : InquiryState(), InquiryConfigProvider {
        /**
         * fromStep mirrors stepName here as in the UI step state, so an integration step always
         * reports itself as its originating step. It is not written to the parcel, and copying
         * with a new stepName changes it too. Unlike the document, selfie and government id
         * states, which take fromStep as a constructor value, these two states cannot hold a
         * fromStep that differs from stepName.
         */
        override val fromStep: String?
            get() = stepName
    }

    /** Represents that the inquiry has completed */
    @Parcelize
    data class Complete(
        override val inquiryId: String,
        override val sessionToken: String,
        override val transitionStatus: TransitionStatus? = null,
        val inquiryStatus: String,
        val fields: Map<String, Parcelable?>,
    ) : InquiryState(), Parcelable

    /** Represents that a loading spinner is being shown */
    @Keep
    @Parcelize
    data class ShowLoadingSpinner(
        override val sessionToken: String,
        override val transitionStatus: TransitionStatus? = TransitionStatus.CheckingForNextState(),
        override val inquiryId: String,
        override val styles: StepStyle?,
        val useBasicSpinner: Boolean,
        override val inquirySessionConfig: InquirySessionConfig = InquirySessionConfig.default,
    ) : InquiryState()

    /**
     * Represents that we are actively loading the feature flags of the session
     */
    @Keep
    @Parcelize
    data class LoadFeatureFlagSession(
        override val inquiryId: String,
        override val sessionToken: String,
        override val inquirySessionConfig: InquirySessionConfig,
    ) : InquiryState()

}
