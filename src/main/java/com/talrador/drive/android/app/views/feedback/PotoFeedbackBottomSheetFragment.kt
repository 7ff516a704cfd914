/*
 * Shows a bottom sheet where a driver picks feedback reasons and can type a comment, then sends
 * one feedback request per consolidation id. On creation it reads its arguments, starts the submit
 * button in its unselected colors, and fetches the reason options in a coroutine. Each option
 * becomes a chip whose clicks toggle its id in a shared selection list. The submit button's colors
 * follow that list, and submitting sends the list with every request.
 */
package com.talrador.drive.android.app.views.feedback

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.BottomsheetPotoFeedbackBinding
import com.talrador.drive.android.data.remote.request.feedback.PotoFeedbackBody
import com.talrador.drive.android.data.repositories.FeedbackRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.talrador.drive.android.app.views.BaseBottomSheetFragment

/**
 * [PotoFeedbackBottomSheetFragment] is a [BaseBottomSheetFragment] in which the driver
 * can select one or more feedback reasons from a chip group and optionally type
 * additional comments. The feedback is submitted once for each consolidation id.
 */
@AndroidEntryPoint
class PotoFeedbackBottomSheetFragment :
    BaseBottomSheetFragment<BottomsheetPotoFeedbackBinding>(BottomsheetPotoFeedbackBinding::inflate) {

    /**
     * Injected by Hilt before onViewCreated runs; it both loads the options and sends each
     * feedback body.
     */
    @Inject
    lateinit var feedbackRepository: FeedbackRepository

    /**
     * Null until onViewCreated reads the arguments, and stays null if the argument was never set.
     */
    private var consolidationIds: ArrayList<Int>? = null

    /** All feedback option IDs selected by the driver. Sent as part of each feedback body. */
    private val selectedOptionIds: ArrayList<Int> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stopType = arguments?.getString(EXTRA_STOP_TYPE, "").orEmpty()
        // The argument is a serialized list cast back to ArrayList<Int>, so a missing key yields
        // null.
        consolidationIds = arguments?.getSerializable(EXTRA_CONSOLIDATION_IDS) as ArrayList<Int>?

        applyButtonColors(false)

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // getOrThrow turns a failed result into an exception, which the catch below
                // swallows, so the container stays hidden.
                val options = feedbackRepository.getFeedbackOptions("driver_poto_declined").getOrThrow()

                for (option in options) {
                    val chip = layoutInflater
                        .inflate(R.layout.view_poto_feedback_chip, binding?.chipgroup, false) as Chip
                    chip.text = option.title
                    chip.setOnClickListener {
                        // The selection list, not the chip's own checked state, decides the
                        // toggle: a first tap on option 3 adds 3, and a second tap removes it.
                        if (option.id in selectedOptionIds) {
                            chip.setChipBackgroundColorResource(R.color.lightest2Lightest)
                            chip.isChecked = false
                            selectedOptionIds.remove(option.id)
                        } else {
                            chip.setChipBackgroundColorResource(R.color.primaryLighter2PrimaryDarker)
                            chip.isChecked = true
                            selectedOptionIds.add(option.id)
                        }
                        // The button looks active exactly while at least one option is selected.
                        applyButtonColors(selectedOptionIds.isNotEmpty())
                    }
                    binding?.chipgroup?.addView(chip)
                }

                // Shown only after every chip has been added, so a partial list is never visible.
                binding?.chipGroupContainer?.visibility = View.VISIBLE
            } catch (e: Exception) {
                // Failures are ignored; the options container simply stays hidden.
            }
        }

        binding?.submitNegativeFeedbackButton?.setOnClickListener {
            // A null id list becomes empty, and then no request is sent at all.
            submitFeedback(
                consolidationIds ?: arrayListOf(),
                "consolidation",
                "driver_poto_declined",
                arguments?.getString(EXTRA_STOP_TYPE, "").orEmpty()
            )
        }

        binding?.cancel?.setOnClickListener {
            dismiss()
        }
    }

    private fun submitFeedback(
        subjectIds: ArrayList<Int>,
        subjectType: String,
        feedbackType: String,
        subjectStage: String
    ) {
        lifecycleScope.launch {
            try {
                for (subjectId in subjectIds) {
                    // The comment is read inside the loop, and an empty field falls back to a
                    // fixed default text.
                    var comment = binding?.feedbackCommentEdittext?.text?.toString() ?: ""
                    if (comment.isEmpty()) {
                        comment = "Negative experience"
                    }
                    // Every body carries the same selection list, so all ids get identical
                    // reasons.
                    val body = PotoFeedbackBody(
                        subjectId,
                        subjectType,
                        selectedOptionIds,
                        feedbackType,
                        comment,
                        subjectStage
                    )
                    // Requests go one at a time; with ids [5, 7, 9] and a failure on 7, id 5 stays
                    // sent and 9 is never tried.
                    feedbackRepository.submitPotoFeedback(body).getOrThrow()
                }
            } catch (e: Exception) {
                // Stop submitting on the first failure.
            }
        }
    }

    /**
     * True gives white text on a primary tint; false gives gray text on a lighter gray tint.
     */
    private fun applyButtonColors(selected: Boolean) {
        binding?.submitNegativeFeedbackButton?.setTextColor(
            requireContext().getColor(if (selected) R.color.white2White else R.color.grayBase2GrayBase)
        )
        binding?.submitNegativeFeedbackButton?.backgroundTintList = ColorStateList.valueOf(
            requireContext().getColor(if (selected) R.color.primaryDark2PrimaryDark else R.color.grayLighter2GrayLighter)
        )
    }

    /**
     * Argument keys that callers use to pass the stop type and the consolidation id list.
     */
    companion object {
        const val EXTRA_STOP_TYPE: String = "PotoFeedbackBottomSheetFragment.EXTRA_STOP_TYPE"
        const val EXTRA_CONSOLIDATION_IDS: String = "PotoFeedbackBottomSheetFragment.EXTRA_CONSOLIDATION_IDS"
    }
}
