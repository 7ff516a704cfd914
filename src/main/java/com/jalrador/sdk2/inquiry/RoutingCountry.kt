package com.jalrador.sdk2.inquiry

import serialization.SerializerAnnotation

/**
 * Only these two routing countries exist; code branching on this enum must handle both.
 */
@SerializerAnnotation
internal enum class RoutingCountry {
  DE,
  US,
}
