/*
 * Shows a non-cancellable bottom sheet with a three-page help pager and back and next buttons. On
 * each page change the listener rewires both buttons. When the last page is reached, the next
 * button becomes "Done" and animates from a collapsed to an expanded width while its tint shifts
 * colour; leaving that page reverses the animation. `onViewCreated` computes both widths before
 * `setupPager` runs, so the animations never start from zero. Dismissing the sheet writes false
 * through `LocalStore.setDeliveryPhotoHelper`.
 */
package com.talrador.drive.android.app.views

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.databinding.BottomsheetDeliveryPhotoHelpBinding
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.adapters.HelpPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeliveryPhotoHelpBottomSheetFragment: DeliveryPhotoHelpHiltBase(BottomsheetDeliveryPhotoHelpBinding::inflate) {

  @Inject lateinit var prefStore: LocalStore
  companion object
  /**
   * Both widths stay 0 until `onViewCreated` converts them from dp.
   */
  private var collapsedWidth: Int = 0
  private var expandedWidth: Int = 0

  /**
   * Runs a width animation (collapsed to expanded, with ease-in-out) and a tint animation
   * (`order_button_color` to `orange_gradient_end`) together. It returns early if the binding is
   * already gone.
   */
  private fun animateButtonExpand() {
    val  nextButton = binding?.nextButton ?: return
    val startColor = ContextCompat.getColor(requireContext(), R.color.order_button_color)
    val endColor = ContextCompat.getColor(requireContext(), R.color.orange_gradient_end)
    val widthAnimator = ValueAnimator.ofInt(collapsedWidth, expandedWidth).apply {
      interpolator = AccelerateDecelerateInterpolator()
      addUpdateListener { animation ->
        val params = nextButton.layoutParams
        params.width = animation.animatedValue as Int
        // Reassigning `layoutParams` is what requests a new layout pass; changing `params.width`
        // alone would not resize the button on screen.
        nextButton.layoutParams = params
      }
    }
    // `ArgbEvaluator` blends each colour channel separately, so the tint moves smoothly between
    // the two colours instead of jumping through unrelated integer values.
    val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
      addUpdateListener { animation ->
        nextButton.backgroundTintList = ColorStateList.valueOf(
          animation.animatedValue as Int
        )
      }
    }
    AnimatorSet().apply {
      playTogether(widthAnimator, colorAnimator)
      start()
    }
  }

  /**
   * Mirrors the expand animation: the width goes from 216dp back to 143dp and the tint returns to
   * `order_button_color`.
   */
  private fun animateButtonCollapse(){
    val  nextButton = binding?.nextButton ?: return
    val startColor = ContextCompat.getColor(requireContext(), R.color.order_button_color)
    val endColor = ContextCompat.getColor(requireContext(), R.color.orange_gradient_end)

    val widthAnimator = ValueAnimator.ofInt(expandedWidth, collapsedWidth).apply {
      interpolator = AccelerateDecelerateInterpolator()
      addUpdateListener { animation ->
        val params = nextButton.layoutParams
        params.width = animation.animatedValue as Int
        nextButton.layoutParams = params
      }
    }
    val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), endColor, startColor).apply {
      addUpdateListener { animation ->
        nextButton.backgroundTintList = ColorStateList.valueOf(
          animation.animatedValue as Int
        )
      }
    }
    AnimatorSet().apply {
      playTogether(widthAnimator, colorAnimator)
      start()
    }

  }

  private fun setupPager(){

    // Back press and outside taps do not close the sheet; in this fragment only the Done listener
    // on the last page calls `dismiss`.
    setCancelable(false)

    binding?.viewpager?.adapter = HelpPagerAdapter()
    binding?.viewpagerIndicator?.setViewPager(binding?.viewpager)
    // Sets up page 0 by hand, because `onPageSelected` does not fire for the page that is already
    // showing when the pager is attached.
    binding?.backButton?.visibility = View.INVISIBLE
    binding?.backButton?.setOnClickListener(null)

    // Next / Done
    binding?.nextButton?.setOnClickListener {
         binding?.viewpager?.apply {
        setCurrentItem((binding?.viewpager?.currentItem ?: 0) + 1, true)
      }
    }

    // Page change listener
    binding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(p: Int, pct: Float, px: Int) {}
      override fun onPageScrollStateChanged(state: Int) {}
      // Example: moving from page 2 back to page 1 finds the text "Done", so it restores "Next"
      // and collapses 216dp→143dp; moving from page 0 to page 1 finds "Next" and skips the
      // animation.
      override fun onPageSelected(pos: Int) {
        when (pos) {
          0 -> {
            binding?.backButton?.visibility = View.INVISIBLE
            binding?.backButton?.setOnClickListener (null)
            binding?.nextButton?.setOnClickListener {
             binding?.viewpager?.apply {
                setCurrentItem((binding?.viewpager?.currentItem ?: 0) + 1, true)
              }
            }
          }
          1 -> {
            binding?.backButton?.visibility = View.VISIBLE
            binding?.backButton?.setOnClickListener {
              binding?.viewpager?.apply {
                setCurrentItem((binding?.viewpager?.currentItem ?: 0) - 1, true)
              }
            }
            binding?.nextButton?.setOnClickListener {
              binding?.viewpager?.apply {
                setCurrentItem((binding?.viewpager?.currentItem ?: 0) + 1, true)
              }
            }
            // The text check makes the collapse run only after an expand, so the button never
            // animates from expanded width while it is already collapsed.
            if (binding?.nextButton?.text == getString(R.string.dialog_button_done)) {
              binding?.nextButton?.text = getString(R.string.dialog_onboarding_next)
              binding?.nextButton?.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray_200))

              animateButtonCollapse()
            }
          }
          2 -> {
            binding?.backButton?.visibility = View.VISIBLE
            binding?.backButton?.setOnClickListener {
              binding?.viewpager?.apply {
                setCurrentItem((binding?.viewpager?.currentItem ?: 0) - 1, true)
              }
            }
            // On the last page, the next button turns into Done, and tapping it closes the sheet
            // instead of advancing.
            binding?.nextButton?.setText(R.string.dialog_button_done)
            binding?.nextButton?.setOnClickListener {
              dismiss()
            }
            binding?.nextButton?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))

            animateButtonExpand()
          }
        }
      }
    })
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The flag is written before `super.onDismiss` so it is stored however the sheet is closed.
    prefStore.setDeliveryPhotoHelper(false)
    super.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Calculate layout sizes once views are created
    collapsedWidth = ViewUtils.dpToPx(requireContext(), 143.0f)
    expandedWidth = ViewUtils.dpToPx(requireContext(), 216.0f)
    setupPager()
  }
}
