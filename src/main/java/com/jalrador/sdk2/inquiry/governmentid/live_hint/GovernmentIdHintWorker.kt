/*
 * Turns each camera feed result into an optional hint for one ID side. run() maps successful
 * results through createHintEvent and failures to null. It then keeps only the newest event, holds
 * each emitted hint for its minimum duration (never under 33 ms) before taking the next, and drops
 * consecutive repeats. doesSameWorkAs compares only side, so the Workflow runtime keeps an
 * existing worker running rather than restarting it for the same side.
 */
package com.jalrador.sdk2.inquiry.governmentid.live_hint

import android.content.Context

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.ParsedIdSideOrNone
import com.jalrador.sdk2.inquiry.governmentid.IdConfig

import kotlin.ranges.coerceAtLeast

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

internal data class GovernmentIdHintWorker(
  private val context: Context,
  private val governmentIdFeed: GovernmentIdFeed,
  private val side: IdConfig.Side,
) : Worker<Hint?> {
  interface WorkerFactory {
    fun create(side: IdConfig.Side): GovernmentIdHintWorker
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is GovernmentIdHintWorker && otherWorker.side == side
  }

  override fun run(): Flow<Hint?> {
    val hintFlow =
      flow {
        governmentIdFeed.collect { result ->
          if (result.isSuccess) {
            emit(createHintEvent(result.getOrThrow()))
          } else {
            emit(null)
          }
        }
      }

    return (
      flow {
        // conflate lets the feed keep producing during the delay and retains only the latest
        // event, so after a 1000 ms HoldStillHint the next emission reflects the newest frame, not
        // a backlog.
        hintFlow.conflate().collect { hintEvent ->
          emit(hintEvent?.hint)
          // Wait before the next hint is emitted.
          delay((hintEvent?.minDurationMs ?: 0L).coerceAtLeast(MIN_HINT_DURATION_MS))
        }
      }
    ).distinctUntilChanged()
  }

  private fun createHintEvent(magnetoResult: ParsedIdSideOrNone): HintEvent? {
    if (magnetoResult is ParsedIdSideOrNone.ParsedIdSide) {
      return HintEvent(HoldStillHint, 1_000L)
    }

    val imageLightCondition =
      magnetoResult.imageLightCondition
        ?: return null

    val shouldUseFlashForSoftContrast =
      imageLightCondition.rmsContrast < 0.2 || imageLightCondition.lowHighContrast < 0.2
    // Example: luminosity 0.40, rmsContrast 0.15, lowHighContrast 0.6 gives soft contrast true and
    // flash false. 0.40 is not below 0.34, but it is below 0.45 with soft contrast, so
    // LowLightHint is returned.
    val shouldUseFlash =
      imageLightCondition.rmsContrast > 0.3 && imageLightCondition.lowHighContrast > 0.5

    // Low light if luminosity is low without strong contrast, or somewhat low with soft contrast.
    if ((imageLightCondition.luminosity < 0.34 && !shouldUseFlash) ||
      (imageLightCondition.luminosity < 0.45 && shouldUseFlashForSoftContrast)
    ) {
      return HintEvent(LowLightHint, 1_000L)
    }

    return null
  }

  private data class HintEvent(
    val hint: Hint,
    val minDurationMs: Long,
  )

  companion object {
    private const val MIN_HINT_DURATION_MS = 33L
  }
}
