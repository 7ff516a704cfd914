package com.jalrador.sdk2.inquiry.internal

/**
 * Compared in CreateInquiryWorker equivalence, so switching environments starts a new create
 * request.
 */
enum class Environment {
  PRODUCTION, SANDBOX;

  /** The environment's name in the server's requests. */
  fun toNetworkEnvironment(): String = name.lowercase()
}
