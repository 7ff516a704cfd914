/*
 * Drives one card inside a SupportFragment dialog through a set of visual states, such as loading,
 * submitting, errors, cancellations and confirmations, chosen by passing a Type to showTransition.
 * Each call first resolves a preference store, from the enclosing ActiveRouteFragment or else from
 * a HomeFragment in the activity's fragment manager, and then dispatches to one private state
 * method. Most state methods start from resetViews, then set the icon, colors and texts and
 * install how the card closes: a touch on the card, a button or text click, or the end of a
 * one-shot animation, each leading to supportFragment.dismissAllowingStateLoss. The loading and
 * submitting states instead remove the card's touch listener and wait for HIDE_LOADING or
 * HIDE_SUBMITTING.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.findFragment
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.talrador.drive.android.app.databinding.ViewSupportTransitionBinding
import com.airbnb.lottie.LottieDrawable
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.ValidationUtils

class SupportTransitionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val supportFragment: SupportFragment
) : ConstraintLayout(context, attrs) {

    /**
     * Each value maps to one private state method in showTransition. CANCEL_OFFER and CANCEL_GIG
     * both go to showCancelState, with true and false. LEAVE_BLOCK and LEAVE_BLOCK_WITH_GIGS both
     * go to showLeaveBlock, with false and true.
     */
    enum class Type {
        SHOW_SUBMITTING,
        HIDE_SUBMITTING,
        ERROR,
        POOR_CONNECTION,
        CANCEL_OFFER,
        CANCEL_GIG,
        RETURN_CREATED,
        LOADING,
        HIDE_LOADING,
        NO_RETURN,
        LEAVE_LABEL,
        DISCARD_LABEL,
        LEAVE_BLOCK,
        LEAVE_BLOCK_WITH_GIGS,
        MISSING_ITEM_CONFIRMED
    }

    /**
     * Assigned once in initView; every state method reads and changes its child views.
     */
    lateinit var binding: ViewSupportTransitionBinding
    /**
     * Computed on first access from the hosting activity. The !! throws when the context chain
     * holds no AppCompatActivity. A lazy initializer that throws stores nothing, so the lookup is
     * tried again on the next access.
     */
    private val fragmentManager by lazy {
        findAppCompatActivity(context)?.supportFragmentManager!!
    }

    // Preference store
    lateinit var preferenceStore: LocalStore

    // Fragment
    lateinit var activeRouteFragment: ActiveRouteFragment

    /**
     * initView runs during construction, so binding is ready before any showTransition call.
     */
    init {
        initView()
    }

    /**
     * Resolves preferenceStore before dispatching, because showErrorState reads it. findFragment
     * throws when this view is not inside a fragment or the fragment found is not an
     * ActiveRouteFragment. The fallback then takes the store from the first HomeFragment in the
     * activity's fragment manager, and homeFragment!! throws when there is none. Both failures are
     * only logged, so ERROR needs one of these lookups to have succeeded in this or an earlier
     * call; otherwise the lateinit store is still unset when read.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showTransition(type: Type, description: String?) {
        try {
            activeRouteFragment = findFragment()
            preferenceStore = activeRouteFragment.preferenceStore
        } catch (e: Exception) {
            try {
                val homeFragment: HomeFragment = homeFragment!!
                preferenceStore = homeFragment.preferenceStore

            } catch (e: Exception) {
                Log.e("StopTransitionView", e.localizedMessage ?: "Error With Show Transition")

            }
            // This log runs whenever the ActiveRouteFragment lookup fails, even when the
            // HomeFragment fallback then succeeded.
            Log.e("StopTransitionView", e.localizedMessage ?: "Error With Show Transition")

        }
        when (type) {
            Type.SHOW_SUBMITTING -> showSubmitting()
            Type.HIDE_SUBMITTING -> playHideSubmittingAnimation()
            Type.ERROR -> showErrorState(description)
            Type.POOR_CONNECTION -> showPoorConnection()
            Type.CANCEL_OFFER -> showCancelState(true)
            Type.CANCEL_GIG -> showCancelState(false)
            Type.RETURN_CREATED -> showReturnCreated()
            Type.NO_RETURN -> showNoReturn()
            Type.LOADING -> this.showLoading()
            Type.HIDE_LOADING -> this.hideLoading()
            Type.LEAVE_LABEL -> showLeaveLabel()
            Type.DISCARD_LABEL -> showDiscardLabel()
            Type.LEAVE_BLOCK -> showLeaveBlock(false)
            Type.LEAVE_BLOCK_WITH_GIGS -> showLeaveBlock(true)
            Type.MISSING_ITEM_CONFIRMED -> showMissingItem()
        }
    }

    private fun initView() {
        // Inflated with attachToParent false and then added by hand, so binding.root becomes this
        // card's single child.
        binding = ViewSupportTransitionBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        background = AppCompatResources.getDrawable(context, R.drawable.rounded_gray3_outline)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // setPadding takes pixels, so 32 means 32 px at every screen density, not a dp value.
        setPadding(0 , 32, 0, 32)
    }

    /**
     * Returns the card to a base state: the animation is shown and the image and the first, second
     * and title texts are hidden. titleTextview is made visible and gotItButton is left as the
     * previous state set it, so each state sets titleTextview's text itself.
     */
    private fun resetViews() {
        with(binding) {
            transitionAnimationview.cancelAnimation()
            // The cast selects the setAnimation overload that takes a view Animation, so passing
            // null is not ambiguous among the overloads used elsewhere with raw resources.
            transitionAnimationview.setAnimation(null as Animation?)
            // A count of 0 plays once; the looping states set their own count after calling
            // resetViews.
            transitionAnimationview.setRepeatCount(0)
            transitionAnimationview.visibility = View.VISIBLE
            transitionImageview.visibility = View.GONE
            titleTextview.visibility = View.VISIBLE
            subtitleTextview.visibility = View.GONE
            tapToDismissTextview.visibility = View.GONE
            tapToDismissTextview.setOnClickListener(null)
            tapToDismissTextview.isClickable = false
            errorCodeText.visibility = View.GONE
        }
    }

    /**
     * Loops the loading animation under a white title until HIDE_SUBMITTING swaps in the one-shot
     * submitted animation.
     */
    private fun showSubmitting() {
        resetViews()
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.loading_animation)
            setRepeatCount(LottieDrawable.INFINITE)
            playAnimation()
        }

        with(binding) {
            titleTextview.setTextColor(ContextCompat.getColor(context, R.color.white))
            titleTextview.setText(context.getString(R.string.submit_transition_submitting))
        }

        // Clears any dismiss-on-touch listener left by an earlier state, so touching the card
        // while submitting does not close the dialog.
        setOnTouchListener(null)
    }

    private fun playHideSubmittingAnimation() {
        // Started before the changes below, so the transition records the state from before them
        // as its start.
        TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
        binding.titleTextview.visibility = View.VISIBLE
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.transition_submitted)
            // Repeat count 0 makes the submitted animation play once so that onAnimationEnd fires.
            // With the infinite count used while submitting, the animator would never reach its
            // end.
            setRepeatCount(0)
            // dismissAllowingStateLoss runs only when playback finishes; a cancelled animation never reaches it. There
            // is no resetViews here, so the texts from the submitting state stay on screen.
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    supportFragment.dismissAllowingStateLoss()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            playAnimation()
        }
    }

    /**
     * isOffer picks both texts together. true gives the canceled-offer title with the label-choice
     * subtitle; false gives the canceled-gig title with the gig label-choice subtitle.
     */
    private fun showCancelState(isOffer: Boolean) {
        resetViews()

        with(binding) {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_round_check_24)
                visibility = View.VISIBLE
            }
            titleTextview.setTextColor(ContextCompat.getColor(context, R.color.whiteish))
            titleTextview.text = context.getString(
                if (isOffer) {
                    R.string.cancel_transition_canceled_offer
                } else {
                    R.string.cancel_transition_canceled_gig
                }
            )
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(
                    if (isOffer) {
                        R.string.cancel_transition_label_choice
                    } else {
                        R.string.cancel_transition_label_choice_gig
                    }
                )
            }
            tapToDismissTextview.visibility = View.VISIBLE
        }

        // The icon and texts are set before this call, so they form the starting state and appear
        // without the fade. The only change made after it is the card's own visibility.
        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        this.visibility = View.VISIBLE
        // Returns true for every event so that touches never reach views under the card. Acting
        // only on ACTION_DOWN means one gesture calls dismissAllowingStateLoss once rather than once per move or up
        // event.
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                supportFragment.dismissAllowingStateLoss()
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Maps description to a title and subtitle pair. For example, "no_phone_number" selects the
     * no-phone-number strings, while null or any unlisted string falls to the generic pair. The
     * raw description, null included, is still passed on to build the error code. Unlike the
     * cancel and confirmation states, this neither fades in nor sets the card visible, so it shows
     * only on a card that is already visible.
     */
    private fun showErrorState(description: String?) {
        resetViews()

        with(binding) {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_triangle_warning_icon)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red4))
                )
                visibility = View.VISIBLE
            }

            // Declared without values so the compiler checks that every when branch assigns both
            // exactly once.
            val errorSubtitle: Int
            val errorDescription: Int
            when (description) {
                "participants_invalid" -> {
                    errorSubtitle = R.string.support_transition_error_participant_invalid_subtitle
                    errorDescription = R.string.support_transition_error_participant_invalid_description
                }
                "no_phone_number" -> {
                    errorSubtitle = R.string.support_transition_error_no_phone_number_subtitle
                    errorDescription = R.string.support_transition_error_no_phone_number_description
                }
                "failed_to_create_masked_number" -> {
                    errorSubtitle = R.string.support_transition_error_failed_to_create_mask_subtitle
                    errorDescription = R.string.support_transition_error_failed_to_create_mask_description
                }
                else -> {
                    errorSubtitle = R.string.support_transition_error_subtitle
                    errorDescription = R.string.support_transition_error_description
                }
            }

            // Format support error code with preference store data and transform into string
            val supportErrorCodeString = ValidationUtils.buildErrorCode(preferenceStore.getUuid(), description)

            // errorSubtitle becomes the title text and errorDescription the subtitle text.
            titleTextview.apply {
                setTextColor(ContextCompat.getColor(context, R.color.red4))
                text = context.getString(errorSubtitle)
            }
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(errorDescription)
            }
            tapToDismissTextview.visibility = View.VISIBLE
            errorCodeText.apply {
                visibility = View.VISIBLE
                text = supportErrorCodeString
                // The long-click listener makes errorCodeText long-clickable, so touches that
                // start on it are consumed by the text view and do not reach the card's dismiss
                // listener below. Returning true marks the long press as handled.
                setOnLongClickListener {
                    copyErrorToClipboard()
                    return@setOnLongClickListener true
                }
            }
        }

        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                supportFragment.dismissAllowingStateLoss()
            }
            return@setOnTouchListener true
        }
    }

    private fun copyErrorToClipboard() {
        // getSystemService may return null, so the clip is set only when a ClipboardManager
        // exists; the toast is shown either way.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("error", binding.errorCodeText.text.toString())
        clipboard?.setPrimaryClip(clip)
        Toast
            .makeText(context, ContextCompat.getString(context, R.string.general_error_copied_to_clipboard), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Uses the same red warning layout as the error state, but with fixed texts and no error code;
     * it also leaves the card's visibility unchanged.
     */
    private fun showPoorConnection() {
        resetViews()

        binding.apply {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_triangle_warning_icon)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red4))
                )
                visibility = View.VISIBLE
            }
            titleTextview.apply {
                setTextColor(ContextCompat.getColor(context, R.color.red4))
                text = context.getString(R.string.support_transition_poor_connection_title)
            }
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.support_transition_poor_connection_subtitle)
            }
            tapToDismissTextview.visibility = View.VISIBLE
        }

        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                supportFragment.dismissAllowingStateLoss()
            }
            return@setOnTouchListener true
        }
    }

    /**
     * The missing-item, no-return and return-created states share one pattern and differ only in
     * icon and string pair: a white-ish title, a subtitle, the tap hint, a fade-in, and dismissal
     * on the first touch anywhere on the card.
     */
    private fun showMissingItem() {
        resetViews()

        with(binding) {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_misc_mail_icon)
                visibility = View.VISIBLE
            }
            titleTextview.setTextColor(ContextCompat.getColor(context, R.color.whiteish))
            titleTextview.text = context.getString(R.string.support_activity_confirm_missing_item)
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.support_activity_confirm_missing_item_details)
            }
            tapToDismissTextview.visibility = View.VISIBLE
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        this.visibility = View.VISIBLE
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                supportFragment.dismissAllowingStateLoss()
            }
            return@setOnTouchListener true
        }
    }

    private fun showNoReturn() {
        resetViews()

        with(binding) {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_small_point_of_interest_icon)
                visibility = View.VISIBLE
            }
            titleTextview.setTextColor(ContextCompat.getColor(context, R.color.whiteish))
            titleTextview.text = context.getString(R.string.support_activity_no_return_required)
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.support_activity_no_return_required_details)
            }
            tapToDismissTextview.visibility = View.VISIBLE
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        this.visibility = View.VISIBLE
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                supportFragment.dismissAllowingStateLoss()
            }
            return@setOnTouchListener true
        }
    }

    private fun showReturnCreated() {
        resetViews()
        binding.apply {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_available_box_icon)
                visibility = View.VISIBLE
            }
            titleTextview.setTextColor(ContextCompat.getColor(context, R.color.whiteish))
            titleTextview.text = context.getString(R.string.support_activity_return_created)
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.support_activity_return_created_details)
            }
            tapToDismissTextview.visibility = View.VISIBLE
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        this.visibility = View.VISIBLE
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                supportFragment.dismissAllowingStateLoss()
            }
            return@setOnTouchListener true
        }
    }

    private fun showLoading() {
        resetViews()

        binding.apply {
            transitionAnimationview.setAnimation(R.raw.loading_animation)
            // Uses the same infinite count as the submitting state. Unlike submitting, this hides
            // titleTextview.
            transitionAnimationview.setRepeatCount(ValueAnimator.INFINITE)
            transitionAnimationview.playAnimation()
            titleTextview.visibility = View.GONE
        }
        // Removes any dismiss-on-touch listener, so touching the card during loading does nothing;
        // the state ends only through hideLoading.
        setOnTouchListener(null)
    }

    /**
     * No reset happens here, so the card keeps its current views while dismissAllowingStateLoss runs.
     */
    private fun hideLoading() {
        TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
        supportFragment.dismissAllowingStateLoss()
    }

    /**
     * Replaces the tap-to-dismiss hint with gotItButton showing the resume text. No touch listener
     * is set on the card in this state; closing is installed on the button.
     */
    private fun showLeaveLabel() {
        resetViews()
        binding.apply {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_cancel_gig_icon)
                // Tints through the view's own setter, where the error states use ImageViewCompat.
                // Either way the tint stays on transitionImageview, because resetViews does not
                // clear it.
                setImageTintList(ContextCompat.getColorStateList(context, R.color.red6))
                visibility = View.VISIBLE
            }
            titleTextview.apply {
                setTextColor(ContextCompat.getColor(context, R.color.whiteish))
                text = context.getString(R.string.support_transition_leave_label_title)
            }
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.support_transition_leave_label_subtitle)
            }
            tapToDismissTextview.visibility = View.GONE
            gotItButton.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.support_transition_resume_buttom)
            }
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        // Resume passes true to updatePackageAttempt; the discard path uses the default. The
        // attempt is recorded before dismissAllowingStateLoss runs. dismiss is skipped when no CollectPackagesFragment is
        // present.
        binding.gotItButton.setOnClickListener {
            supportFragment.handlePackageAttempt(true)
            collectPackagesFragment?.dismiss()
            supportFragment.dismissAllowingStateLoss()
        }
        this.visibility = View.VISIBLE
    }

    /**
     * Has the same shape as showLeaveLabel, with an orange leave-package icon. The button text is
     * not set here, so it shows the layout's text or the resume text left by an earlier
     * showLeaveLabel.
     */
    private fun showDiscardLabel() {
        resetViews()
        binding.apply {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_leave_package_icon)
                setImageTintList(ContextCompat.getColorStateList(context, R.color.pastel_orange))
                visibility = View.VISIBLE
            }
            titleTextview.apply {
                setTextColor(ContextCompat.getColor(context, R.color.whiteish))
                text = context.getString(R.string.support_activity_dismiss_label_title)
            }
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.support_activity_dismiss_label_description)
            }
            tapToDismissTextview.visibility = View.GONE
            gotItButton.visibility = View.VISIBLE
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        binding.gotItButton.setOnClickListener {
            // Calls handlePackageAttempt with its default argument, where the leave-label button
            // passes true. The order of closing steps matches that button.
            supportFragment.handlePackageAttempt()
            collectPackagesFragment?.dismiss()
            supportFragment.dismissAllowingStateLoss()
        }
        this.visibility = View.VISIBLE
    }

    /**
     * hasBlocked true, from LEAVE_BLOCK_WITH_GIGS, selects the not-shared details; false, from
     * LEAVE_BLOCK, selects the shared details. The exit is a click on the tap-to-dismiss text, not
     * a touch on the card.
     */
    private fun showLeaveBlock(hasBlocked: Boolean) {
        resetViews()
        binding.apply {
            transitionAnimationview.visibility = View.GONE
            transitionImageview.apply {
                setImageResource(R.drawable.ic_launch_icon)
                visibility = View.VISIBLE
            }
            titleTextview.apply {
                setTextColor(ContextCompat.getColor(context, R.color.whiteish))
                text = context.getString(R.string.support_transition_alert_grid_header)
            }
            subtitleTextview.apply {
                visibility = View.VISIBLE
                text = context.getString(
                    if (hasBlocked) R.string.support_transition_alert_grid_details_not_shared else R.string.support_transition_alert_grid_details_shared
                )
            }
            tapToDismissTextview.visibility = View.VISIBLE
            // Hidden here because an earlier leave-label or discard state may have left it
            // visible; resetViews does not change it.
            gotItButton.visibility = View.GONE
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        // In this state, tapping tapToDismissTextview records the attempt and then calls dismissAllowingStateLoss.
        binding.tapToDismissTextview.setOnClickListener {
            supportFragment.handlePackageAttempt()
            supportFragment.dismissAllowingStateLoss()
        }

        this.visibility = View.VISIBLE
    }

    /**
     * Scans the activity's top-level fragments again on each access and returns the first
     * HomeFragment, or null. Fragments nested as children of other fragments are not searched.
     */
    private val homeFragment: HomeFragment?
        get() {
            for (fragment in fragmentManager.fragments) {
                if (fragment is HomeFragment) return fragment
            }
            return null
        }

    /**
     * Read at click time in the button handlers, so it reflects the fragments present when the
     * button is pressed, not when the state was shown.
     */
    private val collectPackagesFragment: CollectPackagesFragment?
        get() {
            for (fragment in fragmentManager.fragments) {
                if (fragment is CollectPackagesFragment) return fragment
            }
            return null
        }

    // Unwraps ContextWrappers until the hosting activity is found
    fun findAppCompatActivity(context: Context?): AppCompatActivity? =
        when (context) {
            // For example, a ContextThemeWrapper around the activity unwraps once to the activity.
            // The application context unwraps to a base context that is neither a wrapper nor an
            // activity, which gives null.
            null -> null
            is AppCompatActivity -> context
            is ContextWrapper -> findAppCompatActivity(context.baseContext)
            else -> null
        }
}
