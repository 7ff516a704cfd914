package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The navigation bar at the top of the inquiry's screens (`navigation_bar` of the government-id layouts);
 * written from the layouts and view bindings that name it.
 */
class Pi2NavigationBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
