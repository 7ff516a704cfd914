/*
 * Hosts the secure handoff screen for one stop as a Compose dialog fragment. It reads a StopDetail
 * from its arguments, passes the stop's gig details to the view model and starts server pings
 * using those gigs' ids. It then opens a separate QR dialog built from the stop's consolidation
 * ids. When the view model's allProcessedFlow emits true, it clears the route through the home
 * presenter, waits three seconds and closes itself.
 */
package com.talrador.drive.android.app.securehandoff

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.compose.securehandoffs.SecureHandoffScreenView
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SecureHandoffFragment : SecureHandoffFragmentBase() {

    private val viewModel: SecureHandoffViewModel by viewModels()

    @Inject
    lateinit var homePresenter: HomeContract

    override fun getTheme(): Int {
        return R.style.AppTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, because a
            // fragment can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                SecureHandoffScreenView(
                    viewModel = viewModel,
                    onConfirmHandoff = { showQrFragment(loadStopDetail()) },
                    onRefresh = { viewModel.refresh() },
                    onDone = { dismiss() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectCompleteFlow()

        val stopDetail = loadStopDetail()
        viewModel.setGigDetails(stopDetail.gigDetails)
        // Every gig in the stop is pinged by id.
        viewModel.startServerPing(stopDetail.gigDetails.map(GigDetail::id))
        // The first view creation opens the QR dialog, as onConfirmHandoff does; after a
        // recreation the fragment manager restores the one already shown.
        if (savedInstanceState == null) showQrFragment(stopDetail)
    }

    private fun collectCompleteFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allProcessedFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    if (it) {
                        // Clear the stops, then close this screen after a short pause
                        lifecycleScope.launch {
                            homePresenter.clearRoute()
                            delay(3000)
                            dismissAllowingStateLoss()
                        }
                    }
                }
        }
    }

    /**
     * This is called on view creation and from the confirm callback. If the argument is missing or
     * not a StopDetail, it falls back to a default StopDetail.
     */
    private fun loadStopDetail(): StopDetail {
        val args = requireArguments()
        // API 33 and above use the typed overload; older versions use the deprecated lookup with a
        // safe cast.
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(BUNDLE_KEY_STOP_DETAILS, StopDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(BUNDLE_KEY_STOP_DETAILS) as? StopDetail
        }
        return value ?: StopDetail()
    }

    companion object {

        private const val BUNDLE_KEY_STOP_DETAILS = "SecureHandoffFragment.Stop.Detail"

        /**
         * Stores the stop under the key that loadStopDetail reads back.
         */
        fun newInstance(stopDetail: StopDetail) = SecureHandoffFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_STOP_DETAILS, stopDetail)
            }
        }
    }

    /**
     * Each call creates and shows a new QR dialog instance under the same tag.
     */
    private fun showQrFragment(stopDetail: StopDetail) {
        SecureHandoffQrFragment.newInstance(stopDetail.getConsolidationIds())
            .show(parentFragmentManager, "SecureHandoffQrFragment")
    }
}
