/*
 * A full-screen dialog that confirms an instant payout and requests it. onCreate reads the
 * arguments that newInstance stores. onViewCreated then shows either the unavailable failure or
 * the formatted amounts, and binds the success and failure views in advance. Completing the slide
 * starts the confirmation animation and calls the payout API on the io scheduler. The result,
 * observed on the main thread, attaches an animator listener that swaps the confirmation view for
 * the success view or a failure view. onDestroy notifies the target fragment and disposes of the
 * pending call.
 */
package com.talrador.drive.android.app.menu

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.analytics.events.NavigationTracker
import api.TalradorApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.talrador.drive.android.app.databinding.ViewInstantPayScreenBinding
import com.talrador.drive.android.app.views.InstantPayFailureView.FailureType
import com.talrador.drive.android.app.views.SlideToActView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.DecimalFormat
import javax.inject.Inject

@AndroidEntryPoint
class InstantPayPayoutFragment :
    HiltInstantPayPayoutFragment(ViewInstantPayScreenBinding::inflate) {
    private val binding get() = contentBinding
    @Inject
    lateinit var webService: TalradorApi
    @Inject
    lateinit var profileStore: DriverDataCache
    private var payoutResponse: PayoutResponse? = null
    /**
     * Defaults to true, so a missing "isAvailable" argument shows the confirmation rather than the
     * unavailable failure.
     */
    private var available: Boolean = true
    private var accountNumber: String? = null
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    lateinit var menuEvents: NavigationTracker
    private val lazyChildFragmentManager = lazy {
        childFragmentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Talrador_FullScreenDialog)
        // A missing argument leaves this null, and setupContent then returns before showing any
        // confirmation.
        payoutResponse = arguments?.getSerializable("payoutResponse") as PayoutResponse?
        available = arguments?.getBoolean("isAvailable") ?: true
        accountNumber = arguments?.getString("accountNumber")
    }

    /**
     * A null failureType means the payout succeeded. The swap happens in onAnimationRepeat, so it
     * takes effect only when the confirmation animation loops, and again on each further loop.
     */
    private fun createAnimatorListener(failureType: FailureType? = null): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                binding?.confirmationView?.visibility = View.GONE
                if (failureType == null) {
                    binding?.successView?.visibility = View.VISIBLE
                    binding?.successView?.animateIn()
                } else {
                    binding?.failureView?.visibility = View.VISIBLE
                    binding?.failureView?.showFailure(failureType, createBackClickListener())
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // do nothing
            }

            override fun onAnimationCancel(animation: Animator) {
                // do nothing
            }

            override fun onAnimationStart(animation: Animator) {
                // do nothing
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before setupContent, which logs through menuEvents; reading the
        // lateinit field earlier would throw.
        menuEvents = NavigationTracker(analyticsManager)
        setupContent()
    }

    private fun createSlideListener(): SlideToActView.SlideAnimationListener {
        return object : SlideToActView.SlideAnimationListener {
            override fun onSlideCompleteAnimationEnded(view: SlideToActView) {
            }

            /**
             * The payout request starts when the completion animation begins, not when it ends.
             */
            override fun onSlideCompleteAnimationStarted(view: SlideToActView, completionPercentage: Float) {
                binding?.confirmationView?.showSuccessAnimation()
                requestPayout()
            }
        }
    }

    private fun goBack() {
        dismiss()
    }

    private fun createBackClickListener(): View.OnClickListener {
        return View.OnClickListener { goBack() }
    }

    private fun setupContent() {
        binding?.toolbar?.setNavigationOnClickListener { goBack() }
        if (!available) {
            binding?.failureView?.run {
                visibility = View.VISIBLE
                showFailure(FailureType.UNAVAILABLE, createBackClickListener())
            }
            return
        }

        // With no payout response, the toolbar works but no content is shown.
        val payout = payoutResponse ?: return

        menuEvents.logInstantPayConfirmation()
        val profile = profileStore.getProfile()
        // Falls back to a fee of 1 when the profile or its fee is missing.
        val fee = profile?.instantPayFee ?: 1f
        val formatter = DecimalFormat("#0.00")
        // For example, an available amount of 25.5 and a fee of 1 give "24.50".
        val totalAvailable = formatter.format(payout.availableAmount - fee)
        // Strips the locale's decimal separator, so "24.50" (or "24,50") becomes "2450".
        val availableDoubleDigits = totalAvailable.replace(formatter.decimalFormatSymbols.decimalSeparator.toString(), "")
        val todaysPay = formatter.format(payout.gigsPayAmount)
        val reimbursements = formatter.format(payout.expenseAmount)
        val tips = formatter.format(payout.tipAmount)

        binding?.confirmationView?.run {
            visibility = View.VISIBLE
            showConfirmation(
                availableDoubleDigits,
                getString(R.string.instant_pay_available, totalAvailable),
                todaysPay,
                reimbursements,
                tips,
                accountNumber,
                profileStore.getProfile()?.instantPayDisplayFee ?: "\$1",
                createSlideListener()
            )
        }

        binding?.successView?.bindPayout(availableDoubleDigits, createBackClickListener())
        // Binds the failure view with UNKNOWN while it stays hidden; a failing payout calls
        // showFailure again with the real type.
        binding?.failureView?.showFailure(FailureType.UNKNOWN, createBackClickListener())
    }

    private fun hideConfirmation() {
        binding?.confirmationView?.addAnimatorListener(createAnimatorListener())
    }

    private fun onPayoutError(e: Throwable) {
        menuEvents.logInstantPayCashoutError()
        // Timeouts and unresolved hosts count as connection failures; any other error counts as
        // UNKNOWN.
        if (e is SocketTimeoutException || e is UnknownHostException) {
            binding?.confirmationView?.addAnimatorListener(createAnimatorListener(FailureType.CONNECTION))
        } else {
            binding?.confirmationView?.addAnimatorListener(createAnimatorListener(FailureType.UNKNOWN))
        }
    }

    fun requestPayout() {
        val callPayout = webService.createInstantPayment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Adding the subscription to disposables lets onDestroy cancel a call still in flight.
        disposables.add(callPayout.subscribe(
            {
                hideConfirmation()
            },
            Consumer {
                onPayoutError(it)
            }
        ))
    }

    override fun onDestroy() {
        // Reports RESULT_OK under CODE_INSTANT_PAY whether the payout succeeded, failed or never
        // started.
        targetFragment?.onActivityResult(MenuFragment.CODE_INSTANT_PAY, Activity.RESULT_OK, null)
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * These keys must match the ones onCreate reads; accountNumber may be null.
         */
        fun newInstance(
            payoutResponse: PayoutResponse,
            isAvailable: Boolean,
            accountNumber: String?
        ): InstantPayPayoutFragment {
            val fragment = InstantPayPayoutFragment()
            val args = Bundle()
            args.putSerializable("payoutResponse", payoutResponse)
            args.putBoolean("isAvailable", isAvailable)
            args.putString("accountNumber", accountNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
