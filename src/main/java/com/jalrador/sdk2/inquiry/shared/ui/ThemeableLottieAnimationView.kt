package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

/**
 * The Lottie animation view of the inquiry's screens (`animation` of the government-id error, loading and
 * review layouts); written from the layouts and view bindings that name it.
 */
class ThemeableLottieAnimationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {
  /** Themed colours by the animation's own colour (ARGB), read by the colour providers on every frame. */
  private val colorOverrides = mutableMapOf<Int, Int>()

  /**
   * Draws the animation's [original] colour (fills and strokes) as [themed]; the colour providers
   * are hooked on the first override.
   */
  fun overrideColor(original: Int, themed: Int) {
    if (colorOverrides.isEmpty()) {
      val provider = LottieColorProvider(this)
      addValueCallback(KeyPath("**"), LottieProperty.COLOR, provider)
      addValueCallback(KeyPath("**"), LottieProperty.STROKE_COLOR, provider)
    }
    colorOverrides[original] = themed
  }

  companion object {
    @JvmStatic
    fun getColorOverrides(view: ThemeableLottieAnimationView): Map<Int, Int> = view.colorOverrides
  }
}
