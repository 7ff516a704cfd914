package com.jalrador.sdk2.inquiry.sandbox

/**
 * Whether the inquiry runs against the sandbox environment. Set when an inquiry is created on the
 * phone (fallback mode), so that what the phone makes for it matches the environment asked for.
 */
class SandboxFlags {
  @Volatile
  private var sandboxMode = false

  fun setSandboxMode(sandboxMode: Boolean) {
    this.sandboxMode = sandboxMode
  }
}
