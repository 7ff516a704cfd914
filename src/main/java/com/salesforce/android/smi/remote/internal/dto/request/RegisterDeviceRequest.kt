/*
 * Holds device-registration request bodies: two subclasses pass pushServiceProvider, defaulting to
 * the companion constant, up to the sealed parent.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

/**
 * Request body for registering a device.
 *
 * @param pushServiceProvider The push service provider, "FCM" by default in the subclasses.
 */

internal sealed class RegisterDeviceRequest(
  val pushServiceProvider: String,
) {
  /**
   * Its only JSON property is the inherited pushServiceProvider.
   */
  @JsonClass(generateAdapter = true)
  internal class RegisterCapabilitiesRequest(
    pushServiceProvider: String = PUSH_SERVICE_PROVIDER,
  ) : RegisterDeviceRequest(pushServiceProvider)

  /**
   * @property deviceToken The device push token.
   */
  @JsonClass(generateAdapter = true)
  internal class RegisterPushNotificationsRequest(
    val deviceToken: String,
    pushServiceProvider: String = PUSH_SERVICE_PROVIDER,
  ) : RegisterDeviceRequest(pushServiceProvider)

  /**
   * Referenced by both subclasses' default arguments.
   */
  internal companion object {
    const val PUSH_SERVICE_PROVIDER = "FCM"
  }
}
