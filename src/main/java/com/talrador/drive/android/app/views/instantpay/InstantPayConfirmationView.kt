package com.talrador.drive.android.app.views.instantpay

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.BaselineShiftSpan as PayoutSizeSpan
import com.talrador.drive.android.app.views.SlideToActView
import com.talrador.drive.android.app.views.SlideToActView.SlideAnimationListener as SlideAnimationEventListener
import com.talrador.drive.android.app.views.SlideToActView.SlideAnimationListener as SlideEventListener
import com.talrador.drive.android.app.databinding.ViewInstantPayPrePayoutBinding as InstantPayConfirmationBinding
import androidx.viewbinding.ViewBindings

/**
 * Builds the instant-pay confirmation card by inflating its layout, then fills it with formatted
 * amounts, wires the slide-to-confirm control and runs its looping Lottie animations.
 * showConfirmation is the entry point and sets every text field before it hooks up the listeners
 * and starts the animations. stopAnimations and startAnimations share the two Lottie views, and
 * each start first resets them through a stop. Views are looked up once at construction into
 * binding, and every later call reads them from there.
 */
class InstantPayConfirmationView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var binding: InstantPayConfirmationBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes the single child of this ConstraintLayout. Because this happens in init, binding
        // is always set before any other method can run.
        binding =
            bindViews(
                LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.view_instant_pay_pre_payout, this, false)
            )
        addView(binding.root)
    }

    // Looks up every child view of the layout, failing on the first one that is missing
    private fun bindViews(view: View): InstantPayConfirmationBinding {
        // id always holds the view being looked up, so a failed lookup leaves it naming the
        // missing view for the exception message. The do-while(false) runs once, and any labeled
        // break jumps straight to the throw. Some lookups discard their result and only check that
        // the view exists. A view that exists with a different type fails the cast with a
        // ClassCastException instead.
        var id = R.id.available_now_textview
        missing@ do {
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.button_pulse
            val buttonPulse = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: break@missing
            id = R.id.confirm_instant_pay
            val confirmInstantPay = ViewBindings.findChildViewById<SlideToActView>(view, id) ?: break@missing
            id = R.id.confirmation_container
            val confirmationContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missing
            id = R.id.dollar_amount_textview
            val dollarAmountTextview = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.dollar_sign_textview
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.expenses_amount
            val expensesAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.expenses_textview
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.fee_applied_textview
            val feeAppliedTextview = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.gig_pay_amount
            val gigPayAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.gig_pay_textview
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.guideline1
            ViewBindings.findChildViewById<Guideline>(view, id) ?: break@missing
            id = R.id.guideline2
            ViewBindings.findChildViewById<Guideline>(view, id) ?: break@missing
            id = R.id.loading_animation
            val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: break@missing
            id = R.id.payout_destination_textview
            val payoutDestinationTextview =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.separator1
            val separator1: View = ViewBindings.findChildViewById(view, id) ?: break@missing
            id = R.id.separator2
            val separator2: View = ViewBindings.findChildViewById(view, id) ?: break@missing
            id = R.id.shimmer_slider
            val shimmerSlider = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: break@missing
            id = R.id.tips_amount
            val tipsAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.tips_textview
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            // The root cast assumes the layout's top element is a ConstraintLayout; views that
            // were only checked for presence are not passed in.
            return InstantPayConfirmationBinding(
                view as ConstraintLayout,
                buttonPulse,
                confirmInstantPay,
                confirmationContainer,
                dollarAmountTextview,
                expensesAmount,
                feeAppliedTextview,
                gigPayAmount,
                loadingAnimation,
                payoutDestinationTextview,
                separator1,
                separator2,
                shimmerSlider,
                tipsAmount
            )
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // A null account hides the destination line; otherwise the number is placed into the
    // payout_made_to format.
    private fun setAccountNumber(accountNumber: String?) {
        if (accountNumber == null) {
            binding.payoutDestinationTextview.visibility = View.GONE
        } else {
            binding.payoutDestinationTextview.visibility = View.VISIBLE
            binding.payoutDestinationTextview.text =
                context
                    .getString(R.string.payout_made_to, accountNumber)
        }
    }

    private fun setExpensesAmount(amount: String?) {
        binding.expensesAmount.text = context.getString(R.string.dollar_amount, amount)
    }

    private fun setFeeAmount(amount: String?) {
        binding.feeAppliedTextview.text = context.getString(R.string.fee_applied, amount)
    }

    private fun setGigPayoutAmount(amount: String?) {
        binding.gigPayAmount.text = context.getString(R.string.dollar_amount, amount)
    }

    private fun setInstantPaySliderText(amount: String) {
        binding.confirmInstantPay.setText(
            context.getString(R.string.cash_out, amount))
    }

    private fun setPayoutAmount(amount: String) {
        // The last two characters are shown smaller
        val startIndex = amount.length - 2

        val spannableStringBuilder = SpannableString(amount)

        // Applied with 0.4 over the same two characters that the size span covers.
        val customSpannable = PayoutSizeSpan(0.4)
        spannableStringBuilder.setSpan(
            customSpannable,
            startIndex,
            amount.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val fontSizeInSP = 26
        // The true flag scales the 26 by display density, so the two trailing characters get a
        // fixed size independent of the TextView's own text size.
        val fontSizeSpan = AbsoluteSizeSpan(fontSizeInSP, true)

        spannableStringBuilder.setSpan(
            fontSizeSpan,
            startIndex,
            amount.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.dollarAmountTextview.text = spannableStringBuilder
    }

    private fun setSlideListeners(confirmationListeners: SlideAnimationEventListener) {
        // Both the animation events and the touch handling go to the slider; the touch listener is
        // given this view.
        binding.confirmInstantPay.setOnSlideToActAnimationEventListener(confirmationListeners)
        binding.confirmInstantPay.onSlideTouchListener =
            SlideTouchListener(this)
    }

    private fun setTipAmount(amount: String?) {
        binding.tipsAmount.text = context.getString(R.string.dollar_amount, amount)
    }

    fun startAnimations() {
        // Stopping first clears any animation left from an earlier call, so repeated calls restart
        // cleanly.
        stopAnimations()
        with(binding.shimmerSlider) {
            setAnimation(R.raw.instant_pay_shimmer)
            playAnimation()
            visibility = View.VISIBLE
            // Only the shimmer runs slower than normal speed, and both animations loop forever,
            // restarting from the first frame each time.
            speed = 0.65f
            clipToOutline = true
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        with(binding.buttonPulse) {
            setAnimation(R.raw.instant_pay_button_pulse)
            playAnimation()
            visibility = View.VISIBLE
            clipToOutline = true
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    fun showConfirmation(
        payoutAmount: String,
        cashOutAmount: String,
        gigPayoutAmount: String?,
        expensesAmount: String?,
        tipAmount: String?,
        accountNumber: String?,
        feeAmount: String?,
        confirmationListeners: SlideEventListener
    ) {
        // Order matters: every text is set before the listeners are attached, and the animations
        // start last, once the card shows its final content.
        setPayoutAmount(payoutAmount)
        setInstantPaySliderText(cashOutAmount)
        setGigPayoutAmount(gigPayoutAmount)
        setExpensesAmount(expensesAmount)
        setTipAmount(tipAmount)
        setAccountNumber(accountNumber)
        setFeeAmount(feeAmount)
        setSlideListeners(confirmationListeners)
        startAnimations()
    }

    fun stopAnimations() {
        binding.shimmerSlider.cancelAnimation()
        binding.buttonPulse.cancelAnimation()
        // The cast picks View.setAnimation(Animation) among Lottie's setAnimation overloads, since
        // a bare null would be ambiguous.
        binding.shimmerSlider.setAnimation(null as Animation?)
        binding.buttonPulse.setAnimation(null as Animation?)
        // Both views stay GONE until startAnimations makes them visible again.
        binding.shimmerSlider.visibility = View.GONE
        binding.buttonPulse.visibility = View.GONE
    }
}
