/*
 * Shows an icon that shrinks over time, with a subtitle that gets narrowed and then hidden as the
 * icon's right edge sweeps back across it. Two one-shot global layout listeners record the
 * container size and the subtitle's horizontal span once layout produces usable values.
 * startAnimation reads those fields every frame, so it should run after layout; until then they
 * stay zero and the subtitle branches are skipped. Each call replaces any running animator.
 */
package com.talrador.drive.android.app.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ThreeTextImageBinding

class AcceptView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs) {

  lateinit var binding: ThreeTextImageBinding

  var valueAnimator: ValueAnimator? = null
  var parentWidth: Int = 0
  var parentHeight: Int = 0
  var startXForegroundText: Float = 0.0f
  var endXForegroundText: Float = 0.0f
  var foregroundTextWidth: Float = 0.0f

  init {
    initViews()
  }

  private fun initViews() {
    binding = ThreeTextImageBinding.inflate(LayoutInflater.from(context), this, false)
    this.addView(binding.root)

    // Keeps firing until both container dimensions are nonzero, then removes itself; these sizes
    // scale the icon in each animation frame.
    binding.container.viewTreeObserver.addOnGlobalLayoutListener(object :
      ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        parentWidth = binding.container.width
        parentHeight = binding.container.height
        if (parentWidth != 0 && parentHeight != 0) {
          binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      }
    })

    // Detaches only when start, end and width are all positive, so a subtitle laid out at x = 0
    // keeps this listener attached.
    binding.subtitleText.viewTreeObserver.addOnGlobalLayoutListener(object :
      ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        startXForegroundText = binding.subtitleText.x
        endXForegroundText = binding.subtitleText.x + binding.subtitleText.width
        foregroundTextWidth = endXForegroundText - startXForegroundText
        if (startXForegroundText > 0.0f && endXForegroundText > 0.0f && foregroundTextWidth > 0) {
          binding.subtitleText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      }
    })
  }

  fun cancelAnimation() {
    valueAnimator?.cancel()
  }

  /**
   * Animates from percentage down to 0 linearly; e.g. percentage 0.5, startSeconds 3, container
   * width 400 gives an icon width going from 200 to 0 over 3000 ms.
   */
  fun startAnimation(percentage: Float, startSeconds: Int) {
    // Cancelling first stops an older animator from still writing the icon's layout params
    // alongside the new one.
    valueAnimator?.cancel()
    valueAnimator = ValueAnimator.ofFloat(percentage, 0.0f)
    valueAnimator?.duration = startSeconds * 1000L
    valueAnimator?.interpolator = LinearInterpolator()
    valueAnimator?.addUpdateListener { animation ->
      val value = animation.animatedValue as Float
      val widthStart = (parentWidth * value).toInt()
      val heightStart = parentHeight

      val widthIconEndPos = binding.icon.x + binding.icon.width
      // Title width minus the gap between icon edge and subtitle end; e.g. title 300, subtitle end
      // 250, icon edge 200 gives 250.
      val subtitleRemainingWidth =
        binding.titleText.width - (endXForegroundText - widthIconEndPos)

      // While the icon's right edge is within the subtitle, shrink the subtitle to match
      if (widthIconEndPos <= endXForegroundText && startXForegroundText <= widthIconEndPos) {
        if (startXForegroundText != 0f && endXForegroundText != 0f) {
          if (subtitleRemainingWidth.toInt() == 0) {
            binding.subtitleText.visibility = GONE
          } else {
            val param = binding.subtitleText.layoutParams
            param.width = subtitleRemainingWidth.toInt()
            binding.subtitleText.layoutParams = param
          }
        }
      }
      // Once the icon edge has passed left of the subtitle start, the subtitle is hidden;
      // icon.width != 0 skips frames before the icon has a size.
      if (binding.subtitleText.isVisible && startXForegroundText != 0f && endXForegroundText != 0f && binding.icon.width != 0 && widthIconEndPos < startXForegroundText) {
        binding.subtitleText.visibility = GONE
      }

      val paramIcon = binding.icon.layoutParams
      // Height is pinned to the container height every frame, while width tracks the animated
      // fraction.
      paramIcon.width = widthStart
      paramIcon.height = heightStart
      binding.icon.layoutParams = paramIcon
    }
    valueAnimator?.start()
  }
}
