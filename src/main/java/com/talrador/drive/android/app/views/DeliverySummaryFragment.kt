/*
 * Shows a full-screen delivery summary for the consolidation held by ConsolidationDetailViewModel,
 * drawing the body with DeliverySummaryContent in a Compose view inside the bound layout. onCreate
 * picks the dialog theme and onViewCreated picks the toolbar colour, both from whether the
 * consolidation has a driver offer, so the two stay in step.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.talrador.drive.android.app.databinding.FragmentDeliverySummaryBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.BaseDialogFragment as ViewBindingFragment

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
        if (consolidation != null && consolidation.hasOffer()) {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle_ItemBreakdown_HasBid)
        } else {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle_ItemBreakdown_NoBid)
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
        contentBinding?.toolbar?.setBackgroundColor(
            requireContext().getColor(
                if (consolidation.hasOffer()) {
                    R.color.primaryBase
                } else {
                    R.color.primaryDarker
                }
            )
        )
        contentBinding?.toolbar?.setNavigationIcon(R.drawable.ic_arrow_left)
        // The back arrow closes the screen the same way a missing consolidation does.
        contentBinding?.toolbar?.setNavigationOnClickListener { v -> dismiss() }
        contentBinding?.toolbar?.setTitle(getString(R.string.delivery_summary))

        // Strategy that controls when the composition is disposed
        contentBinding?.composeContent?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // Set the content composable
        contentBinding?.composeContent?.setContent {
            // The composable gets this fragment's view model instance, so it reads the same
            // consolidation checked above.
            DeliverySummaryContent(
                viewModel = viewModel
            )
        }
    }
}
