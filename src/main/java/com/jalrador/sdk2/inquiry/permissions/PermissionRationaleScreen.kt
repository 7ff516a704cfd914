/*
 * Draws a permission dialog as a plain vertical layout of a title, a message and two buttons. The
 * views are built once, and every new rendering refreshes their text and clicks through
 * bindShowRendering.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * The dialog of PermissionRequestWorkflow (shown as a modal over the step's screen): why the permission is asked, a
 * button that goes on and one that refuses (each hidden when it has no text).
 */
class PermissionRationaleScreen(
  val title: String,
  val message: String,
  val positiveText: String?,
  val negativeText: String?,
  val onPositive: () -> Unit,
  val onNegative: () -> Unit,
) : AndroidViewRendering<PermissionRationaleScreen> {
  override val viewFactory: ViewFactory<PermissionRationaleScreen> = Factory

  private object Factory : ViewFactory<PermissionRationaleScreen> by BuilderViewFactory(
    PermissionRationaleScreen::class,
    { initialRendering, initialEnv, context, _ ->
      val title = TextView(context)
      val message = TextView(context)
      val positive = Button(context)
      val negative = Button(context)
      LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Views stack top to bottom in this order: title, message, positive button, negative
        // button.
        listOf(title, message, positive, negative).forEach { addView(it) }
        // Each later rendering reruns this block on the same views, so the buttons always call the
        // newest rendering's callbacks, not the first one's.
        bindShowRendering(initialRendering, initialEnv) { rendering, _ ->
          title.text = rendering.title
          message.text = rendering.message
          positive.bind(rendering.positiveText, rendering.onPositive)
          negative.bind(rendering.negativeText, rendering.onNegative)
        }
      }
    },
  )
}

private fun Button.bind(label: String?, onClick: () -> Unit) {
  text = label
  // GONE rather than INVISIBLE, so a missing button leaves no gap; its listener is still replaced.
  visibility = if (label == null) android.view.View.GONE else android.view.View.VISIBLE
  setOnClickListener { onClick() }
}
