/*
 * Shows an instant-pay confirmation: payout amounts in labels, a slide-to-act control, two looping
 * background animations and a success animation. The binding is inflated in init, so every method
 * can use it. showConfirmation fills the labels, wires the slide callbacks and starts the loops.
 * Starting a slide restarts the loops and resetting the slide stops and hides them.
 * showSuccessAnimation fades the content out and plays the success animation in a loop.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SlideToActAnimationBinding
import com.talrador.drive.android.app.R

class InstantPayConfirmationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init, so it is always set before any public method can run.
     */
    lateinit var binding: SlideToActAnimationBinding

    init {
        initBinding()
    }

    private fun hideIcon() {
        TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Inflates without attaching and then adds the root with addView, so the layout becomes the
     * only child of this view.
     */
    private fun initBinding() {
        binding = SlideToActAnimationBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    /**
     * Calls stopAnimations first, so repeated starts, such as showConfirmation followed by
     * onSlideStart, always begin from a cleared, hidden state. Both layers loop with RESTART and
     * CENTER_CROP; only the back layer is slowed to 0.65.
     */
    private fun startAnimations() {
        stopAnimations()
        binding.loadingAnimation.setAnimation(R.raw.loading_back)
        binding.loadingAnimation.playAnimation()
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.speed = 0.65F
        binding.loadingAnimation.clipToOutline = true
        // The loop continues until stopAnimations.
        binding.loadingAnimation.repeatCount = ValueAnimator.INFINITE
        binding.loadingAnimation.repeatMode = ValueAnimator.RESTART
        binding.loadingAnimation.scaleType = ImageView.ScaleType.CENTER_CROP

        binding.headerAnimation.setAnimation(R.raw.loading_front)
        binding.headerAnimation.playAnimation()
        binding.headerAnimation.visibility = View.VISIBLE
        binding.headerAnimation.clipToOutline = true
        binding.headerAnimation.repeatCount = ValueAnimator.INFINITE
        binding.headerAnimation.repeatMode = ValueAnimator.RESTART
        binding.headerAnimation.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun stopAnimations() {
        binding.loadingAnimation.cancelAnimation()
        binding.headerAnimation.cancelAnimation()
        // Casting null to Animation? selects the setAnimation overload that takes a view
        // Animation, so the call is not ambiguous between overloads.
        binding.loadingAnimation.setAnimation(null as Animation?)
        binding.headerAnimation.setAnimation(null as Animation?)
        binding.loadingAnimation.visibility = View.GONE
        binding.headerAnimation.visibility = View.GONE
    }

    /**
     * A null account hides the message instead of formatting null into instant_pay_message.
     */
    private fun setAccountNumber(account: String?) {
        if (account == null) {
            binding.messageText.visibility = View.GONE
            return
        }
        binding.messageText.visibility = View.VISIBLE
        binding.messageText.text = context.getString(R.string.instant_pay_message, account)
    }

    private fun setExpensesAmount(amount: String) {
        binding.labelThree.text = context.getString(R.string.earnings_label_expenses, amount)
    }

    private fun setFeeAmount(fee: String) {
        binding.labelFive.text = context.getString(R.string.earnings_expenses_list_cashout_fee, fee)
    }

    /**
     * labelSix, labelThree and statusText all use the earnings_label_expenses format; only
     * labelFive uses the fee format.
     */
    private fun setGigPayoutAmount(amount: String) {
        binding.labelSix.text = context.getString(R.string.earnings_label_expenses, amount)
    }

    private fun setInstantPaySliderText(amount: String) {
        binding.slideToAct.setText(context.getString(R.string.instant_pay_slider_text, amount))
    }

    /**
     * Styles the last two characters with BaselineShiftSpan(0.4) and a 26dp size. For "$42.50"
     * (length 6) both spans cover indices 4 to 6, which is "50". The amount must be at least two
     * characters long, or the start index is negative and setSpan throws.
     */
    private fun setPayoutAmount(amount: String) {
        val spannable = SpannableString(amount)
        spannable.setSpan(
            BaselineShiftSpan(0.4),
            amount.length - 2,
            amount.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(26, true),
            amount.length - 2,
            amount.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.labelOne.text = spannable
    }

    /**
     * Assigning onSlideTouchListener replaces any earlier one, so calling showConfirmation again
     * does not stack handlers.
     */
    private fun setSlideListeners(listener: SlideToActView.SlideAnimationListener) {
        binding.slideToAct.setOnSlideToActAnimationEventListener(listener)

        binding.slideToAct.onSlideTouchListener = object : SlideToActView.OnSlideTouchListener {
            override fun onSlideStart() {
                startAnimations()
            }

            override fun onSlideReset() {
                stopAnimations()
            }
        }
    }

    private fun setTipAmount(amount: String) {
        binding.statusText.text = context.getString(R.string.earnings_label_expenses, amount)
    }

    /**
     * Attaches to the success animation, so callers can register before showSuccessAnimation to
     * learn when it plays.
     */
    fun addAnimatorListener(animatorListener: Animator.AnimatorListener) {
        binding.successAnimation.addAnimatorListener(animatorListener)
    }

    /**
     * payout feeds the styled headline, and payoutFormatted fills the slider text; the loops start
     * right away, before any slide.
     */
    fun showConfirmation(
        payout: String,
        payoutFormatted: String,
        gigs: String,
        expenses: String,
        tips: String,
        account: String?,
        fee: String,
        listener: SlideToActView.SlideAnimationListener,
    ) {
        setPayoutAmount(payout)
        setInstantPaySliderText(payoutFormatted)
        setGigPayoutAmount(gigs)
        setExpensesAmount(expenses)
        setTipAmount(tips)
        setAccountNumber(account)
        setFeeAmount(fee)

        setSlideListeners(listener)
        startAnimations()
    }

    /**
     * The content fade-out runs before the success fade-in; the success loop is infinite, and
     * nothing in this view stops it.
     */
    fun showSuccessAnimation() {
        this.hideIcon()
        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        binding.successAnimation.visibility = View.VISIBLE
        binding.successAnimation.repeatCount = ValueAnimator.INFINITE
        binding.successAnimation.playAnimation()
    }
}
