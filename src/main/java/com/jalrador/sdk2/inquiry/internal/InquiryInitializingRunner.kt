package com.jalrador.sdk2.inquiry.internal

import android.widget.FrameLayout
import android.widget.ProgressBar
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * The view of the inquiry while it starts (its session is being created or resumed): a spinner in
 * the middle of the screen, as `InquiryActivity` shows while it loads. Registered by
 * `NetworkServiceModule.viewBindings`.
 */
internal object InquiryInitializingRunner : ViewFactory<InquiryInitializingRunner.Screen> by BuilderViewFactory(
  Screen::class,
  { initialRendering, initialEnv, context, _ ->
    FrameLayout(context).apply {
      addView(ProgressBar(context), FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
        android.view.Gravity.CENTER,
      ))
      bindShowRendering(initialRendering, initialEnv) { _, _ -> }
    }
  },
) {
  /** The rendering of a starting inquiry; it carries nothing to show. */
  object Screen
}
