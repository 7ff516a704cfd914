/*
 * Wraps the inquiry HTTP service so that callers get sealed result types instead of raw Retrofit
 * responses. Most operations first ask the fallback mode manager whether fallback is active or a
 * fallback session exists, and if so they answer from that local session instead of calling the
 * server. The expected order is createInquiry, then createInquirySession to obtain the bearer
 * token and session config, then transitions and updateInquiry, which reuse that token and config.
 * The stored device id is shared state: it is sent when a session is created and overwritten
 * whenever a response carries the device-id header. updateInquiry chains an optional device
 * integrity check and an optional location and threat-event upload, both through one retry helper.
 */
package com.jalrador.sdk2.inquiry.internal.network

import android.content.Context
import com.jalrador.sdk2.inquiry.FallbackMode
import com.jalrador.sdk2.inquiry.internal.Environment
import com.jalrador.sdk2.inquiry.internal.fallbackmode.RealFallbackModeManager
import com.jalrador.sdk2.inquiry.internal.gpsCollectionRequirement
import com.jalrador.sdk2.inquiry.internal.gpsPrecisionRequirement
import com.jalrador.sdk2.inquiry.internal.integrity.PlayIntegrityHelper
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toSocketTimeoutErrorInfo
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsCollectionRequirement
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsPrecisionAuthorization
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import com.jalrador.sdk2.inquiry.shared.retry
import gps.GpsCollector
import gps.gpsAccuracyMeters
import app.identity.DeviceIdStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody
import retrofit2.Response
import threats.ThreatEventsSource
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Keeps no mutable state of its own; all shared state lives in the injected collaborators, such as
 * the fallback manager's session and the device id store.
 */
internal class InquiryApiHelper(
    private val applicationContext: Context,
    private val service: InquiryService,
    private val fallbackModeManager: RealFallbackModeManager,
    private val sandboxFlags: SandboxFlags,
    private val deviceIdProvider: DeviceIdStore,
    private val playIntegrityHelper: PlayIntegrityHelper
) {

    suspend fun createInquiry(params: InquiryAttributes): CreateInquiryResult {
        // A null template id skips this check and is passed through as is; "itmpl_123" passes,
        // while "tmpl_123" returns an integration error without any network or fallback call.
        if (
            params.templateId != null &&
            !params.templateId.startsWith("itmpl_")
        ) {
            return CreateInquiryResult.Error(
                debugMessage = buildString {
                    append("The SDK needs a template ID that starts with `itmpl_`. ")
                    append("If your template ID starts with `tmpl_`, you should use ")
                    append("version v1.x of the Persona Android SDK. ")
                    append("https://docs.jalrador.com/docs/mobile-sdks-v1")
                },
                cause = InternalErrorInfo.IntegrationErrorInfo(
                    "Invalid template format: ${params.templateId}"
                )
            )
        }

        if (fallbackModeManager.isFallbackModeActive()) {
            // Only the fallback path sets the sandbox flag here; the network path sends the
            // environment inside the request instead.
            sandboxFlags.setSandboxMode(
                params.environment == Environment.SANDBOX
            )

            // A null result means the fallback inquiry was created, and the session is then read
            // back from the manager; requireNotNull throws if that session or its nextStep is
            // missing.
            val error = fallbackModeManager.createInquiry(params)
            return when (error) {
                null -> {
                    val currentSession = requireNotNull(fallbackModeManager.currentSession())
                    CreateInquiryResult.Success(
                        inquiryId = currentSession.inquiryId,
                        nextStep = requireNotNull(currentSession.nextStep)
                    )
                }
                else -> CreateInquiryResult.Error(error.message, error)
            }
        } else {
            return try {
                // The second argument is "defer" only when the fallback mode is DEFER and null
                // otherwise; the response token is returned as fallbackSessionToken.
                val response = service.createInquiry(
                    CreateInquiryRequest.create(
                        templateId = params.templateId,
                        templateVersionId = params.templateVersion,
                        environment = params.environment.toNetworkEnvironment(),
                        environmentId = params.environmentId,
                        accountId = params.accountId,
                        referenceId = params.referenceId,
                        inquiryParameters = params.fields,
                        themeSetId = params.themeSetId
                    ),
                    if (fallbackModeManager.fallbackMode() == FallbackMode.DEFER) {
                        "defer"
                    } else null
                )

                if (response.isSuccessful) {
                    // A successful response is assumed to have a body; !! throws if it does not.
                    val resp = response.body()!!
                    CreateInquiryResult.Success(
                        inquiryId = resp.data.id,
                        nextStep = resp.data.attributes.nextStep,
                        fallbackSessionToken = resp.token
                    )
                } else {
                    val error = response.toErrorInfo()
                    CreateInquiryResult.Error(error.message, error)
                }
            } catch (e: SocketTimeoutException) {
                // Only a socket timeout becomes an Error result here; any other IOException
                // propagates to the caller.
                CreateInquiryResult.Error(
                    debugMessage = "There was a problem reaching the server.",
                    cause = e.toSocketTimeoutErrorInfo()
                )
            }
        }
    }

    suspend fun createInquirySession(
        inquiryId: String,
    ): InquirySessionResult {
        // A non-null fallback session short-circuits the network call: its token is returned as
        // stored, with no "Bearer " prefix added, and the default config is used rather than one
        // sent by the server.
        val currentSession = fallbackModeManager.currentSession()

        return when {
            currentSession != null -> InquirySessionResult.Success(
                sessionToken = currentSession.sessionToken,
                inquirySessionConfig = InquirySessionConfig.default
            )
            else -> {
                val resp = service.createInquirySession(
                    requestBody = CreateInquirySessionRequest.create(
                        inquiryId = inquiryId
                    ),
                    deviceId = deviceIdProvider.getDeviceId()
                )

                if (resp.isSuccessful) {
                    // The device id from the response header replaces the stored one before the
                    // body is read, so later requests send the server's id.
                    resp.headers()["persona-device-id"]?.let { deviceIdProvider.setDeviceId(it) }
                    val body = resp.body()!!

                    // The integrity helper is configured only when the server sends a config, and
                    // usePlayIntegrity below mirrors that same presence check.
                    body.data.attributes.playIntegrityConfig?.let { playIntegrityHelper.configure(it) }

                    // The raw token gets a prefix, so "abc" becomes "Bearer abc"; missing GPS
                    // settings default to no collection and precise authorization.
                    InquirySessionResult.Success(
                        sessionToken = "Bearer ${body.meta.sessionToken}",
                        inquirySessionConfig = InquirySessionConfig(
                            gpsCollectionRequirement = body.data.attributes.gpsCollectionRequirement?.gpsCollectionRequirement()
                                ?: GpsCollectionRequirement.NONE,
                            gpsPrecisionRequirement = body.data.attributes.gpsPrecisionRequirement?.gpsPrecisionRequirement()
                                ?: GpsPrecisionAuthorization.PRECISE,
                            usePlayIntegrity = body.data.attributes.playIntegrityConfig != null
                        )
                    )
                } else {
                    InquirySessionResult.Error(resp.toErrorInfo())
                }
            }
        }
    }

    suspend fun exchangeOneTimeLinkCode(oneTimeLinkCode: String): ResumeInquiryResult {
        val resp = service.exchangeOneTimeLinkCode(
            body = ExchangeOneTimeLinkCodeRequest(
                data = ExchangeOneTimeLinkCodeRequest.Data(
                    attributes = ExchangeOneTimeLinkCodeRequest.Attributes(
                        oneTimeLinkCode = oneTimeLinkCode
                    )
                )
            ),
        )

        return when {
            resp.isSuccessful -> {
                resp.headers()["persona-device-id"]
                    ?.let { deviceIdProvider.setDeviceId(it) }
                // The inquiry id is taken from data.relationships["inquiry"].data.id; if any link
                // in that chain is null, the error branch below is used.
                val code = resp.body()!!.data?.relationships?.get("inquiry")?.data?.id

                if (code != null) {
                    ResumeInquiryResult.Success(
                        inquiryId = code,
                        sessionToken = "Bearer ${resp.body()!!.meta?.accessToken}"
                    )
                } else {
                    ResumeInquiryResult.Error(
                        cause = InternalErrorInfo.UnknownErrorInfo("Error exchanging one-time-code.")
                    )
                }
            }
            else -> {
                val error = resp.toErrorInfo()
                // A 404 is reported as an invalid one-time link code that carries the submitted
                // code; any other failure keeps the server's error info.
                if (error.code == 404) {
                    ResumeInquiryResult.Error(
                        cause = InternalErrorInfo.InvalidOneTimeLinkCode(
                            oneTimeLinkCode = oneTimeLinkCode
                        )
                    )
                } else {
                    ResumeInquiryResult.Error(cause = resp.toErrorInfo())
                }
            }
        }
    }

    suspend fun runTransitionBackAny(
        inquiryId: String,
        sessionToken: String,
        transitionMeta: String,
        state: InquirySessionConfig
    ): InquiryApiResult {
        // The fallback path does not use the session token or config, because it answers from the
        // manager's local session.
        return if (fallbackModeManager.isFallbackModeActive()) {
            runFallbackTransitionBack(inquiryId, transitionMeta)
        } else {
            runTransitionBack(inquiryId, sessionToken, transitionMeta, state)
        }
    }

    private suspend fun runTransitionBack(
        inquiryId: String,
        sessionToken: String,
        transitionMeta: String,
        state: InquirySessionConfig
    ): InquiryApiResult {
        return try {
            val resp = service.transitionBack(
                inquiryId = inquiryId,
                sessionToken = sessionToken,
                body = TransitionBackRequest.create(transitionMeta)
            )
            when {
                // The new inquiry state is built from the response body together with the inquiry
                // id, config and token the caller passed in.
                resp.isSuccessful -> InquiryApiResult.Success(
                    inquiryStateFromResponse(resp.body()!!, inquiryId, state, sessionToken)
                )
                else -> InquiryApiResult.Error(resp.toErrorInfo())
            }
        } catch (e: SocketTimeoutException) {
            InquiryApiResult.Error(e.toSocketTimeoutErrorInfo())
        }
    }

    private suspend fun runFallbackTransitionBack(
        inquiryId: String,
        transitionMeta: String
    ): InquiryApiResult {
        return try {
            val resp = fallbackModeManager.transitionBack(
                inquiryId = inquiryId,
                body = TransitionBackRequest.create(transitionMeta)
            )
            // The session is read only after transitionBack returns, and on success its
            // inquiryState is returned rather than anything parsed from the response.
            val currentSession = fallbackModeManager.currentSession()
            when {
                resp.isSuccessful -> when {
                    currentSession != null -> InquiryApiResult.Success(
                        currentSession.inquiryState
                    )
                    else -> InquiryApiResult.Error(
                        InternalErrorInfo.UnknownErrorInfo("Current fallback session is unexpectedly null.")
                    )
                }
                else -> InquiryApiResult.Error(resp.toErrorInfo())
            }
        } catch (e: SocketTimeoutException) {
            InquiryApiResult.Error(e.toSocketTimeoutErrorInfo())
        }
    }


    suspend fun updateInquiry(
        sessionToken: String,
        state: InquirySessionConfig
    ): UpdateInquiryResult {
        // A failed integrity check returns at once, so no location or threat data is uploaded in
        // that case.
        val deviceIntegrityResult = verifyDeviceIntegrity(sessionToken, state)

        if (deviceIntegrityResult is DeviceIntegrityResult.Error) {
            return UpdateInquiryResult.Error(deviceIntegrityResult.error)
        }

        val error = updateInquiryInternal(
            sessionToken = sessionToken,
            state = state
        )

        return when {
            // An upload error reaches the caller only when GPS collection is required. For
            // example, a failed upload with requirement NONE still yields Success.
            error != null && state.isGpsCollectionRequired -> UpdateInquiryResult.Error(error)
            else -> UpdateInquiryResult.Success
        }
    }

    private suspend fun verifyDeviceIntegrity(
        sessionToken: String,
        state: InquirySessionConfig
    ): DeviceIntegrityResult {
        // Sessions whose server config had no integrity settings skip the check entirely.
        if (!state.usePlayIntegrity) {
            return DeviceIntegrityResult.Success
        }

        // If no token can be obtained, the check counts as passed and no verification request is
        // sent.
        val token = playIntegrityHelper.requestToken() ?: run {
            return DeviceIntegrityResult.Success
        }

        // The helper returns null when the final attempt succeeded, so only a persisting failure
        // produces an Error.
        makeInquiryCallWithRetry {
            service.verifyDeviceIntegrity(
                sessionToken = sessionToken,
                body = VerifyDeviceIntegrityRequest(
                    meta = VerifyDeviceIntegrityRequest.Meta(
                        integrityToken = token,
                        packageName = applicationContext.packageName
                    )
                )
            )
        }?.let {
            return DeviceIntegrityResult.Error(it)
        }

        // The helper is told of success only after the server has accepted the token.
        playIntegrityHelper.onVerified()
        return DeviceIntegrityResult.Success
    }

    private suspend fun updateInquiryInternal(
        sessionToken: String,
        state: InquirySessionConfig
    ): InternalErrorInfo? {
        // Location is collected only when some GPS requirement is set; the collector may still
        // return null.
        val gpsData = if (state.gpsCollectionRequirement != GpsCollectionRequirement.NONE) {
            GpsCollector.collect(applicationContext)
        } else null

        // events() may return null, meaning there is nothing to read; otherwise first() suspends
        // until the flow emits its first value.
        val appdomeThreatEvents = ThreatEventsSource.events()?.first()

        // With neither location nor threat events there is nothing to send, so the update is
        // skipped and reported as no error.
        if (gpsData == null && appdomeThreatEvents == null) {
            return null
        }

        return makeInquiryCallWithRetry {
            service.updateInquirySession(
                sessionToken = sessionToken,
                body = UpdateInquirySessionRequest.create(
                    gpsLongitude = gpsData?.location?.longitude,
                    gpsLatitude = gpsData?.location?.latitude,
                    gpsPrecision = gpsData?.precisionAuthorization?.gpsAccuracyMeters(),
                    appdomeThreatEvents = appdomeThreatEvents
                ),
            )
        }
    }

    /**
     * Returns null when the last attempt succeeded, otherwise the error from the last failed
     * attempt.
     */
    private suspend fun makeInquiryCallWithRetry(inquiryCall: suspend () -> Response<ResponseBody>): InternalErrorInfo? {
        var lastError: InternalErrorInfo? = null

        // Each attempt returns whether the call should be tried again.
        retry(5) { attempt ->
            if (attempt > 0) delay(1000)

            val response = try {
                inquiryCall()
            } catch (e: IOException) {
                // A transport failure is recorded as a network error with code 0 and is always
                // retried.
                lastError = InternalErrorInfo.NetworkErrorInfo(0, e.message, true)
                return@retry true
            }

            if (!response.isSuccessful) {
                val error = response.toErrorInfo()
                lastError = error
                // A non-success response is retried only when its error is marked recoverable;
                // otherwise that error is final.
                return@retry error.isRecoverable
            }

            // Clears any error from an earlier attempt so that a later success is not reported as
            // a failure.
            lastError = null
            return@retry false
        }

        return lastError
    }
}
