package com.jalrador.sdk2.inquiry.internal.network

/**
 * Body of an error report sent to the inquiry server: a coarse type and the error's JSON value.
 */
internal class ErrorRequest(
  val type: ErrorType,
  val cause: Any?,
) {
  enum class ErrorType { Network, Permissions, Camera, Nfc, Other }
}
