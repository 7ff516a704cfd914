package com.jalrador.sdk2.inquiry.shared.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout

/**
 * Pads the view by the system bars' insets (the screens are drawn edge to edge), keeping the
 * padding it was laid out with.
 */
fun View.applyWindowInsets() {
  val start = paddingLeft
  val top = paddingTop
  val end = paddingRight
  val bottom = paddingBottom
  ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.setPadding(start + bars.left, top + bars.top, end + bars.right, bottom + bars.bottom)
    insets
  }
  ViewCompat.requestApplyInsets(this)
}

/** Runs [block] once the view is laid out (at once when it already is). */
fun View.runOnLayout(block: (View) -> Unit) {
  doOnLayout(block)
}
