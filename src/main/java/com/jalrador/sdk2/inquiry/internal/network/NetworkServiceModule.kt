/*
 * Creates the SDK's Retrofit service interfaces and provides the view factories and JSON adapters
 * used to set up the UI and parsing. Most services are proxies on the Retrofit passed in. The
 * fallback-mode and WebRTC services are built from a copy rebased onto their own endpoints.
 * Constructing a module also publishes serverEndpoint to the static baseUrl, and the companion's
 * providers need no instance.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.backstack.BackStackContainer
import com.jalrador.sdk2.inquiry.document.network.DocumentNetworkService
import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagNetworkService
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdNetworkService
import com.jalrador.sdk2.inquiry.internal.InquiryCompleteRunner
import com.jalrador.sdk2.inquiry.internal.InquiryFieldMap
import com.jalrador.sdk2.inquiry.internal.InquiryInitializingRunner
import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeService
import com.jalrador.sdk2.inquiry.internal.ui.DisableableContainer
import com.jalrador.sdk2.inquiry.network.core.dto.UiComponentError
import com.jalrador.sdk2.inquiry.network.dto.InquiryField
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.jalrador.sdk2.inquiry.network.dto.RgbaHexColorAdapter
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Button
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputText
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.selfie.network.SelfieNetworkService
import com.jalrador.sdk2.inquiry.shared.ui.ScreenWithTransitionContainer
import com.jalrador.sdk2.inquiry.steps.ui.network.NumberAdapter
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import com.jalrador.sdk2.inquiry.ui.network.UiComponentNetworkService
import com.jalrador.sdk2.inquiry.webrtc.networking.WebRtcNetworkService
import retrofit2.Retrofit

/**
 * The WebRTC and fallback-mode endpoints go to Retrofit.Builder.baseUrl, which rejects a URL whose
 * path does not end in '/', so they must be full URLs with a trailing slash.
 */
internal class NetworkServiceModule(
  val serverEndpoint: String,
  private val webRtcServerEndpoint: String,
  private val fallbackModeServerEndpoint: String,
) {
  /**
   * Each construction overwrites baseUrl, so if two modules exist, static readers see only the
   * newer endpoint.
   */
  init {
    baseUrl = serverEndpoint
  }

  /**
   * Uses the passed Retrofit unchanged, so requests go to whatever base URL it was built with,
   * which need not be serverEndpoint.
   */
  fun inquiryService(retrofit: Retrofit): InquiryService {
    return retrofit.create(InquiryService::class.java)
  }

  /**
   * newBuilder copies the given Retrofit's settings and only the base URL is swapped; the passed
   * instance stays unchanged, and each call builds a fresh Retrofit.
   */
  fun fallbackModeService(fallbackModeRetrofit: Retrofit): FallbackModeService {
    return fallbackModeRetrofit.newBuilder()
      .baseUrl(fallbackModeServerEndpoint)
      .build()
      .create(FallbackModeService::class.java)
  }

  /**
   * Same pattern as inquiryService for the document, UI component, feature flag, government ID and
   * selfie services: a proxy on the Retrofit passed in.
   */
  fun documentNetworkService(retrofit: Retrofit): DocumentNetworkService {
    return retrofit.create(DocumentNetworkService::class.java)
  }

  fun uiComponentNetworkService(retrofit: Retrofit): UiComponentNetworkService {
    return retrofit.create(UiComponentNetworkService::class.java)
  }

  fun featureFlagNetworkService(retrofit: Retrofit): FeatureFlagNetworkService {
    return retrofit.create(FeatureFlagNetworkService::class.java)
  }

  fun governmentIdNetworkService(retrofit: Retrofit): GovernmentIdNetworkService {
    return retrofit.create(GovernmentIdNetworkService::class.java)
  }

  fun selfieNetworkService(retrofit: Retrofit): SelfieNetworkService {
    return retrofit.create(SelfieNetworkService::class.java)
  }

  /**
   * Same rebasing as fallbackModeService, here onto webRtcServerEndpoint.
   */
  fun webRtcNetworkService(webRtcRetrofit: Retrofit): WebRtcNetworkService {
    return webRtcRetrofit.newBuilder()
      .baseUrl(webRtcServerEndpoint)
      .build()
      .create(WebRtcNetworkService::class.java)
  }

  companion object {
    /**
     * The inquiry server's base URL for the graph that needs no module instance (BaseUrlFactory):
     * the [serverEndpoint] of the module made last; null before one is made.
     */
    @Volatile
    var baseUrl: String? = null
      private set

    /**
     * A fixed set of five view factories, which createViewRegistry can turn into a registry.
     */
    @JvmStatic
    fun viewBindings(): Set<ViewFactory<*>> {
      return setOf(
        InquiryInitializingRunner,
        InquiryCompleteRunner,
        BackStackContainer,
        DisableableContainer,
        ScreenWithTransitionContainer
      )
    }

    /**
     * Adapter objects, mostly companions of DTO enums and value types, are shared across calls.
     * setOf keeps insertion order and drops duplicates, so listing one twice has no effect.
     */
    @JvmStatic
    fun jsonAdapters(): Set<Any> {
      return setOf(
        CreateInquiryRequest.Data,
        CreateInquirySessionResponse.GpsCollectionRequirement.Companion,
        CreateInquirySessionResponse.GpsPrecisionRequirement.Companion,

        ComponentParam.Adapter,
        InquiryFieldMap,
        NextStep.GovernmentId.SelectPage.Companion,
        NextStep.GovernmentId.PassportNfcOption.Companion,
        NextStep.GovernmentId.CaptureFileType.Companion,
        NextStep.GovernmentId.VideoCaptureMethod.Companion,
        NextStep.Selfie.CaptureFileType.Companion,
        NextStep.Selfie.VideoCaptureMethod.Companion,
        Button.ButtonType.Companion,
        InputText.InputType.Companion,
        InputText.AutofillHint.Companion,
        RemoteImage.ContentType.Companion,
        GovernmentIdNfcScan.DataGroupTypes.Companion,
        UiComponentError.Companion,
        StyleElements.PositionType.Companion,
        StyleElements.DPSize.Companion,
        StyleElements.Size.Companion,
        StyleElements.FontName.Companion,
        StyleElements.FontWeight.Companion,
        StyleElements.Axis.Companion,
        TalnoTiaBoolean.Companion,
        NumberAdapter,
        RgbaHexColorAdapter,
        PendingPageTextPosition.Companion,
      )
    }

    @JvmStatic
    fun emptyAdapters(): Set<Any> {
      return emptySet()
    }

    /**
     * Builds a new adapter on every call through InquiryField.Companion.createAdapter, unlike the
     * shared objects returned by jsonAdapters.
     */
    @JvmStatic
    fun inquiryFieldAdapters(): Set<Any> {
      return setOf(InquiryField.Companion.createAdapter())
    }

    /**
     * Spreads the set into ViewRegistry's vararg constructor, so the set's iteration order becomes
     * the argument order.
     */
    @JvmStatic
    fun createViewRegistry(viewBindings: Set<ViewFactory<*>>): ViewRegistry =
      ViewRegistry(*viewBindings.toTypedArray())

    fun userAgent(): String = "Persona/1.0 (Android) Inquiry/2.22.2"
  }
}
