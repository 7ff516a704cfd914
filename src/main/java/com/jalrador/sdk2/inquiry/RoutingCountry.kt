/*
 * Lists the two country values, DE and US, which kotlinx serialization encodes by name.
 */
package com.jalrador.sdk2.inquiry

import kotlinx.serialization.Serializable

@Serializable
internal enum class RoutingCountry {
  DE,
  US,
}
