/*
 * Read-only view of the inquiry's id, session token, session config and step styles.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig

internal interface InquiryConfigProvider {
  /**
   * Nullable like the session token, so readers must handle both being absent.
   */
  val inquiryId: String?

  val inquirySessionConfig: InquirySessionConfig

  val sessionToken: String?

  val styles: StepStyle?
}
