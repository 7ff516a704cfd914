package com.jalrador.sdk2.inquiry.shared.ui

import android.transition.TransitionManager
import android.widget.FrameLayout
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.compatible

/**
 * Shows a wrapped screen and animates the change (the platform's default transition) when the
 * wrapped screen is replaced by one that is not an update of it, e.g. the next step of the inquiry.
 * Registered by `NetworkServiceModule.viewBindings`.
 */
internal object ScreenWithTransitionContainer : ViewFactory<ScreenWithTransitionContainer.Screen> by BuilderViewFactory(
  Screen::class,
  { initialRendering, initialEnv, context, _ ->
    val stub = WorkflowViewStub(context)
    var shown: Any? = null
    FrameLayout(context).apply {
      addView(stub)
      bindShowRendering(initialRendering, initialEnv) { rendering, env ->
        val previous = shown
        if (previous != null && !compatible(previous, rendering.wrapped)) TransitionManager.beginDelayedTransition(this)
        shown = rendering.wrapped
        stub.update(rendering.wrapped, env)
      }
    }
  },
) {
  /** [wrapped] is any rendering the registry can show. */
  class Screen(val wrapped: Any)
}
