/*
 * A full-screen dialog fragment that shows the driver's instant-pay setup progress and opens web
 * pages for bank and info steps. Each time the fragment resumes it restarts a collector on the
 * view model's events, keeping only InstantPayState values, and then asks the view model to resume
 * the current step. Every state goes through two passes: one restyles the views (eligibility,
 * verified date or the debit card empty state), and handleState then wires the buttons.
 * Separately, a bus subscription made when the view is created reacts to web view page events by
 * pulling bank info through the injected API. That subscription is disposed when the fragment
 * detaches.
 */
package com.talrador.drive.android.app.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import api.TalradorApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.repositories.InstantPayHelper
import com.talrador.drive.android.app.data.repositories.InstantPayRepository.InstantPayState
import app.binding.AppBarScreenBinding
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.viewmodels.InstantPayViewModel
import com.talrador.drive.android.app.webview.WebViewFragment
import com.talrador.drive.android.app.webview.WebViewFragment.Page
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InstantPayFragment : InstantPayHiltBase<AppBarScreenBinding>(AppBarScreenBinding::inflate) {

    /**
     * Passed to the view model only when a bank info page event arrives on the bus.
     */
    @Inject
    lateinit var webService:TalradorApi
    @Inject
    lateinit var localDatabase: DriverDataCache

    /**
     * A getter rather than a stored value, so each access reads whatever contentBinding holds at
     * that moment.
     */
    private val binding get() = contentBinding

    private val viewModel: InstantPayViewModel by viewModels()

    /**
     * Holds the running collector so the next onResume can cancel it; without this, each resume
     * would add another collector and every state would be handled more than once.
     */
    private var stateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it belongs in onCreate rather than
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = requireContext().getString(R.string.instant_pay_setup)
        setupToolbar(title)
        // Subscribed once per view creation; the matching disposal happens only in onDetach.
        subscribeWebViewEvents()
    }

    override fun onDetach() {
        // The menu update is published before the subscriptions are disposed and before the base
        // class detaches.
        RxBus.publish(RxEvent.UpdateMenu())
        disposables.dispose()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // The collector is launched first. lifecycleScope runs it immediately on the main thread,
        // so a state emitted in response to the resume call below already has a subscriber.
        collectFlows()
        viewModel.resumeInstantPayStep()
    }

    private fun collectFlows() {
        // Cancels the collector left over from the previous resume.
        stateJob?.cancel()
        stateJob = viewLifecycleOwner.lifecycleScope.launch {
            // Other event types are dropped, and flowWithLifecycle stops collecting when the view
            // falls below RESUMED and restarts collection on the next resume.
            viewModel
                .events.filterIsInstance<InstantPayState>()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->
                    when (state) {
                        is InstantPayState.EligibilityState -> updateEligibility(
                            state.eligibilitySteps,
                            state.daysActive,
                            state.completedGigs
                        )

                        is InstantPayState.Verified -> showVerifiedDate(state.date)
                        // DebitCard is a single object, so it is matched by equality rather than
                        // by an is check.
                        InstantPayState.DebitCard -> handleEmptyState()
                    }
                    // Runs after the restyling branch because that branch can hide primaryButton
                    // through hideStatusViews. The button visibility and click listeners set here
                    // must come last to win.
                    handleState(state)
                }
        }
    }

    private fun subscribeWebViewEvents() {
        disposables.add(
            RxBus.listen(RxEvent.WebViewPage::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { page ->
                    if (page.page!=null && page.page === Page.BANK_INFO) {
                        dismissPleaseWaitDialog()
                        viewModel.pullBankInfo(webService)
                    }
                })
    }

    /**
     * Shows the empty bank account message with part of its text made tappable to open the bank
     * setup page.
     */
    private fun handleEmptyState() {
        hideStatusViews()
        applyDefaultColors()
        binding?.clockText?.setText(requireContext().getString(R.string.empty_bank_account))
        val spannable = SpannableString(requireContext().getString(R.string.empty_bank_account))
        // The clickable span covers characters 39 up to 44, end exclusive, so five characters. The
        // range is fixed, so the string must be at least 44 characters long or setSpan throws.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                openWebView(Page.INSTANT_PAYOUT_BANK)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline and colours the link green instead.
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.green)
            }
        }, EMPTY_ACCOUNT_SIGNUP_LINK_START_INDEX, EMPTY_ACCOUNT_SIGNUP_LINK_END_INDEX, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.clockText?.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding?.clockText?.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun updateEligibility(
        eligibilitySteps: InstantPayHelper.EligibilitySteps,
        daysActive: Int,
        completedGigs: Int
    ) {
        // Each branch changes only some views, and any view it does not touch keeps whatever an
        // earlier state set. For example, NONE with daysActive 3 formats 3 into the active status
        // string and completedGigs into the eligibility string.
        when (eligibilitySteps) {
            InstantPayHelper.EligibilitySteps.NONE -> {
                binding?.subtitleText?.text = String.format(resources.getString(R.string.active_status_description), daysActive)
                binding?.titleText?.text = String.format(resources.getString(R.string.eligibility_status_description), completedGigs)
            }

            // After seven days since the first gig only the gig count is shown; the active-days
            // subtitle is hidden and the empty views turn white.
            InstantPayHelper.EligibilitySteps.SEVEN_DAYS_SINCE_FIRST_GIG -> {
                binding?.titleText?.text = String.format(resources.getString(R.string.eligibility_status_description), completedGigs)
                binding?.emptyText?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                binding?.emptyIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                binding?.emptyImage?.visibility = View.VISIBLE
                binding?.emptyImage?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                binding?.subtitleText?.visibility = View.GONE
            }

            // After five gigs the title is hidden, the days-active subtitle stays, and the logo
            // and badge views turn white.
            InstantPayHelper.EligibilitySteps.DELIVERED_FIVE_GIGS -> {
                binding?.titleText?.visibility = View.GONE
                binding?.subtitleText?.text = String.format(resources.getString(R.string.active_status_description), daysActive)
                binding?.logoImage?.visibility = View.VISIBLE
                binding?.logoImage?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                binding?.helpIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                binding?.badgeText?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            }

            // With both conditions met, both texts are hidden and every accent view here turns
            // white.
            InstantPayHelper.EligibilitySteps.FIVE_SEVEN_COMPLETE -> {
                binding?.logoImage?.visibility = View.VISIBLE
                binding?.logoImage?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                binding?.helpIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                binding?.badgeText?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                binding?.titleText?.visibility = View.GONE
                binding?.subtitleText?.visibility = View.GONE
                binding?.emptyIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                binding?.emptyText?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                binding?.emptyImage?.visibility = View.VISIBLE
                binding?.emptyImage?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
            }
        }
    }

    /**
     * Shows the list layout and resets its icons and detail text to gray before calling onHidden.
     */
    private fun applyDefaultColors() {
        binding?.listLayout?.visibility = View.VISIBLE
        binding?.batteryIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.gray)
        binding?.detailText?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.gray))
        binding?.searchIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.gray)
        binding?.arrowIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.gray)
        onHidden()
    }

    /**
     * Called after applyDefaultColors in showVerifiedDate, so detailText ends up white rather than
     * gray.
     */
    private fun applyAltColors() {
        binding?.detailText?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
        binding?.signalIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.gray)
        binding?.valueText?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.gray))
        binding?.backIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.gray)
        binding?.closeIcon?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.gray)

    }

    /**
     * Hides the status blocks and primaryButton. Both the empty and verified states call this
     * first, and handleState later re-shows the buttons it needs.
     */
    private fun hideStatusViews() {
        binding?.contentLayout?.visibility = View.GONE
        binding?.headerLayout?.visibility = View.GONE
        binding?.avatarImage?.visibility = View.GONE
        binding?.statusIcon?.visibility = View.GONE
        binding?.primaryButton?.visibility = View.GONE
        binding?.infoText?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
    }

    /**
     * Wires the buttons for each state. DebitCard and Verified get the same layout: secondary
     * opens the info page and retry opens the bank page.
     */
    private fun handleState(state: InstantPayState) {
        when (state) {
            InstantPayState.DebitCard -> {
                binding?.primaryButton?.visibility = View.GONE
                binding?.secondaryButton?.visibility = View.VISIBLE
                binding?.retryButton?.visibility  = View.VISIBLE
                binding?.secondaryButton?.setOnClickListener {
                    openWebView(Page.INSTANT_PAY_INFO)
                }
                binding?.retryButton?.setOnClickListener {
                    openWebView(Page.BANK_INFO)
                }
            }
            is InstantPayState.EligibilityState -> {
                binding?.primaryButton?.setOnClickListener {
                    openWebView(Page.INSTANT_PAY_INFO)
                }
            }
            is InstantPayState.Verified -> {
                binding?.primaryButton?.visibility = View.GONE
                binding?.primaryButton?.visibility = View.GONE
                binding?.secondaryButton?.visibility = View.VISIBLE
                binding?.retryButton?.visibility  = View.VISIBLE
                binding?.secondaryButton?.setOnClickListener {
                    openWebView(Page.INSTANT_PAY_INFO)
                }
                binding?.retryButton?.setOnClickListener {
                    openWebView(Page.BANK_INFO)
                }
            }
        }
    }

    private fun navigateUp() {
        // Closing the dialog is the only navigation back.
        dismiss()
    }

    private fun setupToolbar(title: String) {
        // Toolbar colours and the back icon are set in code rather than taken from the theme.
        binding?.toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.toolbar_background))
        binding?.toolbar?.title = title
        binding?.toolbar?.setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        binding?.toolbar?.setNavigationIcon(R.drawable.back)
        binding?.toolbar?.setNavigationOnClickListener {
            navigateUp()
        }
    }

    /**
     * Open the web view with the desired page
     * @param page
     */
    private fun openWebView(page: Page) {
        // Each call builds a new WebViewFragment. The page travels as a Serializable under
        // EXTRA_PAGE, and the fragment is shown on the activity's fragment manager rather than as
        // a child of this dialog.
        val modalView = WebViewFragment()
        val manager : FragmentManager  = requireActivity().supportFragmentManager
        val bundle = Bundle()
        bundle.putSerializable(EXTRA_PAGE, page)
        modalView.arguments = bundle
        modalView.show(manager, "WebViewFragment")
    }

    @SuppressLint("SetTextI18n")
    private fun showVerifiedDate(verifiedDate: String) {
        // Clears the status views and applies the default colours, then the alternate ones, before
        // showing the verified date as a caption under a yellow next payout button.
        hideStatusViews()
        applyDefaultColors()
        applyAltColors()
        binding?.retryButton?.setText(R.string.next_payout)

        binding?.clockText?.setText(requireContext().getString(R.string.completed_instant_pay_setup))
        binding?.retryButton?.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black_text))
        binding?.retryButton?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.yellow)
        binding?.retryButton?.text = requireContext().getString(R.string.next_payout)
        binding?.caption?.visibility = View.VISIBLE
        binding?.caption?.text = verifiedDate
    }

    companion object {
        // Character range of the link inside the empty bank account text
        private const val EMPTY_ACCOUNT_SIGNUP_LINK_START_INDEX = 39
        private const val EMPTY_ACCOUNT_SIGNUP_LINK_END_INDEX = 44
        /**
         * Argument key used to store the page in openWebView.
         */
        private const val EXTRA_PAGE = "page"
    }
}
