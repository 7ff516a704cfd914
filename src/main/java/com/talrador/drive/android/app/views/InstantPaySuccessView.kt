/*
 * Shows a payout success screen: an animation plays first, and when it ends the caption, texts and
 * action button fade in. bindPayout fills in the amount and the button listener. animateIn starts
 * playback and hooks revealContent to the end of the animation, so the fade-in follows playback
 * unless revealContent is called directly.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.binding.LottieStatusBinding

class InstantPaySuccessView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: LottieStatusBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = LottieStatusBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
    private fun setMenuOnClickListener(listener: View.OnClickListener) {
        binding.actionButton.setOnClickListener(listener)
    }
    private fun setPayoutAmount(amount: String) {
        val productString = SpannableString(amount)
        // Styles the last two characters with a baseline shift and a fixed size of 26 dip; for
        // "$12.50" both spans cover "50". The amount needs at least two characters, or the start
        // index goes negative and setSpan throws.
        productString.setSpan(BaselineShiftSpan(0.4), amount.length - 2, amount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        productString.setSpan(AbsoluteSizeSpan(26, true), amount.length - 2, amount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.captionText.text = productString
    }
    fun bindPayout(amount: String, listener: View.OnClickListener) {
        setPayoutAmount(amount)
        setMenuOnClickListener(listener)
    }

    fun revealContent() {
        // Starting the delayed transition before the visibility changes lets the framework fade
        // these views in on the next layout instead of showing them all at once.
        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        binding.subtitleText.visibility = View.VISIBLE
        binding.captionText.visibility = View.VISIBLE
        binding.footerText.visibility = View.VISIBLE
        binding.hintText.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
    }

    fun animateIn() {
        // Each call adds another listener without removing earlier ones, so after two calls
        // revealContent runs twice when playback ends.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // NO OP
            }

            override fun onAnimationEnd(animation: Animator) {
                revealContent()
            }

            override fun onAnimationCancel(animation: Animator) {
                // NO OP
            }

            override fun onAnimationRepeat(animation: Animator) {
                // NO OP
            }
        })
        binding.animationView.playAnimation()
    }
}
