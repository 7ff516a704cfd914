package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton

/**
 * The navigation bar at the top of the inquiry's screens (`navigation_bar` of the government-id layouts);
 * written from the layouts and view bindings that name it. It holds the screen's back button (start)
 * and cancel button (end), which `NavigationStateBinder` shows and wires.
 */
class Pi2NavigationBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
  val backButton: ImageButton = navigationButton(android.R.drawable.ic_media_previous, Gravity.START)

  val cancelButton: ImageButton = navigationButton(android.R.drawable.ic_menu_close_clear_cancel, Gravity.END)

  /** Tints the bar's two buttons (the step's header button colour, ARGB). */
  fun setControlsColor(color: Int) {
    val tint = ColorStateList.valueOf(color)
    backButton.imageTintList = tint
    cancelButton.imageTintList = tint
  }

  private fun navigationButton(icon: Int, gravity: Int): ImageButton =
    ImageButton(context).apply {
      setImageResource(icon)
      background = null
      this@Pi2NavigationBar.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
    }
}
