/*
 * Runs a full-screen identity-capture helper whose settings live in the arguments bundle that
 * newInstance writes; the type and method getters read that bundle again on each access.
 * onViewCreated shows only the main tips container and wires its buttons to start, which either
 * opens the face capture or runs the licence request. Answers come back through onActivityResult
 * or the licence subscription. Completed flows end in finishWith, which passes a result code to
 * this fragment's own target and then dismisses it. The state and message setters only store
 * values, and reapplyState replays them through the same handling a licence answer gets.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.databinding.FragmentIdvHelperBinding
import com.talrador.drive.android.app.photo.FaceCaptureFragment
import api.TalradorApi
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import javax.inject.Inject

/**
 * Helper screen before an identity capture: tips for the capture, then the capture itself. A selfie
 * goes to the face capture (request 9999) and its result to FacialVerificationResultFragment (request
 * 10001), whose answer is handed on to this screen's target. A licence check asks the server for the
 * driver's authenticity state; only a verified state is answered with RESULT_OK.
 */
@AndroidEntryPoint
class IDVHelperFragment : IdvHelperHiltBase<FragmentIdvHelperBinding>(IdvHelperInflater) {

    @Inject
    lateinit var preferenceStore: LocalStore

    /**
     * Source of the licence authenticity state that checkLicense requests.
     */
    @Inject
    lateinit var webService: TalradorApi

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * A missing bundle or entry reads as null through the nullable cast and falls back to SELFIE.
     */
    private val type: Type
        get() = arguments?.getSerializable(ARG_TYPE) as Type? ?: Type.SELFIE

    /**
     * Defaults to AUTO; together with type it decides whether the manual-scan button is shown.
     */
    private val method: Method
        get() = arguments?.getSerializable(ARG_METHOD) as Method? ?: Method.AUTO

    /**
     * Read only by reapplyState; answers from checkLicense do not write it.
     */
    private var verificationState: AuthenticityVerificationResponse.State? = null
    private var message: String? = null

    /**
     * Null when no content binding is present, and callers in this class then stop without doing
     * anything.
     */
    fun getBinding(): FragmentIdvHelperBinding? = contentBinding

    /**
     * Each call starts a new load of the raw checkmark animation; requireContext throws if the
     * fragment is not attached.
     */
    fun getLottieCheckComposition(): LottieTask<LottieComposition> =
        LottieCompositionFactory.fromRawRes(requireContext(), R.raw.checkmark)

    fun setVerificationState(state: AuthenticityVerificationResponse.State?) {
        verificationState = state
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or the full-screen theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding() ?: return
        binding.idvConfirmationContainer.root.visibility = View.GONE
        binding.idvSecondaryFlowContainer.root.visibility = View.GONE
        binding.idvMainFlowContainer.root.visibility = View.VISIBLE
        // Closing from the toolbar dismisses the sheet without reporting any result to the target.
        binding.idvMainFlowContainer.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        binding.idvMainFlowContainer.lottieLoadingAnimations.visibility = View.GONE
        // Manual scan is offered only for an automatic selfie: SELFIE with MANUAL hides it because
        // that flow is already manual, and LICENSE_FRONT always hides it.
        binding.idvMainFlowContainer.manualScanButton.visibility =
            if (type == Type.SELFIE && method == Method.AUTO) View.VISIBLE else View.GONE
        // Ready uses the method from the arguments, while the manual button forces MANUAL whatever
        // the arguments say.
        binding.idvMainFlowContainer.readyButton.setOnClickListener { start(method) }
        binding.idvMainFlowContainer.manualScanButton.setOnClickListener { start(Method.MANUAL) }
    }

    /**
     * The parameter shadows the method property, so the capture type follows the button that was
     * tapped.
     */
    private fun start(method: Method) {
        if (type == Type.SELFIE) {
            val captureType = if (method == Method.AUTO) {
                FaceCaptureFragment.Companion.CaptureType.AUTO
            } else {
                FaceCaptureFragment.Companion.CaptureType.MANUAL
            }
            FaceCaptureFragment.newInstance(captureType, FaceCaptureFragment.Companion.CaptureMode.SELFIE).apply {
                // Making this fragment the target sends the capture's result to onActivityResult
                // under REQUEST_CAPTURE; the capture is shown on the parent manager, beside this
                // sheet rather than inside it.
                setTargetFragment(this@IDVHelperFragment, REQUEST_CAPTURE)
                show(this@IDVHelperFragment.parentFragmentManager, "FaceCaptureFragment")
            }
        } else {
            // Every type except SELFIE, which today means LICENSE_FRONT, goes to the server check.
            checkLicense()
        }
    }

    private fun checkLicense() {
        val main = getBinding()?.idvMainFlowContainer ?: return
        // Disabling ready stops a second tap from starting another request while this one is
        // running.
        main.readyButton.isEnabled = false
        main.lottieLoadingAnimations.visibility = View.VISIBLE
        // The call runs on the IO scheduler and is observed on the main thread because both
        // handlers change views. A failure is wrapped into a response that carries only the
        // error's message and goes through onLicenseState like a server answer.
        disposables.add(
            webService.getAuthenticityVerification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onLicenseState(response) },
                    { e -> onLicenseState(AuthenticityVerificationResponse(message = e.localizedMessage)) }
                )
        )
    }

    private fun onLicenseState(response: AuthenticityVerificationResponse) {
        // Only VERIFIED finishes with RESULT_OK and licenseUpdate set to true; every other state,
        // including null, falls through to the pending screen.
        if (response.state == AuthenticityVerificationResponse.State.VERIFIED) {
            finishWith(Activity.RESULT_OK, Intent().putExtra("licenseUpdate", true))
            return
        }
        val binding = getBinding() ?: return
        binding.idvMainFlowContainer.root.visibility = View.GONE
        binding.idvSecondaryFlowContainer.root.visibility = View.VISIBLE
        // The header is always the pending text, whatever the state; the body shows the server or
        // error message, or stays blank when that message is null.
        binding.idvSecondaryFlowContainer.secondaryHeader.text = getString(R.string.idv_state_pending_text)
        binding.idvSecondaryFlowContainer.secondaryBody.text = response.message.orEmpty()
        // The remove option does not apply to this result, so it is hidden.
        binding.idvSecondaryFlowContainer.removeMyselfButton.visibility = View.GONE
        binding.idvSecondaryFlowContainer.secondaryConfirmationButton.setOnClickListener {
            // Confirming the pending screen reports RESULT_CANCELED with no data.
            finishWith(Activity.RESULT_CANCELED, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CAPTURE -> {
                // A cancelled capture that did not time out leaves the tips on screen.
                if (resultCode != Activity.RESULT_OK && data?.getBooleanExtra("timedOut", false) != true) return
                val args = arguments
                // Manual comes from the capture's isManual extra, and a missing gig-id list
                // becomes empty. The result screen answers under REQUEST_RESULT because this
                // fragment is its target.
                FacialVerificationResultFragment.newInstance(
                    data?.getBooleanExtra("isManual", false) ?: false,
                    args?.getIntegerArrayList(ARG_GIG_IDS) ?: ArrayList(),
                    source = args?.getString(ARG_SOURCE),
                    isAvatar = args?.getBoolean(ARG_AVATAR, false) ?: false
                ).apply {
                    setTargetFragment(this@IDVHelperFragment, REQUEST_RESULT)
                    show(this@IDVHelperFragment.parentFragmentManager, "FacialVerification")
                }
            }
            REQUEST_RESULT -> {
                // A retry restarts with the method from the arguments, not the one last chosen.
                // For example, after a manual-scan tap with AUTO in the arguments, the retry opens
                // the automatic capture.
                if (data?.getBooleanExtra("reattempt", false) == true) {
                    start(method)
                } else {
                    // Any other answer is passed on with the result screen's code and data
                    // unchanged.
                    finishWith(resultCode, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        // With no target the result is dropped, but the sheet still closes; targetRequestCode is
        // the code the caller set.
        targetFragment?.onActivityResult(targetRequestCode, resultCode, data)
        // Allowing state loss lets the sheet close even when an answer arrives after the state has
        // been saved.
        dismissAllowingStateLoss()
    }

    enum class Type : Serializable {
        SELFIE,
        LICENSE_FRONT,
    }

    enum class Method : Serializable {
        AUTO,
        MANUAL,
    }

    companion object {
        /** Shows the state and message last set, as an answer of the licence check. */
        fun reapplyState(fragment: IDVHelperFragment) =
            fragment.onLicenseState(AuthenticityVerificationResponse(fragment.verificationState, message = fragment.message))

        /**
         * The two request codes must stay distinct, because onActivityResult tells the capture and
         * result answers apart only by them.
         */
        private const val REQUEST_CAPTURE = 9999
        private const val REQUEST_RESULT = 10001
        private const val ARG_TYPE = "IDVHelperFragment.Type"
        private const val ARG_METHOD = "IDVHelperFragment.Method"
        private const val ARG_GIG_IDS = "IDVHelperFragment.GigIds"
        private const val ARG_SOURCE = "IDVHelperFragment.Source"
        private const val ARG_NEED_IDV = "IDVHelperFragment.NeedIdv"
        private const val ARG_AVATAR = "IDVHelperFragment.IsAvatar"
        private const val ARG_NEEDS_LICENSE = "IDVHelperFragment.NeedsLicense"

        fun newInstance(
            type: Type,
            method: Method,
            gigIds: ArrayList<Int>? = null,
            source: String? = null,
            needIdv: Boolean = false,
            isAvatar: Boolean = false,
            needsLicense: Boolean = false
        ): IDVHelperFragment {
            val fragment = IDVHelperFragment()
            // Everything goes into the arguments so it survives recreation, which is why both
            // enums are Serializable.
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_TYPE, type)
                putSerializable(ARG_METHOD, method)
                // A null gigIds is stored as null and read back as an empty list.
                putIntegerArrayList(ARG_GIG_IDS, gigIds)
                putString(ARG_SOURCE, source)
                putBoolean(ARG_NEED_IDV, needIdv)
                putBoolean(ARG_AVATAR, isAvatar)
                putBoolean(ARG_NEEDS_LICENSE, needsLicense)
            }
            return fragment
        }
    }
}
