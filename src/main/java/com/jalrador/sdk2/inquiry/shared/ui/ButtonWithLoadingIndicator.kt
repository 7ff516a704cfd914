package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.google.android.material.button.MaterialButton

/**
 * The submit button of the inquiry's screens that can show a loading indicator (`submit_button` of
 * governmentid_card_view.xml); written from the layout and view binding that name it. Its [button]
 * shows the [text], in the look of the theme attribute it is made with.
 */
class ButtonWithLoadingIndicator(
  context: Context,
  attrs: AttributeSet?,
  @AttrRes style: Int,
) : FrameLayout(context, attrs) {

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

  constructor(context: Context, @AttrRes style: Int) : this(context, null, style)

  val button: MaterialButton =
    (if (style == 0) MaterialButton(context) else MaterialButton(context, null, style))
      .also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

  var text: CharSequence?
    get() = button.text
    set(value) {
      button.text = value
    }
}
