package com.jalrador.sdk2.inquiry.internal.ui

import android.view.MotionEvent
import android.widget.FrameLayout
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Shows a wrapped screen that can be disabled (e.g. while a step is being submitted): while
 * [Screen.disabled] holds, touches stop at the container and the wrapped screen gets none.
 * Registered by `NetworkServiceModule.viewBindings`.
 */
internal object DisableableContainer : ViewFactory<DisableableContainer.Screen> by BuilderViewFactory(
  Screen::class,
  { initialRendering, initialEnv, context, _ ->
    val stub = WorkflowViewStub(context)
    object : FrameLayout(context) {
      var disabled = false

      override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = disabled || super.onInterceptTouchEvent(ev)

      override fun onTouchEvent(event: MotionEvent): Boolean = disabled || super.onTouchEvent(event)
    }.apply {
      addView(stub)
      bindShowRendering(initialRendering, initialEnv) { rendering, env ->
        disabled = rendering.disabled
        stub.update(rendering.wrapped, env)
      }
    }
  },
) {
  /** [wrapped] is any rendering the registry can show. */
  class Screen(val wrapped: Any, val disabled: Boolean)
}
