/*
 * The two polling modes the SDK uses internally: Background or Blocking.
 */
package com.jalrador.sdk2.inquiry.internal

enum class PollingMode {
    Background,
    Blocking
}
