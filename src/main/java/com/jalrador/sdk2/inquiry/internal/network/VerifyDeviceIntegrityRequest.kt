package com.jalrador.sdk2.inquiry.internal.network

/** Body of verifying the phone: its Play Integrity token and the app it was asked for. */
internal class VerifyDeviceIntegrityRequest(
  val meta: Meta,
) {
  class Meta(
    val integrityToken: String,
    val packageName: String,
  )
}
