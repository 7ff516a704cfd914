package com.jalrador.sdk2.inquiry.steps.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling body of a UI step's screen (`shadowed_scroll_view` of inquiry_coordinator_screen.xml);
 * written from the layout and the view binding that name it.
 */
class ShadowedNestedScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs)
