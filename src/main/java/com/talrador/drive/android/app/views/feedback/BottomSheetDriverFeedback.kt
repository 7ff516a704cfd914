/*
 * Shows a bottom sheet that collects negative feedback about a consolidation as selectable chips
 * plus a free-text comment. It reads the consolidation ids from its arguments and fetches the
 * "view_consolidation_details" options. It adds one chip per option. Chip clicks keep
 * feedbackOptions in step with the checked chips, and the submit button is enabled only while at
 * least one is selected. Submitting hands the selection, the comment and the ids to the use case,
 * then closes the sheet at once.
 */
package com.talrador.drive.android.app.views.feedback

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.BottomsheetDriverFeedbackBinding
import com.talrador.drive.android.app.domain.usecase.SubmitFeedbackAsyncUseCase
import com.talrador.drive.android.data.remote.response.feedback.FeedbackOption
import com.talrador.drive.android.data.repositories.FeedbackRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.talrador.drive.android.app.views.BaseBottomSheetFragment as BindingBottomSheetDialogFragment

@AndroidEntryPoint
class BottomSheetDriverFeedback : BindingBottomSheetDialogFragment<BottomsheetDriverFeedbackBinding>(BottomsheetDriverFeedbackBinding::inflate) {

    @Inject
    lateinit var feedbackRepository: FeedbackRepository
    /**
     * Holds only the options whose chips are currently checked, not every fetched option.
     */
    private val feedbackOptions: ArrayList<FeedbackOption> = arrayListOf()

    @Inject
    lateinit var feedbackUseCase: SubmitFeedbackAsyncUseCase

    private var consolidationIds: ArrayList<String>? = null
    private var profileId = 0

    /**
     * Sets both the enabled flag and the colours: enabled gives white text on primaryDark, and
     * disabled gives grayBase text on grayLighter.
     */
    private fun updateSubmitButtonState(enabled: Boolean) {
        binding?.submitNegativeFeedbackButton?.let { button ->
            button.isEnabled = enabled
            val textColor = requireContext().getColor(
                if (enabled) R.color.white2White else R.color.grayBase2GrayBase
            )
            button.setTextColor(textColor)
            button.backgroundTintList = ColorStateList.valueOf(
                requireContext().getColor(
                    if (enabled) R.color.primaryDark2PrimaryDark else R.color.grayLighter2GrayLighter
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.submitNegativeFeedbackButton?.isEnabled = false

        // A missing argument leaves this null, and the click handler then sends an empty list of
        // trip ids.
        @Suppress("UNCHECKED_CAST")
        consolidationIds = arguments?.getSerializable("BottomSheetDriverFeedback.EXTRA_CONSOLIDATION_IDS") as ArrayList<String>?
        profileId = arguments?.getInt("FeedbackFragment.ProfileId") ?: 0

        // The button starts disabled and styled grey until a chip is checked.
        updateSubmitButtonState(false)

        getFeedbackOptions("view_consolidation_details")

        binding?.submitNegativeFeedbackButton?.setOnClickListener {
            @Suppress("DEPRECATION")
            feedbackUseCase.invoke(
                feedbackMessage = binding?.feedbackCommentEdittext?.text.toString(),
                feedbacks = feedbackOptions,
                tripIds = consolidationIds ?: listOf(),
                feedbackRatingType = RatingType.BLOCK
            )
            // The sheet closes right after invoke, so this handler does not wait for the
            // submission to finish.
            dismissNow()
        }

        binding?.cancel?.setOnClickListener { dismiss() }
    }

    private fun getFeedbackOptions(queryParam: String) {
        // Runs in lifecycleScope, so the fetch is cancelled if the fragment's lifecycle is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // getOrThrow turns a failed result into an exception. The catch below then skips
                // all chip creation, and the container is never made visible.
                val response: List<FeedbackOption> = feedbackRepository.getFeedbackOptions(queryParam).getOrThrow()
                for (upId in response) {
                    // The chip is inflated without attaching to the group and added explicitly
                    // further down.
                    val chip = layoutInflater.inflate(R.layout.view_poto_feedback_chip, binding?.chipgroup, false) as Chip
                    chip.text = upId.title
                    // Tracks the selected options and enables submitting once one is chosen
                    chip.setOnClickListener {
                        // The chip's checked state has already toggled when this runs. Checking
                        // two chips gives two entries and enables the button, and unchecking both
                        // empties the list and disables it again.
                        if (chip.isChecked) feedbackOptions.add(upId) else feedbackOptions.remove(upId)
                        updateSubmitButtonState(feedbackOptions.isNotEmpty())
                    }
                    binding?.chipgroup?.addView(chip)
                }
                binding?.chipGroupContainer?.visibility = View.VISIBLE
            } catch (e: Exception) {
                // no-op
            }
        }
    }

}
