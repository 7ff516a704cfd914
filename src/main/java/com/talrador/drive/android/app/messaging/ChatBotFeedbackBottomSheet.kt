package com.talrador.drive.android.app.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.talrador.drive.android.app.R
import app.binding.SearchFilterBinding
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A bottom sheet dialog for collecting positive or negative user feedback on a chatbot session.
 * Allows users to select predefined feedback options via chips and add a custom comment.
 */
@AndroidEntryPoint
class ChatBotFeedbackBottomSheet :
    ChatBotFeedbackBottomSheetBase<SearchFilterBinding>({ inflater: LayoutInflater, container: ViewGroup?, attach: Boolean -> SearchFilterBinding.inflate(inflater, container, attach) }) {

    private var setupType: String = ""
    private var sessionId: String = ""

    /**
     * Shared with the host activity, so submissions go to the activity's view model instance.
     */
    private val viewModel by activityViewModels<MessageAndBarcodeViewModel>()

    /**
     * Function that populates chip views to display feedback options.
     *
     * */
    private fun populateChips() {
        val chipgroup = binding?.chipGroup ?: return

        // Chips are inflated only once. Returning to the negative state reuses them, which avoids
        // duplicates and keeps the earlier selection.
        if (chipgroup.childCount == 0) {
            val options = resources.getStringArray(R.array.chat_bot_feedback_options)

            options.forEach { feedbackText ->
                // Inflate the chip from XML
                val chip =
                    layoutInflater.inflate(R.layout.layout_feedback_chip, binding?.chipGroup, false)
                        as Chip

                chip.text = feedbackText
                chip.setOnClickListener { onChipClick(chip, it) }
                chipgroup.addView(chip)
            }
            binding?.contentLayout?.isVisible = true
        } else {
            binding?.contentLayout?.isVisible = true
        }
    }

    /**
     * Function that handles chip selection UI logic.
     * Removes the checkmark icon.
     *
     * @param chip The [Chip] that was clicked.
     * @param view The view that triggered the click event.
     * */
    private fun onChipClick(chip: Chip, view: View) {
        // Single selection is kept by hand: every chip is unchecked before the clicked one is
        // checked, so at most one chip is checked afterwards.
        clearChipSelection()
        chip.isChecked = true
        // Drops the checkmark so a selected chip shows only its checked styling.
        chip.checkedIcon = null
    }

    /**
     * Function that registers click listeners for all UI interaction elements
     *
     * */
    private fun setupOnClickListeners() {
        // The button names do not match their roles: filterButton picks positive, clearButton
        // picks negative, resetButton submits positive and applyButton submits negative feedback.
        binding?.apply {
            headerText.setOnClickListener { onDismissClick(it) }
            filterButton.setOnClickListener { onPositiveClick(it) }
            clearButton.setOnClickListener { onNegativeClick(it) }
            resetButton.setOnClickListener { onPositiveSubmitClick(it) }
            applyButton.setOnClickListener { onNegativeSubmitClick(it) }
        }

        // Initializes the view state based on the passed setup type (positive or negative)
        if (setupType == "positive") {
            showPositiveState()
        } else if (setupType == "negative") {
            showNegativeState()
        }
    }

    /**
     * Closes the bottom sheet.
     *
     * @param view The source [View] that triggered the dismiss action.
     * */
    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Switches the UI to "Positive Feedback" mode.
     *
     * @param view The filter [View] that triggered the event.
     * */
    private fun onPositiveClick(view: View) {
        showPositiveState()
    }

    /**
     * Switches the UI to "Negative Feedback" mode.
     *
     * @param view The clear [View] that triggered the event.
     * */
    private fun onNegativeClick(view: View) {
        showNegativeState()
    }

    /**
     * Handles the submission of positive feedback, submits positive feedback and
     * closes the bottom sheet, after a delay unless the sheet was opened in positive mode.
     *
     * @param view The reset [View] that triggered the event.
     * */
    private fun onPositiveSubmitClick(view: View) {
        // Update UI to complete state
        binding?.apply {
            buttonBar.isVisible = true
            emptyState.isVisible = false
            divider.isVisible = false
            countText.isVisible = false
            resetButton.isVisible = false
        }

        // Positive feedback sends no chip list and an empty comment.
        viewModel.submitChatBotFeedback(sessionId, true, null, "")

        // When the chosen feedback matches the mode the sheet was opened in, submitFeedBack is
        // also called and the sheet closes at once. Otherwise, such as after switching modes, only
        // the session feedback is sent and the completion state stays visible for 2000 ms.
        if (setupType == "positive") {
            viewModel.submitFeedBack()
            dismiss()
        } else {
            // Dismisses the sheet after a 2 second delay
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, so the delayed dismiss is cancelled if
                // the fragment is destroyed first.
                delay(2000)
                dismiss()
            }
        }
    }

    /**
     * Handles the submission of negative feedback. Collects selected chips and
     * the custom text input, displays a completion message, and dismisses after a delay
     * unless the sheet was opened in negative mode.
     *
     * @param view The apply [View] that triggered the event.
     * */
    private fun onNegativeSubmitClick(view: View) {
        binding?.apply {
            // Hide input elements and show the completion state
            buttonBar.isVisible = true
            emptyState.isVisible = false
            divider.isVisible = false
            countText.isVisible = false
            contentLayout.isVisible = false
            footerText.isVisible = false
            applyButton.isVisible = false
        }

        val typedComment = binding?.searchInput?.text.toString()
        val selectedFeedbacks = mutableListOf<String>()

        // Collects checked chips in their display order. Given the single selection, the list
        // holds zero or one entries and is empty when nothing is picked.
        binding!!.chipGroup.children.forEach { view ->
            if (view is Chip && view.isChecked) {
                selectedFeedbacks.add(view.text.toString())
            }
        }

        viewModel.submitChatBotFeedback(
            sessionId,
            false,
            selectedFeedbacks,
            typedComment,
        )

        // Same rule as the positive path: a match with the opening mode calls submitFeedBack and
        // closes at once, anything else closes after 2000 ms.
        if (setupType == "negative") {
            viewModel.submitFeedBack()
            dismiss()
        } else {
            // Dismisses the sheet after a 2 second delay
            lifecycleScope.launch {
                delay(2000)
                dismiss()
            }
        }
    }

    /**
     * Configures the bottom sheet UI for negative feedback,
     * revealing the feedback chips.
     *
     * */
    private fun showNegativeState() {
        val grayBg = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray170_round8)
        binding?.clearButton?.background = grayBg

        val whiteBg = ContextCompat.getDrawable(requireContext(), R.drawable.bg_whitef8_round8)
        binding?.filterButton?.background = whiteBg

        // The header, which dismisses the sheet on click, is hidden once a mode is chosen.
        binding?.headerText?.isVisible = false
        binding?.resetButton?.isVisible = false
        binding?.footerText?.isVisible = true
        // Also makes contentLayout visible, including when the chips already exist.
        populateChips()
    }

    /**
     * Configures the bottom sheet UI for positive feedback,
     * hiding extra input elements and showing the submit button.
     *
     * */
    private fun showPositiveState() {
        val greenBg = ContextCompat.getDrawable(requireContext(), R.drawable.bg_green_round8)
        binding?.filterButton?.background = greenBg

        val grayBg = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_defalt_round8)
        binding?.clearButton?.background = grayBg

        binding?.headerText?.isVisible = false
        // Only hides the chips; any selection survives a switch back to negative.
        binding?.contentLayout?.isVisible = false
        binding?.resetButton?.isVisible = true
        binding?.footerText?.isVisible = false
    }

    /**
     * Iterates through the ChipGroup and unchecks all selected chips.
     *
     * */
    private fun clearChipSelection() {
        if (binding != null) {
            binding!!.chipGroup.children.forEach { view ->
                if (view is Chip) view.isChecked = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys must match those written in newInstance. A missing value becomes "", so neither
        // state is applied at start.
        setupType = arguments?.getString("ChatbotFeedbackBottomSheet.SETUP") ?: ""
        sessionId = arguments?.getString("ChatbotFeedbackBottomSheet.SESSION.ID") ?: ""

        setupOnClickListeners()
    }

    companion object {
        /**
         * Factory method to create a new instance of [ChatBotFeedbackBottomSheet].
         *
         * @param setup String value of feedback type (positive or negative feedback)
         * @param sessionId Id of the chatbot session the feedback belongs to
         *
         * @return A new configured instance of [ChatBotFeedbackBottomSheet].
         */
        fun newInstance(setup: String, sessionId: String): ChatBotFeedbackBottomSheet {
            val args = Bundle().apply {
                putString("ChatbotFeedbackBottomSheet.SETUP", setup)
                putString("ChatbotFeedbackBottomSheet.SESSION.ID", sessionId)
            }
            return ChatBotFeedbackBottomSheet().apply {
                arguments = args
            }
        }
    }
}
