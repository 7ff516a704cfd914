/*
 * JSON body for token revocation; deregisterDevice is a body property initialized to false, not a
 * constructor parameter.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RevokeTokenRequest {
  /**
   * @property deregisterDevice The flag to indicate if service should deregister device token.
   */
  val deregisterDevice: Boolean = false
}
