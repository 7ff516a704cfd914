package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The submit button of the inquiry's screens that can show a loading indicator (`submit_button` of
 * governmentid_card_view.xml); written from the layout and view binding that name it.
 */
class ButtonWithLoadingIndicator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
