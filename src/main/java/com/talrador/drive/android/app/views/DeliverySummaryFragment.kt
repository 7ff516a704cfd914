/*
 * Shows a full-screen delivery summary for the consolidation held by ConsolidationDetailViewModel,
 * drawing the body with DeliverySummaryContent in a Compose view inside the bound layout. onCreate
 * picks the dialog theme and onViewCreated picks the toolbar colour, both from whether the
 * consolidation has a driver offer, so the two stay in step.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.q
import androidx.fragment.app.viewModels
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.talrador.drive.android.app.databinding.FragmentDeliverySummaryBinding
import unnamed.LowPowerModeManager
import com.talrador.drive.android.app.views.BaseBindingFragment as ViewBindingFragment

@AndroidEntryPoint
class DeliverySummaryFragment :
    ViewBindingFragment<FragmentDeliverySummaryBinding>(
        FragmentDeliverySummaryBinding::inflate
    ) {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    private val viewModel: ConsolidationDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read only once here, so a later change to the consolidation does not change the chosen
        // theme.
        val consolidation = viewModel.consolidationState.consolidation.value
        if (consolidation != null && consolidation.hasDriverOffer()) {
            setThemeStyle(R.style.FullScreenDialogStyle_ItemBreakdown_HasBid)
        } else {
            setThemeStyle(R.style.FullScreenDialogStyle_ItemBreakdown_NoBid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning dismiss() stops onViewCreated early when no consolidation is loaded, so no
        // step below runs without one.
        val consolidation =
            viewModel.consolidationState.consolidation.value ?: return dismiss()

        observeLowPowerMode(lowPowerModeManager)
        // Each binding call is null-safe, so a missing binding skips that step instead of
        // throwing.
        binding?.toolbar?.setBackgroundColor(
            requireContext().getColor(
                if (consolidation.hasDriverOffer()) {
                    R.color.primaryBase
                } else {
                    R.color.primaryDarker
                }
            )
        )
        binding?.toolbar?.setNavigationIcon(R.drawable.ic_arrow_left)
        // The back arrow closes the screen the same way a missing consolidation does.
        binding?.toolbar?.setNavigationOnClickListener { v -> dismiss() }
        binding?.toolbar?.setTitle(getString(R.string.delivery_summary))

        // Strategy that controls when the composition is disposed
        binding?.composeContent?.setViewCompositionStrategy(q.c)

        // Set the content composable
        binding?.composeContent?.setContent {
            // The composable gets this fragment's view model instance, so it reads the same
            // consolidation checked above.
            DeliverySummaryContent(
                viewModel = viewModel
            )
        }
    }
}
