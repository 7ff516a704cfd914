package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The camera a capture step runs on, kept in the step's parcelled state; a new capture starts from
 * an empty one.
 */
@Parcelize
class CameraProperties : Parcelable {
  /**
   * Which way the camera looks: toward the user (selfie) or away from them.
   */
  enum class FacingMode {
    User,
    Environment,
  }
}
