/*
 * Renders one gig as a chip with a text label and an optional status icon. Init sets the default
 * selector background and inflates the layout, and bindItem fills the text. Three state methods
 * then swap the background, text color and icon to mark progress. Size and end margin are forced
 * when the view attaches to a window.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.utils.ViewUtils
import app.binding.TextImageBinding
import androidx.appcompat.content.res.AppCompatResources

class GigItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  RelativeLayout(context, attrs) {
  lateinit var binding: TextImageBinding

  var gigId = 0

  init {
    this.background = AppCompatResources.getDrawable(context, R.drawable.drawable_gig_selector)
    initBinding()
  }

  private fun initBinding() {
    val inflater = LayoutInflater.from(context)
    binding = TextImageBinding.inflate(inflater, this, false)
    addView(binding.root)
    // Padding is in raw pixels: 8px at the sides and 2px at the top and bottom, not dp. On denser
    // screens it is therefore smaller relative to the 76dp width.
    val pad = 8
    setPadding(pad, 2, pad, 2)
  }

  fun bindItem(item: String, selected: Boolean) {
    binding.detailsText.text = item
    binding.detailsText.setTextColor(context.getColor(R.color.color_text_primary))
    // Only the unselected case changes the background; a selected item keeps its current
    // background. A reused view needs setDefaultState to undo the disabled look.
    if (!selected) {
      background = ContextCompat.getDrawable(context, R.drawable.round_disabled_button_selector)
    }
  }

  fun setConfirmedState() {
    background = AppCompatResources.getDrawable(context, R.drawable.drawable_gig_confirmed_selector)
    binding.detailsText.setTextColor(context.getColor(R.color.color_text_inverse))
    binding.iconImage.visibility = View.VISIBLE
    binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_box_arrive))
  }

  fun setDefaultState() {
    background = AppCompatResources.getDrawable(context, R.drawable.drawable_gig_selector)
    binding.detailsText.setTextColor(context.getColor(R.color.color_text_primary))
    // GONE rather than INVISIBLE, so returning to the default state also removes the icon's space
    // from the layout.
    binding.iconImage.visibility = View.GONE
  }

  fun setScannedState() {
    Log.d("Casey_Test", "setScannedState")
    background = AppCompatResources.getDrawable(context, R.drawable.drawable_gig_scan_selector)
    binding.detailsText.setTextColor(context.getColor(R.color.color_text_inverse))
    binding.iconImage.visibility = View.VISIBLE
    binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check))
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Size is fixed at 76x32dp with an 8dp end margin; at 3x density that is 228x96px with a 24px
    // margin. Reassigning layoutParams requests a new layout.
    layoutParams.width = ViewUtils.dpToPx(context, 76f)
    layoutParams.height = ViewUtils.dpToPx(context, 32f)
    // The cast assumes the parent gives out MarginLayoutParams. Under a parent with plain
    // LayoutParams, attaching throws ClassCastException.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(0, 0, ViewUtils.dpToPx(context, 8F), 0)
    layoutParams = params
  }

  /**
   * Reads the label from the tag, which bindItem does not set. The caller must store a String tag
   * first, or this getter throws.
   */
  val item: String
    get() = tag as String
}
