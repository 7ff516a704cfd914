package com.jalrador.sdk2.inquiry

/**
 * Whether an inquiry may fall back to the fallback server: OFF never; DEFER asks the inquiry server
 * to defer the inquiry's creation to the fallback server ("defer" on create).
 */
enum class FallbackMode { OFF, DEFER }
