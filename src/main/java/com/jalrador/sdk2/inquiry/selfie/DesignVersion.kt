/*
 * Enumerates two design versions, V0 and V1, with no attached data.
 */
package com.jalrador.sdk2.inquiry.selfie

enum class DesignVersion {
  V0,
  V1,
}
