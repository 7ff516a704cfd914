package com.jalrador.sdk2.inquiry.network.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * Why an inquiry step or call failed, kept in the inquiry state and reported to the server.
 */
sealed class InternalErrorInfo : Parcelable {
  abstract val message: String?

  /** An HTTP error (code) or a failed connection (code 0); recoverable errors are worth retrying. */
  @Parcelize
  data class NetworkErrorInfo(
    val code: Int,
    override val message: String?,
    val isRecoverable: Boolean,
  ) : InternalErrorInfo()

  @Parcelize
  data class IntegrationErrorInfo(override val message: String?) : InternalErrorInfo()

  @Parcelize
  data class PermissionErrorInfo(override val message: String?) : InternalErrorInfo()

  @Parcelize
  data class CameraErrorInfo(override val message: String?) : InternalErrorInfo()

  @Parcelize
  data class ConfigurationErrorInfo(override val message: String?) : InternalErrorInfo()

  @Parcelize
  data class NoDiskSpaceErrorInfo(override val message: String? = "Not enough disk space.") : InternalErrorInfo()

  @Parcelize
  data class WebRtcIntegrationErrorInfo(override val message: String?) : InternalErrorInfo()

  @Parcelize
  data class UnknownErrorInfo(override val message: String?) : InternalErrorInfo()

  @Parcelize
  data class InvalidOneTimeLinkCode(val oneTimeLinkCode: String) : InternalErrorInfo() {
    override val message: String
      get() = "Invalid one-time link code."
  }
}

/**
 * The error of a failed response: its code, the first error title of the body (else the HTTP
 * message); server errors and 429 are recoverable.
 */
fun Response<*>.toErrorInfo(): InternalErrorInfo.NetworkErrorInfo {
  val title = runCatching {
    JSONObject(errorBody()!!.string()).getJSONArray("errors").getJSONObject(0).getString("title")
  }.getOrNull()
  return InternalErrorInfo.NetworkErrorInfo(
    code = code(),
    message = title ?: message(),
    isRecoverable = code() >= 500 || code() == 429,
  )
}

fun SocketTimeoutException.toSocketTimeoutErrorInfo(): InternalErrorInfo.NetworkErrorInfo =
  InternalErrorInfo.NetworkErrorInfo(code = 0, message = message ?: "Timed out.", isRecoverable = true)
