/*
 * Drives one selfie check from loading to answer. onViewCreated shows the looping animation and
 * sends exactly one request, chosen by the stored selfie and the avatar argument. Each answer or
 * error is wrapped in an animator listener and passed to onLoop, so the animation decides when the
 * prompt appears. The public prompt methods all go through showPrompt, which swaps the loading
 * container for the secondary one and binds the button to finishWith. setState and setMessage
 * store the values that refreshState and the prompt bodies read, so they must be called before
 * those prompts.
 */
package com.talrador.drive.android.app.views

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.events.DriverRegistrationTracker
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.remote.model.AvatarBody
import com.talrador.drive.android.app.data.remote.model.SelfieVerificationBody
import com.talrador.drive.android.app.databinding.FragmentFacialVerificationResultBinding
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.squareup.picasso.Picasso
import api.TalradorApi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Result screen of a selfie check. Opened after the face capture (request 9999) it sends the stored
 * selfie to /faces/verify_face (or, for a new profile photo, to /my_profile/verified_avatar) while the
 * loading animation loops; the animator listeners pick the prompt on the next loop. Opened without a
 * stored selfie (after an identity inquiry) it shows the server's authenticity state.
 * The answer goes back to the target fragment as an intent with one flag set: facialSuccessful,
 * reattempt, remove (with remove.prompt) or licenseUpdate.
 */
@AndroidEntryPoint
class FacialVerificationResultFragment :
    HiltFacialVerificationDialogBase<FragmentFacialVerificationResultBinding>(FacialVerificationResultFragmentInflater) {

    /**
     * Holds the attempt count, the stored selfie, the uuid and the profile; several outcomes clear
     * the selfie so the next opening takes the authenticity path.
     */
    @Inject
    lateinit var preferenceStore: LocalStore

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var webService: TalradorApi

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var profileStore: ProfileStore

    /**
     * Built in onCreate from analyticsManager, so reading it any earlier throws.
     */
    lateinit var idvEvents: DriverRegistrationTracker

    /** Failed attempts so far, kept in the preferences across openings. */
    var sessionCount = 0

    /** True when the selfie was taken by hand rather than captured automatically. */
    var galleryUpload = false

    /**
     * Written only through setState and setMessage; a null message gives an empty prompt body,
     * because showPrompt applies orEmpty.
     */
    private var state: AuthenticityVerificationResponse.State? = null
    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
        idvEvents = DriverRegistrationTracker(analyticsManager)
        // Without arguments the selfie counts as captured automatically.
        galleryUpload = arguments?.getBoolean(ARG_MANUAL, false) ?: false
        sessionCount = preferenceStore.getDriverRouteIdvAttempts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar shows only when showClose is true, so a fragment without arguments hides it.
        contentBinding?.toolbar?.visibility =
            if (arguments?.getBoolean(ARG_SHOW_CLOSE, false) == true) View.VISIBLE else View.GONE
        contentBinding?.toolbar?.setNavigationOnClickListener { dismissAllowingStateLoss() }
        // Starts the infinite loop before any request goes out, so onLoop finds an animation that
        // is already running.
        showLoading()
        val selfie = preferenceStore.getIdvSelfie()
        // The empty-selfie check comes first: with isAvatar true but no stored selfie, the
        // authenticity state is fetched and nothing is uploaded.
        when {
            selfie.isNullOrEmpty() -> checkAuthenticity()
            arguments?.getBoolean(ARG_AVATAR, false) == true -> uploadAvatar(selfie)
            else -> verifySelfie(selfie)
        }
    }

    private fun verifySelfie(selfie: String) {
        // reason is the source argument and may be null; uuid is read from the preferences when
        // the request is built.
        val body = SelfieVerificationBody(
            manual = galleryUpload,
            encoded = selfie,
            uuid = preferenceStore.getUuid(),
            reason = arguments?.getString(ARG_SOURCE)
        )
        // Success and error both go through onLoop, so even a failure waits for the current
        // animation loop before its prompt appears.
        disposables.add(
            webService.verifySelfieFace(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onLoop(MatchAnimatorListener(response, this)) },
                    { e -> onLoop(FailureAnimatorListener(this, e)) }
                )
        )
    }

    private fun uploadAvatar(selfie: String) {
        disposables.add(
            webService.updateVerifiedAvatar(AvatarBody(selfie))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onLoop(AvatarAnimatorListener(response, this)) },
                    { e -> onLoop(FailureAnimatorListener(this, e)) }
                )
        )
    }

    /**
     * The error itself is dropped here; any failure becomes a RetryAnimatorListener.
     */
    private fun checkAuthenticity() {
        disposables.add(
            webService.getAuthenticityVerification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onLoop(StateAnimatorListener(this, response)) },
                    { onLoop(RetryAnimatorListener(this)) }
                )
        )
    }

    private fun showLoading() {
        // Returns before touching any view if the binding is gone, so no loop starts.
        val main = contentBinding?.idvMainFlowContainer ?: return
        contentBinding?.idvSecondaryFlowContainer?.root?.visibility = View.GONE
        main.root.visibility = View.VISIBLE
        main.tipsContainer.visibility = View.GONE
        main.readyButton.visibility = View.GONE
        main.manualScanButton.visibility = View.GONE
        main.lottieLoadingAnimations.visibility = View.VISIBLE
        main.firstTipAnimation.setAnimation(R.raw.searching)
        main.firstTipAnimation.repeatCount = ValueAnimator.INFINITE
        main.firstTipAnimation.playAnimation()
    }

    /** The listener acts on the loading animation's next loop (or end), so the answer is shown once the loop completes. */
    private fun onLoop(listener: android.animation.Animator.AnimatorListener) {
        val animation = contentBinding?.idvMainFlowContainer?.firstTipAnimation ?: return
        // Clearing the old listeners first leaves one listener per answer; otherwise a listener
        // from an earlier call could also react.
        animation.removeAllAnimatorListeners()
        animation.addAnimatorListener(listener)
        // A repeat count of 0 lets a StateAnimatorListener see the animation end after the current
        // loop; every other listener keeps the loop infinite (-1) and acts on a repeat.
        animation.repeatCount = if (listener is StateAnimatorListener) 0 else -1
        // Restarts playback only when it has stopped, so a running loop is not cut short.
        if (!animation.isAnimating) animation.playAnimation()
    }

    private fun stopLoading() {
        contentBinding?.idvMainFlowContainer?.firstTipAnimation?.apply {
            // Listeners are removed before the cancel, so cancelling cannot reach a listener and
            // show a second prompt.
            removeAllAnimatorListeners()
            cancelAnimation()
        }
        contentBinding?.idvMainFlowContainer?.root?.visibility = View.GONE
        contentBinding?.idvSecondaryFlowContainer?.root?.visibility = View.VISIBLE
    }

    private fun showPrompt(header: String, body: String?, button: String, remove: Boolean, result: Intent) {
        // Loading stops even when the secondary binding is missing and the method returns on the
        // next line.
        stopLoading()
        val secondary = contentBinding?.idvSecondaryFlowContainer ?: return
        secondary.secondaryHeader.text = header
        secondary.secondaryBody.text = body.orEmpty()
        secondary.secondaryConfirmationButton.text = button
        secondary.secondaryConfirmationButton.setOnClickListener { finishWith(result) }
        secondary.removeMyselfButton.visibility = if (remove) View.VISIBLE else View.GONE
        // The remove button always sends the same fixed intent, whatever result the confirm button
        // carries.
        secondary.removeMyselfButton.setOnClickListener {
            finishWith(Intent().putExtra("remove", true).putExtra("remove.prompt", true))
        }
    }

    private fun finishWith(result: Intent) {
        // The result reaches the target before the bus event and the dismiss; with no target
        // fragment only the event and the dismiss happen.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)
        RxBus.publish(RxEvent.FinishIdvFlow())
        dismissAllowingStateLoss()
    }

    /** Selfie matched: the attempts are reset. */
    fun loadProfile() {
        // Both the field and the stored count go back to 0, and the selfie is cleared, so the next
        // opening checks authenticity and sends no upload.
        sessionCount = 0
        preferenceStore.setDriverRouteIdvAttempts(0)
        preferenceStore.setIdvSelfie(null)
        showPrompt(getString(R.string.id_verified), null, getString(R.string.ok), false,
            Intent().putExtra("facialSuccessful", true))
    }

    /** Reloads the driver's profile so the verified state shows everywhere. */
    fun refreshProfile() {
        // Both stores get the same profile; errors are ignored and leave the stored profile as it
        // was.
        disposables.add(
            webService.getMyProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    profileStore.profile = response.profile
                    preferenceStore.setProfile(response.profile)
                }, { })
        )
    }

    /** New verified photo: shown, and the flow ends as a success. */
    fun setResultText(url: String) {
        // The selfie is cleared before the image loads, so a later opening checks authenticity and
        // does not upload again.
        preferenceStore.setIdvSelfie(null)
        contentBinding?.idvSecondaryFlowContainer?.secondaryHelperImage?.let { Picasso.get().load(url).into(it) }
        showPrompt(getString(R.string.id_verified), null, getString(R.string.ok), false,
            Intent().putExtra("facialSuccessful", true))
    }

    /** No match yet: the driver may take the selfie again. */
    fun showFailurePrompt() {
        showPrompt(getString(R.string.idv_not_verified), message, getString(R.string.try_again), false,
            Intent().putExtra("reattempt", true))
    }

    /** Too many failed attempts: the driver may try once more or leave the route. */
    fun showRetryPrompt() {
        // This prompt differs from showFailurePrompt only in showing the remove button.
        showPrompt(getString(R.string.idv_not_verified), message, getString(R.string.try_again), true,
            Intent().putExtra("reattempt", true))
    }

    /** The selfie was taken in but not matched here: it waits for review. */
    fun showSuccessPrompt() {
        preferenceStore.setIdvSelfie(null)
        // The result intent carries no flag, so the target gets RESULT_OK without
        // facialSuccessful, reattempt or remove.
        showPrompt(getString(R.string.idv_state_pending_text), message, getString(R.string.ok), false, Intent())
    }

    /** The server refused the photo (HTTP 400): it is to be uploaded by hand. */
    fun refreshManualPrompt() {
        showPrompt(getString(R.string.idv_not_verified), message, getString(R.string.idv_manual_upload_button_label),
            false, Intent().putExtra("reattempt", true))
    }

    fun setState(state: AuthenticityVerificationResponse.State?) {
        this.state = state
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    /** Shows the prompt that fits the authenticity state last set. */
    fun refreshState() {
        // A null state or any other value falls to the pending prompt, for example a state that
        // was never set.
        when (state) {
            AuthenticityVerificationResponse.State.VERIFIED -> loadProfile()
            AuthenticityVerificationResponse.State.REATTEMPT -> showFailurePrompt()
            AuthenticityVerificationResponse.State.FAILED -> showRetryPrompt()
            else -> showSuccessPrompt()
        }
        // Without the start-IDV action the prompt only closes; the opener is not asked to check again.
        if (arguments?.getBoolean(ARG_HIDE_START_IDV, false) == true) {
            // This runs after showPrompt and replaces its confirm listener, so with hideStartIdv
            // the confirm button only dismisses: no result is sent and no FinishIdvFlow event is
            // published.
            contentBinding?.idvSecondaryFlowContainer?.removeMyselfButton?.visibility = View.GONE
            contentBinding?.idvSecondaryFlowContainer?.secondaryConfirmationButton?.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object FACTORY {
        private const val ARG_MANUAL = "FacialVerificationResultFragment.isManual"
        private const val ARG_GIG_IDS = "FacialVerificationResultFragment.gigIds"
        private const val ARG_HIDE_START_IDV = "FacialVerificationResultFragment.hideStartIdv"
        private const val ARG_SHOW_CLOSE = "FacialVerificationResultFragment.showClose"
        private const val ARG_TRUSTED = "FacialVerificationResultFragment.isTrustedDriver"
        private const val ARG_SOURCE = "FacialVerificationResultFragment.source"
        private const val ARG_AVATAR = "FacialVerificationResultFragment.isAvatar"

        /**
         * Every flag defaults to false and source to null; gigIds may be null and is stored as it
         * is.
         */
        fun newInstance(
            isManual: Boolean,
            gigIds: ArrayList<Int>?,
            hideStartIdv: Boolean = false,
            showClose: Boolean = false,
            isTrustedDriver: Boolean = false,
            source: String? = null,
            isAvatar: Boolean = false
        ): FacialVerificationResultFragment {
            val fragment = FacialVerificationResultFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_MANUAL, isManual)
                putIntegerArrayList(ARG_GIG_IDS, gigIds)
                putBoolean(ARG_HIDE_START_IDV, hideStartIdv)
                putBoolean(ARG_SHOW_CLOSE, showClose)
                putBoolean(ARG_TRUSTED, isTrustedDriver)
                putString(ARG_SOURCE, source)
                putBoolean(ARG_AVATAR, isAvatar)
            }
            return fragment
        }
    }
}
