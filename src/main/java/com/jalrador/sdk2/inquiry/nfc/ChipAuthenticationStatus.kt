package com.jalrador.sdk2.inquiry.nfc

/**
 * The status of the chip authentication.
 */
public enum class ChipAuthenticationStatus {
  /**
   * Chip authentication was not requested.
   */
  NotRequested,

  /**
   * Chip authentication is not supported by the document.
   */
  NotSupported,

  /**
   * Chip authentication was attempted, but failed.
   */
  Failed,

  /**
   * Chip authentication succeeded.
   */
  Success,
}
