/*
 * Inflates the payout-success layout, verifies that every required view is present, stores them in
 * a binding and adds the inflated root as a child. showPayoutSuccess is the only public entry
 * point: it styles the payout amount text and wires the back-to-menu button. Because binding is
 * assigned in init, it is ready before any method can run.
 */
package com.talrador.drive.android.app.views.instantpay

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.BaselineShiftSpan
import com.talrador.drive.android.app.databinding.ViewInstantPaySuccessBinding

class InstantPaySuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Declared lateinit, but always assigned in init, so reads after construction never hit an
     * uninitialized property.
     */
    lateinit var binding: ViewInstantPaySuccessBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the root is attached only by the addView call at the end of
        // init; any missing view throws with its resource name first.
        val root = inflater.inflate(R.layout.view_instant_pay_success, this, false)
        val button = root.findViewById<AppCompatButton>(R.id.back_to_menu_button)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.back_to_menu_button))
        val animation = root.findViewById<LottieAnimationView>(R.id.completed_animation_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.completed_animation_view))
        val dollarAmountText = root.findViewById<AppCompatTextView>(R.id.dollar_amount_textview)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dollar_amount_textview))
        val dollarText = root.findViewById<AppCompatTextView>(R.id.dollar_sign_textview)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dollar_sign_textview))
        val explanationText = root.findViewById<AppCompatTextView>(R.id.payout_explanation_textview)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.payout_explanation_textview))
        val successText = root.findViewById<AppCompatTextView>(R.id.payout_successful_textview)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.payout_successful_textview))

        binding = ViewInstantPaySuccessBinding(
            root as ConstraintLayout,
            button,
            animation,
            dollarAmountText,
            dollarText,
            explanationText,
            successText
        )

        addView(binding.root)
    }

    private fun setMenuOnClickListener(listener: OnClickListener) {
        binding.backToMenuButton.setOnClickListener(listener)
    }

    private fun setPayoutAmount(payoutAmount: String) {
        val spannableString = SpannableString(payoutAmount)
        // Both spans cover the last two characters, e.g. "12.34" has length 5, so indices 3 to 5
        // style "34"; the amount must have at least two characters or the start index goes
        // negative and setSpan throws.
        spannableString.setSpan(BaselineShiftSpan(0.4), payoutAmount.length - 2, payoutAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second flag means 26 is read as density-independent pixels, not raw pixels.
        spannableString.setSpan(AbsoluteSizeSpan(26, true), payoutAmount.length - 2, payoutAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.dollarAmountTextview.text = spannableString
    }

    /**
     * Sets the amount text first and then the button listener; both only touch views already in
     * the binding.
     */
    fun showPayoutSuccess(payoutAmount: String, listener: OnClickListener) {
        setPayoutAmount(payoutAmount)
        setMenuOnClickListener(listener)
    }
}
