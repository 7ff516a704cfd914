package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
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

  private var progress: ProgressBar? = null

  /** Clicks land on the [button], so its listener is the one set here. */
  override fun setOnClickListener(l: OnClickListener?) {
    button.setOnClickListener(l)
  }

  /**
   * While loading, the button takes no click and a progress spinner shows over it (made on the
   * first load).
   */
  fun setIsLoading(isLoading: Boolean) {
    button.isEnabled = !isLoading
    val spinner = progress ?: if (isLoading) {
      ProgressBar(context).also {
        progress = it
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
      }
    } else {
      return
    }
    spinner.visibility = if (isLoading) View.VISIBLE else View.GONE
  }
}
