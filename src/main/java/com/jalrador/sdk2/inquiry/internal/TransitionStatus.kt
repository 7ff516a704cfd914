/*
 * Parcelable cases that record where an inquiry is while it moves between steps, so the status can
 * be saved and restored with Android state.
 */
package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class TransitionStatus : Parcelable {
  @Parcelize
  data class CheckingForNextState(
    val pollingMode: PollingMode = PollingMode.Blocking,
    val canReuseWorkflow: Boolean = false,
  ) : TransitionStatus()

  @Parcelize
  data class UpdateInquirySession(
    val nextStep: InquiryState?,
    val canReuseWorkflow: Boolean,
  ) : TransitionStatus()

  /**
   * As a data object, this case carries no fields and has one instance.
   */
  @Parcelize
  data object TransitioningBack : TransitionStatus()

  @Parcelize
  data class Transitioning(
    val transitionData: TransitionWorker.TransitionData,
  ) : TransitionStatus()
}
