/*
 * Exposes the pending and review document runners as one set through a static accessor.
 */
package com.jalrador.sdk2.inquiry.document

internal abstract class DocumentRunners {
  companion object {
    @JvmStatic
    fun getRunners() = setOf(
      DocumentPendingRunner,
      DocumentReviewRunner
    )
  }
}
