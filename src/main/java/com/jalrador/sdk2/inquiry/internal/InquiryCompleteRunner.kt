package com.jalrador.sdk2.inquiry.internal

import android.widget.FrameLayout
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * The view of an inquiry that is complete while its host takes the result and closes it: an empty
 * screen, so no step stays shown after the end. Registered by `NetworkServiceModule.viewBindings`.
 */
internal object InquiryCompleteRunner : ViewFactory<InquiryCompleteRunner.Screen> by BuilderViewFactory(
  Screen::class,
  { initialRendering, initialEnv, context, _ ->
    FrameLayout(context).apply { bindShowRendering(initialRendering, initialEnv) { _, _ -> } }
  },
) {
  /** The rendering of a complete inquiry; it carries nothing to show. */
  object Screen
}
