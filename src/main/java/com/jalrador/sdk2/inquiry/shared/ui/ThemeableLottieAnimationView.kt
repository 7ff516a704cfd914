package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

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

  companion object {
    @JvmStatic
    fun getColorOverrides(view: ThemeableLottieAnimationView): Map<Int, Int> = view.colorOverrides
  }
}
