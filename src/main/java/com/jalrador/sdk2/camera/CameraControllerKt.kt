@file:JvmName("CameraControllerKt")

package com.jalrador.sdk2.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.StateFlow

/**
 * Emits the camera states and completes the Flow once a [CameraState.Closed] state has been emitted.
 */
fun StateFlow<CameraState>.completeWhenClosed(): Flow<CameraState> {
  return transformWhile { cameraState ->
    emit(cameraState)
    // Returning false only after emitting means the Closed state itself still reaches collectors.
    cameraState !is CameraState.Closed
  }
}
