package com.jalrador.sdk2.inquiry.internal

/**
 * Restores a UI step's state through the saved-state helper; made with three strings known at
 * run time, kept in the order given (RestoreUiStepStateWorkerFactory). No file calls its members
 * yet.
 */
class RestoreUiStepStateWorker(
  val helper: UiStepSavedStateHelper,
  val first: String,
  val second: String,
  val third: String,
) {
  /** Makes workers from the three strings; the helper is injected. */
  interface AssistedFactory {
    fun createWorker(first: String, second: String, third: String): RestoreUiStepStateWorker
  }
}
