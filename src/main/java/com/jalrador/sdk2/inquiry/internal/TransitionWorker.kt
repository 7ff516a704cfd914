package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The worker that moves the inquiry on to its next step. Its run is in no file (its Dagger factories
 * stay out of the build); only the data of a transition, which the inquiry's state keeps, is named.
 */
internal class TransitionWorker {

  /** What a transition in flight sends; no member is read yet. */
  @Parcelize
  class TransitionData : Parcelable
}
