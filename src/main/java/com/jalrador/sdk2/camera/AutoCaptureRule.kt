/*
 * Sealed, Parcelable hierarchy of auto-capture rules, where each variant holds only an isRequired
 * flag.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AutoCaptureRule : Parcelable {

  @Parcelize
  data class MrzRule(val isRequired: Boolean) : AutoCaptureRule()

  @Parcelize
  data class TextExtractionRule(val isRequired: Boolean) : AutoCaptureRule()

  /**
   * This rule and the two below default isRequired to false, while the MRZ and text rules need it
   * given.
   */
  @Parcelize
  data class BarcodePdf417Rule(val isRequired: Boolean = false) : AutoCaptureRule()

  @Parcelize
  data class FrontRule(val isRequired: Boolean = false) : AutoCaptureRule()

  @Parcelize
  data class FrontOrBackRule(val isRequired: Boolean = false) : AutoCaptureRule()
}
