/*
 * A card view that inflates the instant pay layout and shows one `InstantPayState` by switching
 * the visibility, tint and text of `setupView`, `optionsLayout`, `detailsLayout` and
 * `actionButton`. `setPayState` is the entry point: it records the state, dispatches to one
 * private setter, and then applies the `isCached` override. Each setter writes only the views it
 * touches, so anything it leaves alone keeps the look of the previous state. Click handlers are
 * wired separately, and all except the setup button go through `ViewUtils.setDebouncedClick`.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.InstantPaySetupBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.utils.ViewUtils

class ProfileGigHistoryView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: InstantPaySetupBinding

    /**
     * Stays null until the first `setPayState`, so `isLockedAccount` is false before then.
     */
    private var state: InstantPayState? = null

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.background_card_action)
        initBinding()
    }

    private fun initBinding() {
        // The root is inflated without attaching and then added as this card's only child.
        binding = InstantPaySetupBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Shows the disabled, error-tinted action button together with the payout-failed description
     * in `detailsLayout`.
     */
    private fun setPayoutFailedState() {
        if (isLockedAccount) return
        binding.optionsLayout.isEnabled = false
        binding.optionsLayout.visibility = VISIBLE
        binding.actionButton.visibility = VISIBLE
        binding.setupView.visibility = GONE
        binding.detailsLayout.visibility = VISIBLE
        binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.background_error)
        binding.actionButton.setTextColor(resources.getColor(R.color.white))
        binding.actionButton.iconTint = ContextCompat.getColorStateList(context, R.color.white)
        binding.labelOne.text = context.getString(R.string.instant_pay_payout_failed_description)
        binding.actionButton.isEnabled = false
    }

    /**
     * Has no locked guard because it handles the locked states itself. Both locked states first
     * show the options and button. `LOCKED_ACCOUNT_UNAVAILABLE` then hides the details and the
     * button again, while `LOCKED_ACCOUNT` keeps them with the error style and the locked
     * description.
     */
    private fun setLockedAccountState(payState: InstantPayState) {
        binding.optionsLayout.isEnabled = false
        binding.optionsLayout.visibility = VISIBLE
        binding.actionButton.visibility = VISIBLE
        binding.setupView.visibility = GONE
        if (payState == InstantPayState.LOCKED_ACCOUNT_UNAVAILABLE) {
            binding.detailsLayout.visibility = GONE
            binding.actionButton.visibility = GONE
            return
        }
        binding.detailsLayout.visibility = VISIBLE
        binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.background_error)
        binding.actionButton.setTextColor(resources.getColor(R.color.white))
        binding.actionButton.iconTint = ContextCompat.getColorStateList(context, R.color.white)
        binding.actionButton.isEnabled = false
        binding.labelOne.text = context.getString(R.string.locked_account_instant_pay_description)
    }

    /**
     * Handles both limit states with a faded error tint. `TOO_HIGH` picks the limit-reached text,
     * and `TOO_LOW` falls to the not-reached text.
     */
    private fun setUnavailableState(payState: InstantPayState) {
        if (isLockedAccount) return
        binding.optionsLayout.isEnabled = false
        binding.optionsLayout.visibility = VISIBLE
        binding.actionButton.visibility = VISIBLE
        binding.setupView.visibility = GONE
        binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.background_error_faded)
        binding.actionButton.setTextColor(context.getColor(R.color.white))
        binding.actionButton.setIconTintResource(R.color.white)
        binding.detailsLayout.visibility = VISIBLE
        binding.actionButton.isEnabled = false
        if (payState == InstantPayState.TOO_HIGH) {
            binding.labelOne.text = context.getString(R.string.instant_pay_limit_reached)
        } else {
            binding.labelOne.text = context.getString(R.string.instant_pay_limit_not_reached)
        }
    }

    /**
     * Reads the last state passed to `setPayState`, so the guarded setters and `showSetupProgress`
     * do nothing while a locked state is recorded.
     */
    val isLockedAccount: Boolean
        get() = state == InstantPayState.LOCKED_ACCOUNT_UNAVAILABLE || state == InstantPayState.LOCKED_ACCOUNT

    /**
     * Hides only `optionsLayout`. The setup and details views keep whatever the previous state
     * left.
     */
    private fun setCachedState() {
        binding.optionsLayout.visibility = GONE
    }

    private fun setErrorState() {
        if (isLockedAccount) return
        binding.setupView.visibility = VISIBLE
        binding.optionsLayout.visibility = GONE
        binding.setupView.applyErrorStyle()
    }

    private fun setNotEligibleState() {
        if (isLockedAccount) return
        binding.setupView.visibility = VISIBLE
        binding.optionsLayout.visibility = GONE
        binding.setupView.showNotEligible()
    }

    private fun setEligibleState() {
        if (isLockedAccount) return
        binding.setupView.visibility = VISIBLE
        binding.optionsLayout.visibility = GONE
        binding.setupView.showEligible()
    }

    /**
     * Public, unlike the state setters. It shows `setupView` in progress style but leaves
     * `optionsLayout` as it was.
     */
    fun showSetupProgress() {
        if (isLockedAccount) return
        binding.setupView.visibility = VISIBLE
        binding.setupView.applyInProgressStyle()
    }

    /**
     * The only state that enables the action button and gives it the primary tint.
     */
    private fun setAvailableState() {
        if (isLockedAccount) return
        binding.setupView.visibility = GONE
        binding.optionsLayout.visibility = VISIBLE
        binding.actionButton.visibility = VISIBLE
        binding.actionButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        binding.actionButton.setTextColor(resources.getColor(R.color.colorTextSecondary100))
        binding.actionButton.iconTint = ContextCompat.getColorStateList(context, R.color.colorTextSecondary100)
        binding.actionButton.isEnabled = true
        binding.detailsLayout.visibility = GONE
    }

    fun setInstantPaySetupOnClickListener(onClick: () -> Unit) {
        binding.setupView.setSetupButtonOnClick(onClick)
    }

    fun setCashOutButtonOnClickListener(onClick: () -> Unit) {
        ViewUtils.setDebouncedClick(binding.actionButton) { onClick.invoke() }
    }

    fun setTryAgainOnClickListener(onClick: () -> Unit) {
        ViewUtils.setDebouncedClick(binding.caption) { onClick.invoke() }
    }

    fun setGigHistoryOnClickListener(onClick: () -> Unit) {
        ViewUtils.setDebouncedClick(binding.confirmButton) { onClick.invoke() }
    }

    /**
     * `state` is assigned before dispatch, so the guards inside the setters check the incoming
     * state, not the previous one.
     */
    fun setPayState(payState: InstantPayState, isCached: Boolean) {
        state = payState
        when (payState) {
            InstantPayState.AVAILABLE -> setAvailableState()
            InstantPayState.ELIGIBLE -> setEligibleState()
            InstantPayState.NOT_ELIGIBLE -> setNotEligibleState()
            InstantPayState.TOO_HIGH,
            InstantPayState.TOO_LOW -> setUnavailableState(payState)

            InstantPayState.ERROR -> setErrorState()
            InstantPayState.CACHED -> setCachedState()
            InstantPayState.PAYOUT_FAILED -> setPayoutFailedState()
            InstantPayState.LOCKED_ACCOUNT,
            InstantPayState.LOCKED_ACCOUNT_UNAVAILABLE -> setLockedAccountState(payState)
        }
        // Runs after any state's setter and hides both the options and the setup views.
        // `detailsLayout` and `actionButton` keep what the setter gave them.
        if (isCached) {
            binding.optionsLayout.visibility = GONE
            binding.setupView.visibility = GONE
        }
    }

    /**
     * Restyles the last two characters. For example, "$12.34" has length 6, so the spans cover 4
     * to 6 ("34"). A string shorter than 2 characters gives a negative start, and `setSpan` then
     * throws `IndexOutOfBoundsException`.
     */
    fun setTotalEarnings(earnings: String) {
        val span = SpannableString(earnings)
        span.setSpan(
            BaselineShiftSpan(0.45), earnings.length - 2, earnings.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The `true` argument makes 15 a dp size.
        span.setSpan(
            AbsoluteSizeSpan(15, true), earnings.length - 2, earnings.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.labelThree.text = span
    }

    fun setProcessingAmount(amount: String) {
        binding.footerText.text = context.getString(R.string.amount_in_processing, amount)
    }

    enum class InstantPayState {
        AVAILABLE,
        TOO_HIGH,
        TOO_LOW,
        NOT_ELIGIBLE,
        ELIGIBLE,
        ERROR,
        CACHED,
        PAYOUT_FAILED,
        LOCKED_ACCOUNT,
        LOCKED_ACCOUNT_UNAVAILABLE
    }
}
