/*
 * A full-screen dialog fragment for the instant pay setup screen. Each time it resumes, it watches
 * the view model's state while resumed and switches the view to its active styling when the state
 * becomes Active, then asks the view model to resume the setup step. Web view page requests
 * arriving on the RxBus event stream open as a separate dialog on the activity's fragment manager.
 * On detach it publishes a menu update event and disposes its subscriptions.
 */
package com.talrador.drive.android.app.views.instantpay

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentInstantPayBinding
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.webview.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.talrador.drive.android.app.views.BaseBindingFragment

@AndroidEntryPoint
class InstantPayFragment :
    BaseBindingFragment<FragmentInstantPayBinding>(FragmentInstantPayBinding::inflate) {

    private val viewModel: InstantPayViewModel by viewModels()

    private var stateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogStyle(R.style.FullScreenDialogStyle_ActiveRoute)
    }

    override fun onDetach() {
        // The menu update event goes out first so other listeners refresh when this screen leaves;
        // disposing then ends the WebViewPage subscription added in onViewCreated.
        RxBus.publish(RxEvent.UpdateMenu())
        disposables.dispose()
        super.onDetach()
    }

    /**
     * Shows the two-button row and gives the card icon, setup text, middle circle and left line
     * the same color state list, then dismisses any loading dialog still showing; every binding
     * access is null-safe, so nothing is touched if the view is gone.
     */
    fun showActiveState() {
        binding?.twoButtonLayout?.visibility = View.VISIBLE
        binding?.iconCreditCard?.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.primaryDark2PrimaryDark)

        binding?.textSetup?.setTextColor(
            ContextCompat.getColorStateList(requireContext(), R.color.primaryDark2PrimaryDark)
        )
        binding?.circleMiddle?.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.primaryDark2PrimaryDark)
        binding?.lineLeft?.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.primaryDark2PrimaryDark)
        loadingDialog?.dismiss()
    }

    fun showWebViewPage(page: WebViewFragment.Page) {
        // The page travels as a serializable "page" argument, and the dialog is shown on the
        // activity's fragment manager rather than this fragment's child manager.
        val webViewFragment= WebViewFragment()
        val fragmentManager = requireActivity().supportFragmentManager
        val bundle = Bundle()
        bundle.putSerializable("page", page)
        webViewFragment.arguments = bundle
        webViewFragment.show(fragmentManager, "WebViewFragment")
    }

    fun hideDetailViews() {
        // GONE, not INVISIBLE, so the hidden sections take no layout space; the eligibility text
        // is then grayed.
        binding?.activeGigsConstraint?.visibility = View.GONE
        binding?.deliverGigsConstraint?.visibility = View.GONE
        binding?.dividerOne?.visibility = View.GONE
        binding?.dividerTwo?.visibility = View.GONE
        binding?.moreInfoBigButton?.visibility = View.GONE
        binding?.textEligibility?.setTextColor(
            ContextCompat.getColorStateList(requireContext(), R.color.grayBase2GrayDarker)
        )
    }

    override fun onResume() {
        super.onResume()
        // Collection runs only while the view lifecycle is at least RESUMED.
        stateJob?.cancel()
        stateJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->
                    when (state) {
                        is Verified -> {
                            showActiveState()
                        }
                        else -> {

                        }
                    }
                }
        }
        // Runs on every resume, so the setup step is checked again each time the screen returns to
        // the foreground.
        viewModel.resumeInstantPayStep()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pageTitle = requireContext().getString(R.string.instant_pay)

        binding?.toolbar?.setBackgroundColor(requireContext().getColor(R.color.primaryDark))
        binding?.toolbar?.title = pageTitle
        binding?.toolbar?.setTitleTextColor(requireContext().getColor(android.R.color.white))
        binding?.toolbar?.setNavigationIcon(R.drawable.ic_chevron_left)
        // The back arrow delegates to the activity's back handling instead of dismissing this
        // dialog directly.
        binding?.toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }

        // Events are observed on the main thread because showWebViewPage uses the fragment
        // manager, and the subscription is held in disposables so onDetach can end it.
        disposables.add(
            RxBus.listen(RxEvent.WebViewPage::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it.page?.let { page -> showWebViewPage(page) }
                }
        )
    }
}
