package com.jalrador.sdk2.inquiry.governmentid

/**
 * A government-id state that asks for the microphone while [checkAudioPermissions] is set.
 */
internal interface AudioPermissionsState {
  val checkAudioPermissions: Boolean

  fun withCheckAudioPermissions(newValue: Boolean): GovernmentIdState
}
