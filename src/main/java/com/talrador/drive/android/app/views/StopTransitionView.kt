/*
 * A full-screen overlay that shows animated status states for route stops, submissions, loading,
 * errors and offers. Callers drive it through showTransition with a Type. That method records the
 * type in driver preferences, then dispatches to a routine that resets the shared child views,
 * sets the animation, title and subtitle, and fades the overlay in. Pickup, delivery and offer
 * states schedule two main-thread RxJava timers: one at 1.5 s reveals the subtitle, and one at 4.5
 * s fades the overlay out and notifies the host fragment; route completion uses only the 4.5 s
 * timer. A tap does the same work early and disposes the timers. Host fragments are found at call
 * time, either through FragmentManager.findFragment or by scanning the activity's fragment manager
 * for a HomeFragment.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.talrador.drive.android.app.databinding.ViewStopTransitionBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.utils.ValidationUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@SuppressLint("ClickableViewAccessibility")
class StopTransitionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Each value selects a branch in showTransition. Values with no branch there, such as
     * HIDE_LOADING_NO_REFRESH and ENABLE_ACTIVE_VIEW, are only stored in preferences and can
     * switch the background in night mode.
     */
    enum class Type {
        PICKUP,
        DELIVERY,
        SHOW_SUBMITTING,
        HIDE_SUBMITTING,
        ERROR,
        POOR_CONNECTION,
        ROUTE_COMPLETE,
        REFRESHING,
        LOADING,
        HIDE_LOADING,
        HIDE_LOADING_NO_REFRESH,
        OFFER_SUBMITTED,
        OFFER_CANCELED,
        SHOW_STARTING,
        DISMISS_LOADING,
        ROUTE_COMPLETE_CONTINUE_DRIVING,
        ENABLE_ACTIVE_VIEW
    }

    /**
     * Inflated once in init and shared by every state; each show routine overwrites the same child
     * views, which is why resetBindingViews runs first.
     */
    lateinit var binding: ViewStopTransitionBinding
    /**
     * Resolved on first read, which happens through currentHomeFragment; the !! throws if the
     * context chain holds no AppCompatActivity.
     */
    private val fragmentManager: FragmentManager by lazy {
        findAppCompatActivity(context)?.supportFragmentManager!!
    }

    /**
     * Assigned in showTransition rather than in the constructor, so touch handlers, timer
     * callbacks and showError can only read it after a showTransition call.
     */
    lateinit var preferenceStore: DriverPreferences
    /**
     * Also assigned in showTransition; the pickup and route-complete handlers call into it when
     * they are dismissed.
     */
    lateinit var activeRouteFragment: ActiveRouteFragment
    /**
     * Holds the pickup, delivery and route-complete timers; the offer timers live only in locals
     * and are disposed by a tap.
     */
    private val pendingTimeouts = CompositeDisposable()

    init {
        initBinding()
    }

    private fun initBinding() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated root is added explicitly as this layout's child.
        binding = ViewStopTransitionBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    private fun isNightMode(): Boolean {
        // Masks uiMode down to its night bits; UI_MODE_NIGHT_UNDEFINED falls to else and counts as
        // day.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    /**
     * Returns the shared children to a neutral state before each new state: stops any looping
     * animation, drops the repeat count to 0, hides the circle at scale 1, and hides the subtitle,
     * tap hint and error code, so each routine turns on only what it needs.
     */
    private fun resetBindingViews() {
        binding.transitionAnimationview.apply {
            cancelAnimation()
            animation = null
            repeatCount = 0
            visibility = VISIBLE
        }
        // Cancels timers from the previous transition, so a stale 4.5 s dismissal cannot hide or
        // complete the state being shown now.
        pendingTimeouts.clear()
        binding.backgroundColorScale.apply {
            // Cancelling the running scale animation first stops the route-complete grow from
            // overwriting the scale of 1 written next.
            animate().cancel()
            scaleX = 1f
            scaleY = 1f
            visibility = INVISIBLE
        }
        binding.subtitleTextview.visibility = GONE
        binding.tapToDismissTextview.visibility = GONE
        binding.errorCodeText.visibility = GONE
    }

    /**
     * Copied from showTransition's isCollapsed; showError and showPoorConnection hide the warning
     * icon when it is true.
     */
    private var collapsed = false
    /**
     * Stores the type as the last transition before dispatching, so the stored value names what is
     * on screen until a dismissal path writes null.
     */
    fun showTransition(type: Type, isCollapsed: Boolean, errorCode: String?) {
        try {
            // findFragment throws when the view has no fragment, and the cast throws for any other
            // fragment type; both cases land in the catch.
            activeRouteFragment = FragmentManager.findFragment<Fragment>(this) as ActiveRouteFragment
            preferenceStore = activeRouteFragment.preferenceStore
            preferenceStore.setStopTransitionLast(type)
        } catch (exception: Exception) {
            // Fallback reads preferences from the first HomeFragment in the activity; if there is
            // none, the !! throws out of showTransition.
            preferenceStore = currentHomeFragment?.preferenceStore!!
            preferenceStore.setStopTransitionLast(type)
            Log.e(
                "StopTransitionView",
                exception.localizedMessage ?: "Error With Show Transition"
            )
        }

        // Route complete keeps its own background in night mode; every other type switches to the
        // dark drawable.
        if (isNightMode() && type != Type.ROUTE_COMPLETE) {
            setBackground(ContextCompat.getDrawable(context, R.drawable.stop_view_background_dark_mode))
        }

        this.collapsed = isCollapsed
        Log.d("DismissRouteComplete", "showTransition type: $type")

        if (type == Type.ROUTE_COMPLETE_CONTINUE_DRIVING) {
            // Logs each frame of the current call stack, under a separate tag for each of these
            // two types.
            Thread.currentThread().stackTrace.forEach {
                Log.d("looking_for_next_CD", it.toString())
            }
        }
        if (type == Type.ROUTE_COMPLETE) {
            Thread.currentThread().stackTrace.forEach {
                Log.d("looking_for_next_RCCC", it.toString())
            }
        }
        // REFRESHING and LOADING share one screen, and HIDE_LOADING and DISMISS_LOADING share a
        // plain fade-out.
        when (type) {
            Type.PICKUP -> {
                showPickupOrDeliveryTransition(true)
            }
            Type.DELIVERY -> {
                showPickupOrDeliveryTransition(false)
            }
            Type.ERROR -> {
                showError(errorCode)
            }
            Type.POOR_CONNECTION -> {
                showPoorConnection()
            }
            Type.ROUTE_COMPLETE -> {
                showRouteCompleteTransition(false)
            }
            Type.SHOW_SUBMITTING -> {
                showSubmitting()
            }
            Type.HIDE_SUBMITTING -> {
                hideSubmittingAnimated()
            }
            Type.REFRESHING,
            Type.LOADING -> {
                showLoading()
            }
            Type.HIDE_LOADING,
            Type.DISMISS_LOADING -> {
                hideTransition()
            }
            Type.OFFER_SUBMITTED -> {
                showOfferSubmitted()
            }
            Type.OFFER_CANCELED -> {
                showOfferCanceled()
            }
            Type.SHOW_STARTING -> {
                showStartingState()
            }
            Type.ROUTE_COMPLETE_CONTINUE_DRIVING -> {
                showRouteCompleteTransition(true)
            }
            else -> {}
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively through baseContext until an AppCompatActivity
     * appears; null, or a Context that is neither, yields null.
     */
    fun findAppCompatActivity(context: Context?): AppCompatActivity? = when (context) {
        null -> null
        is AppCompatActivity -> context
        is ContextWrapper -> findAppCompatActivity(context.baseContext)
        else -> null
    }

    /**
     * Timeline: at 0 ms the book check plays with only the title; at 1500 ms the subtitle fades
     * in; at 4500 ms the overlay fades out and the route fragment is told the transition is
     * complete. isPickup chooses route_picked_up over route_delivered.
     */
    private fun showPickupOrDeliveryTransition(isPickup: Boolean) {
        resetBindingViews()
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.book_check)
            playAnimation()
        }
        binding.titleTextview.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            text = context.getString(when (isPickup) {
                true -> R.string.route_picked_up
                false -> R.string.route_delivered
            })
        }
        // The text is set now, but the view stays GONE from resetBindingViews until the secondary
        // timer fires.
        binding.subtitleTextview.apply {
            text = context.getString(R.string.returning_to_maps_screen)
        }

        // Starting the delayed transition before changing visibility makes the change animate as a
        // fade.
        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        visibility = VISIBLE
        val timeout = Observable
            .timer(4500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPickupTimeout)

        val secondaryTimeout = Observable
            .timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPickupSecondaryTimeout)
        pendingTimeouts.addAll(timeout, secondaryTimeout)

        // Returning true consumes every touch, so views beneath receive nothing while the overlay
        // is shown; only ACTION_DOWN dismisses it.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
                // A tap notifies the stop transition listener with HIDE_LOADING, as the timeout
                // path's onStopTransitionComplete does.
                activeRouteFragment.getStopTransitionListener().showStopTransition(Type.HIDE_LOADING)
                visibility = GONE
                // Disposing both timers stops a later callback from hiding the view again and
                // calling onStopTransitionComplete after a tap.
                timeout.dispose()
                secondaryTimeout.dispose()
                preferenceStore.setStopTransitionLast(null)
            }
            true
        }
    }

    /**
     * Fires 4.5 s after a pickup or delivery unless a tap or a reset disposed it; it hands
     * completion to the route fragment and clears the stored type.
     */
    private fun onPickupTimeout(t: Long) {
        TransitionManager.beginDelayedTransition(this@StopTransitionView, Fade(Fade.OUT))
        visibility = GONE
        activeRouteFragment.onStopTransitionComplete()
        preferenceStore.setStopTransitionLast(null)
    }

    /**
     * Fires at 1.5 s and only reveals the subtitle text already set by
     * showPickupOrDeliveryTransition.
     */
    private fun onPickupSecondaryTimeout(t: Long) {
        TransitionManager.beginDelayedTransition(this@StopTransitionView, Fade(Fade.IN))
        binding.subtitleTextview.visibility = VISIBLE
    }

    /**
     * Starting, submitting and loading share the looping road animation and differ only in title;
     * with the listener removed, a tap runs no dismiss handler.
     */
    private fun showStartingState() {
        resetBindingViews()
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.road_with_clouds)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        binding.titleTextview.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            text = context.getString(R.string.text_starting_route)
        }
        setOnTouchListener(null)
    }

    private fun showSubmitting() {
        resetBindingViews()
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.road_with_clouds)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        binding.titleTextview.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            text = context.getString(R.string.text_submitting_route)
        }
        setOnTouchListener(null)
    }

    private fun showLoading() {
        resetBindingViews()
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.road_with_clouds)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        binding.titleTextview.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            text = context.getString(R.string.please_wait)
        }
        setOnTouchListener(null)
    }

    /**
     * Plays the book check once; onAnimationEnd then fades the overlay out and asks the
     * HomeFragment to refresh its route card.
     */
    private fun hideSubmittingAnimated() {
        resetBindingViews()
        TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
        binding.titleTextview.visibility = VISIBLE
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.book_check)
            repeatCount = 0
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Removing the listener inside onAnimationEnd keeps it from firing again when
                    // later states play on the same animation view.
                    removeAnimatorListener(this)
                    // The home fragment is looked up when the animation ends, not when it starts.
                    val currentHomeFragment = currentHomeFragment
                    TransitionManager.beginDelayedTransition(this@StopTransitionView, Fade(Fade.OUT))
                    this@StopTransitionView.visibility = GONE
                    currentHomeFragment?.refreshRouteCard()
                }
            })
            playAnimation()
        }
        setOnTouchListener(null)
    }

    /**
     * The host here must be a ConsolidationDetailDialog; both dismissal paths close that dialog
     * rather than notifying the route fragment.
     */
    private fun showOfferSubmitted() {
        resetBindingViews()
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.checkmark)
            playAnimation()
        }
        binding.titleTextview.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
            text = context.getString(R.string.we_are_matching_this_route_your_ask_has_been_submitted)
        }
        binding.subtitleTextview.apply {
            text = context.getString(R.string.we_ll_ping_you_soon_with_your_route_assignment)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        visibility = VISIBLE

        // The cast throws if the view sits in any other fragment.
        val fragment = FragmentManager.findFragment<Fragment>(this) as ConsolidationDetailDialog
        val timeout = Observable
            .timer(4500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time -> onOfferTimeout(fragment, time) }

        val secondaryTimeout = Observable
            .timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onOfferSecondaryTimeout)

        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
                visibility = GONE
                fragment.dismissDialog()
                timeout.dispose()
                secondaryTimeout.dispose()
                // Preferences come from the dialog on this path, not from the preferenceStore
                // field.
                fragment.preferenceStore.setStopTransitionLast(null)
            }
            true
        }
    }

    private fun onOfferTimeout(fragment: ConsolidationDetailDialog, t: Long) {
        // The dialog may already be gone by the time the timer fires
        if (fragment.isAdded && fragment.isVisible) {
            TransitionManager.beginDelayedTransition(this@StopTransitionView, Fade(Fade.OUT))
            visibility = GONE
            fragment.preferenceStore.setStopTransitionLast(null)
            fragment.dismissDialog()
        }
    }

    private fun onOfferSecondaryTimeout(t: Long) {
        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        binding.subtitleTextview.visibility = VISIBLE
    }

    /**
     * Same flow and timings as showOfferSubmitted, with the canceled animation, a red title and
     * onDialogTimeout as the 4.5 s callback.
     */
    private fun showOfferCanceled() {
        resetBindingViews()
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.canceled_offer)
            playAnimation()
        }
        binding.titleTextview.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorRed))
            text = context.getString(R.string.offer_canceled)
        }
        binding.subtitleTextview.apply {
            text = context.getString(R.string.this_offer_has_been_canceled)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        visibility = VISIBLE

        // Captured once so that the timer and the tap handler close the same dialog.
        val dialogFragment = FragmentManager.findFragment<Fragment>(this) as ConsolidationDetailDialog
        val timeout = Observable
            .timer(4500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time -> onDialogTimeout(dialogFragment, time) }

        val secondaryTimeout = Observable
            .timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onDialogSecondaryTimeout)

        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
                visibility = GONE
                dialogFragment.dismissDialog()
                timeout.dispose()
                secondaryTimeout.dispose()
                dialogFragment.preferenceStore.setStopTransitionLast(null)
            }
            true
        }
    }

    private fun onDialogSecondaryTimeout(t: Long) {
        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        binding.subtitleTextview.visibility = VISIBLE
    }

    /**
     * Unlike onOfferTimeout, it does not check isAdded; any exception from the fade or the
     * dismissal is caught and logged instead.
     */
    private fun onDialogTimeout(fragment: ConsolidationDetailDialog, t: Long) {
        try {
            TransitionManager.beginDelayedTransition(this@StopTransitionView, Fade(Fade.OUT))
            visibility = GONE
            fragment.preferenceStore.setStopTransitionLast(null)
            fragment.dismissDialog()
        } catch (ex: Exception) {
            Log.e("Subscription exception", "Stop transition view: " + ex.localizedMessage)
        }
    }

    /**
     * Reading this triggers the lazy fragmentManager. It scans only fragments added directly to
     * the activity's supportFragmentManager and returns the first HomeFragment, or null.
     */
    private val currentHomeFragment: HomeFragment?
        get() {
            fragmentManager.fragments.forEach {
                if (it is HomeFragment) {
                    return it
                }
            }
            return null
        }

    /**
     * An error-styled banner with no timers; it stays until a tap hides it and refreshes the route
     * card.
     */
    private fun showPoorConnection() {
        resetBindingViews()

        // Captured now, so the tap handler refreshes the HomeFragment that was present when the
        // banner appeared.
        val currentHomeFragment = currentHomeFragment
        binding.transitionAnimationview.setImageResource(R.drawable.ic_warning_triangle_red_24dp)
        binding.transitionAnimationview.visibility = if (collapsed) GONE else VISIBLE
        binding.titleTextview.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorError))
            text = context.getString(R.string.trouble_connecting_to_server)
            visibility = VISIBLE
        }
        binding.subtitleTextview.apply {
            visibility = VISIBLE
            text = context.getString(R.string.check_your_connection)
        }
        binding.tapToDismissTextview.visibility = VISIBLE

        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
                visibility = GONE
                currentHomeFragment?.refreshRouteCard()
            }
            true
        }
    }

    private fun showError(errorCode: String?) {
        resetBindingViews()

        val currentHomeFragment = currentHomeFragment
        binding.transitionAnimationview.setImageResource(R.drawable.ic_warning_triangle_red_24dp)
        binding.transitionAnimationview.visibility = if (collapsed) GONE else VISIBLE
        // Example: "no_phone_number" selects no_phone_number_title and
        // no_phone_number_description; null or any unlisted code falls to error_title and
        // athena_error_message.
        val errorResId = when (errorCode) {
            "no_phone_number" -> R.string.no_phone_number_title
            "participants_invalid" -> R.string.athena_error_header
            "failed_to_create_masked_number" -> R.string.masked_number_failure
            else -> R.string.error_title
        }
        val descriptionResId = when (errorCode) {
            "no_phone_number" -> R.string.no_phone_number_description
            "participants_invalid" -> R.string.athena_error_description
            "failed_to_create_masked_number" -> R.string.masked_number_failure_description
            else -> R.string.athena_error_message
        }
        // preferenceStore was set at the top of showTransition, so the uuid comes from whichever
        // fragment supplied it there.
        val displayErrorCode = ValidationUtils.buildErrorCode(preferenceStore.getUuid(), errorCode)
        binding.titleTextview.apply {
            visibility = VISIBLE
            setTextColor(ContextCompat.getColor(context, R.color.colorError))
            text = context.getString(errorResId)
        }
        binding.subtitleTextview.apply {
            visibility = VISIBLE
            text = context.getString(descriptionResId)
        }
        binding.tapToDismissTextview.visibility = VISIBLE
        binding.errorCodeText.apply {
            visibility = VISIBLE
            text = displayErrorCode
            // A long press copies the displayed code; returning true marks the long click as
            // handled.
            setOnLongClickListener {
                copyErrorToClipboard()
                return@setOnLongClickListener true
            }
        }

        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
                visibility = GONE
                currentHomeFragment?.refreshRouteCard()
            }
            true
        }
    }

    private fun copyErrorToClipboard() {
        // If no clipboard service is returned, the clip is skipped through the safe call, but the
        // toast still shows.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("error", binding.errorCodeText.text.toString())
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(
            context,
            ContextCompat.getString(context, R.string.clipboard_copy),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Fades out without calling resetBindingViews, so pending timers and the current animation are
     * left as they are.
     */
    private fun hideTransition() {
        TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
        visibility = GONE
    }

    /**
     * Example: at 0 ms the circle behind the icon grows from scale 1 to 20 over 500 ms; at 4500
     * ms, or on a tap, the overlay hides and routeComplete(continueDriving) runs. The subtitle
     * shows immediately because there is no secondary timer.
     */
    private fun showRouteCompleteTransition(continueDriving: Boolean) {
        resetBindingViews()
        // Set the animation
        binding.transitionAnimationview.apply {
            setAnimation(R.raw.route_complete)
            playAnimation()
        }
        // Set the text
        binding.titleTextview.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorRouteComplete))
            text = context.getString(R.string.treat_yourself)
        }
        // Set the text
        binding.subtitleTextview.apply {
            visibility = VISIBLE
            text = context.getString(R.string.go_get_rewarded)
            setTextColor(ContextCompat.getColor(context, R.color.colorRouteComplete))
        }

        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        visibility = VISIBLE

        // Shine the icon
        binding.backgroundColorScale.apply {
            visibility = View.VISIBLE
            animate().scaleX(20f).scaleY(20f).duration = 500
        }

        val timeout = Observable
            .timer(4500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time -> onRouteCompleteTimeout(continueDriving, time) }
        // Added to pendingTimeouts, so a new transition or a detach cancels the pending
        // routeComplete call.
        pendingTimeouts.add(timeout)

        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
                visibility = GONE
                Log.d("checkBlockConditions", "about to call activeRouteFragment.routeComplete($continueDriving) 243")
                activeRouteFragment.routeComplete(continueDriving)
                // Disposing the timer after a tap keeps it from calling routeComplete a second
                // time.
                timeout.dispose()
                preferenceStore.setStopTransitionLast(null)
            }
            true
        }
    }

    /**
     * The timer path, mirroring the tap handler: hide, call routeComplete with the same flag, then
     * clear the stored type.
     */
    private fun onRouteCompleteTimeout(continueDriving: Boolean, t: Long) {
        TransitionManager.beginDelayedTransition(this@StopTransitionView, Fade(Fade.OUT))
        visibility = GONE
        Log.d("checkBlockConditions", "about to call activeRouteFragment.routeComplete($continueDriving) 232")
        activeRouteFragment.routeComplete(continueDriving)
        preferenceStore.setStopTransitionLast(null)
    }

    override fun onDetachedFromWindow() {
        // Uses clear rather than dispose, so the container still accepts timers if the view is
        // attached and shown again.
        pendingTimeouts.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Mirrors the animation view, so the looping road states report true until a reset or a new
     * animation replaces them.
     */
    val isAnimating: Boolean
        get() = binding.transitionAnimationview.isAnimating

    companion object {
        private val TRANSITION_TYPES = arrayOf(
            Type.PICKUP,
            Type.DELIVERY,
            Type.ROUTE_COMPLETE,
            Type.ROUTE_COMPLETE_CONTINUE_DRIVING,
            Type.OFFER_SUBMITTED,
            Type.OFFER_CANCELED
        )
    }
}
