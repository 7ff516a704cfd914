/*
 * Shows a bottom sheet for feedback on a completed block. It reads the block id from its
 * arguments, asks the view model for feedback options, and renders Compose content from the view
 * model's UI state. It closes itself when a successful submit event arrives. Each user input is
 * passed to a small action object that holds the view model.
 */
package com.talrador.drive.android.app.views.feedback

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.BottomsheetBlockCompleteBinding
import dagger.hilt.android.AndroidEntryPoint
import com.talrador.drive.android.app.views.BaseBottomSheetFragment

@AndroidEntryPoint
class BlockCompleteFeedbackBottomSheetFragment :
    BaseBottomSheetFragment<BottomsheetBlockCompleteBinding>(BottomsheetBlockCompleteBinding::inflate) {

    val viewModel: BlockCompleteFeedbackViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument bundle and a missing key both give 0, and the id is stored on the
        // view model before the options are requested.
        val profileId = arguments?.getInt(EXTRA_BLOCK_ID, 0) ?: 0
        viewModel.profileId = profileId
        viewModel.getFeedbackOptions()

        binding?.composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Keyed on Unit, so collection starts once when the content enters composition;
                // only SubmitSuccess is acted on and every other event is ignored.
                LaunchedEffect(Unit) {
                    viewModel.eventFlow.collect { event ->
                        if (event is BlockFeedbackEvent.SubmitSuccess) {
                            dismiss()
                        }
                    }
                }
                // The state is read through collectAsState, so each new UI state recomposes the
                // sheet with the latest values.
                BlockCompleteFeedbackContent(
                    state = viewModel.uiState.collectAsState().value,
                    onToggleExpanded = ToggleExpandedAction(viewModel),
                    onToggleEvents = ToggleEventsAction(viewModel),
                    onToggleOption = ToggleOptionAction(viewModel),
                    onCommentChange = SetCommentAction(viewModel),
                    onSubmit = SubmitFeedbackAction(viewModel)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is absent or has no sheet view, onStart returns early and the sheet keeps
        // its default settings.
        dialog?.let { d ->
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) ?: return
            with(BottomSheetBehavior.from(bottomSheet)) {
                // 85% of the screen height
                maxHeight = (resources.displayMetrics.heightPixels * 0.85f).toInt()
                isDraggable = false
            }
        }
    }

    companion object {
        private const val EXTRA_BLOCK_ID = "extra_block_id"
    }
}
