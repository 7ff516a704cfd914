package com.jalrador.sdk2.inquiry.governmentid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The spotlight over the government-id camera (`spotlight_view` of the government-id layouts);
 * written from the layouts and the view bindings that name it.
 */
class SpotlightView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs)
