/*
 * Collects driver feedback about a pickup or delivery stop, reading the stop type, subject ids and
 * profile id from the fragment arguments. On view creation it fetches the feedback options for the
 * stop's subject type and turns each into a chip in a positive or a negative chip group. Choosing
 * thumbs up or down calls showSentiment, which records the sentiment, reveals the details panel
 * and shows only the matching chip group, while chip clicks add or remove option ids in
 * selectedOptions. submitFeedback later reads selectedOptions, isPositive and the comment text to
 * post one body per subject id, then marks the stop as having feedback and closes.
 */
package com.talrador.drive.android.app.views.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.chip.Chip
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.views.SupportTransitionView
import com.talrador.drive.android.data.analytics.AnalyticsLogger
import com.talrador.drive.android.data.remote.request.feedback.FeedbackBody
import com.talrador.drive.android.data.remote.response.feedback.FeedbackOption
import com.talrador.drive.android.data.repositories.FeedbackRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.talrador.drive.android.app.databinding.FragmentFeedbackBinding
import unnamed.PreferencesHolder
import unnamed.SubmittingDialog
import com.talrador.drive.android.app.views.BaseBindingFragment as ViewBindingFragment
import unnamed.ViewUtils
import unnamed.lac

/**
 * Feedback fragment
 */
@AndroidEntryPoint
class FeedbackFragment :
    ViewBindingFragment<FragmentFeedbackBinding>(
        FragmentFeedbackBinding::inflate
    ) {
    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var feedbackRepository: FeedbackRepository

    @Inject
    lateinit var preferenceStore: PreferencesHolder

    /**
     * Option ids the driver has checked, kept in click order; every FeedbackBody built by
     * submitFeedback gets this same list.
     */
    private val selectedOptions = mutableListOf<Int>()
    /**
     * Sent as the positive flag of each FeedbackBody; it stays true until showSentiment is called
     * with false.
     */
    private var isPositive = true

    /**
     * Generate the chip for feedback option
     */
    private fun createOptionChip(option: FeedbackOption): Chip {
        // The chip is inflated against the group it will later join so it gets that group's layout
        // params; onViewCreated picks the same group by option.positive when it adds the chip.
        val layoutGroup = if (option.positive) {
            viewBinding?.feedbackChipgroupPositive
        } else {
            viewBinding?.feedbackChipgroupNegative
        }
        // attachToRoot is false so the caller decides when to add the chip; the layout's root must
        // be a Chip or the cast throws.
        val chip = layoutInflater.inflate(
            R.layout.view_delivery_notes_chip,
            layoutGroup,
            false
        ) as Chip
        chip.text = option.title
        // The listener runs on every checked-state change, including when the group's clearCheck
        // unchecks the chip, so isChecked is the new state.
        chip.setOnCheckedChangeListener { _, isChecked ->
            // Add / remove the option from selectedOptions; these ids are sent with the feedback
            if (isChecked) {
                selectedOptions.add(option.id)
            } else {
                selectedOptions.remove(option.id)
            }
        }
        return chip
    }

    /**
     * Callback to show chips based on selected sentiment
     */
    private fun showSentiment(stopType: String, type: Boolean) {
        isPositive = type
        // The slide-in runs only the first time the details container appears; later switches
        // between thumbs up and down skip it.
        if (viewBinding != null && viewBinding?.feedbackDetailsContainer?.visibility != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(
                viewBinding?.feedbackDetailsContainer!!,
                Slide(Gravity.BOTTOM)
            )
            viewBinding?.feedbackDetailsContainer?.visibility = View.VISIBLE
        }
        // Submitting is possible only once a sentiment has been chosen.
        viewBinding?.submitFeedbackButton?.isEnabled = true
        // Both buttons are first reset to the outline background and hollow icon, so only the
        // chosen one is highlighted below.
        viewBinding?.feedbackPositiveButton?.background =
            lac.a(requireContext(), R.drawable.gray_lighter_outline)
        viewBinding?.feedbackPositiveButton?.setImageResource(R.drawable.material_thumbs_up)
        viewBinding?.feedbackNegativeButton?.background =
            lac.a(requireContext(), R.drawable.gray_lighter_outline)
        viewBinding?.feedbackNegativeButton?.setImageResource(R.drawable.material_thumbs_down)
        if (type) {
            viewBinding?.feedbackPositiveButton?.background =
                lac.a(
                    requireContext(),
                    R.drawable.primary_lighter_solid_primary_dark_outline
                )
            viewBinding?.feedbackPositiveButton?.setImageResource(R.drawable.material_thumbs_up_solid)
            // Pickup stops and all other stop types get different positive headers.
            if (stopType == "pickup") {
                viewBinding?.feedbackHeaderTextview?.text =
                    getString(R.string.awesome_whats_going_well)
            } else {
                viewBinding?.feedbackHeaderTextview?.text =
                    getString(R.string.fantastic_whats_going_well)
            }
            // Each beginDelayedTransition is called before the visibility change it should
            // animate: the other group slides out toward the start and the chosen one slides in
            // from the end.
            TransitionManager.beginDelayedTransition(
                viewBinding?.feedbackChipgroupNegative!!,
                Slide(Gravity.START)
            )
            viewBinding?.feedbackChipgroupNegative?.visibility = View.GONE
            // Unchecks any chips in the group being hidden.
            viewBinding?.feedbackChipgroupNegative?.clearCheck()
            TransitionManager.beginDelayedTransition(
                viewBinding?.feedbackChipgroupPositive!!,
                Slide(Gravity.END)
            )
            viewBinding?.feedbackChipgroupPositive?.visibility = View.VISIBLE
        } else {
            viewBinding?.feedbackNegativeButton?.background =
                lac.a(
                    requireContext(),
                    R.drawable.primary_lighter_solid_primary_dark_outline
                )
            TransitionManager.beginDelayedTransition(
                viewBinding?.feedbackChipgroupPositive!!,
                Slide(Gravity.START)
            )
            viewBinding?.feedbackChipgroupPositive?.visibility = View.GONE
            viewBinding?.feedbackChipgroupPositive?.clearCheck()
            TransitionManager.beginDelayedTransition(
                viewBinding?.feedbackChipgroupNegative!!,
                Slide(Gravity.END)
            )
            viewBinding?.feedbackChipgroupNegative?.visibility = View.VISIBLE
            viewBinding?.feedbackNegativeButton?.setImageResource(R.drawable.material_thumbs_down_solid)
            viewBinding?.feedbackHeaderTextview?.text = getString(R.string.what_issues)
        }
    }

    /**
     * View created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the injected analytics manager; throws if it was not injected
        analyticsManager
        // With no arguments bundle the stop type is "pickup"; with a bundle lacking the key it is
        // "", which maps to "driver_gig_delivery" below.
        val stopType = arguments?.getString("FeedbackFragment.StopType", "") ?: "pickup"
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val consolidationIds = arguments?.getSerializable("FeedbackFragment.ConsolidationIds") as ArrayList<Int>?
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val gigIds = arguments?.getSerializable("FeedbackFragment.GigIds") as ArrayList<Int>?
        val profileId = arguments?.getInt("FeedbackFragment.ProfileId") ?: 0
        // Only "pickup" maps to the consolidation subject type; every other stop type is treated
        // as a gig delivery.
        val subjectType = if (stopType == "pickup") {
            "driver_consolidation_pickup"
        } else {
            "driver_gig_delivery"
        }

        /**
         * Fetch the list of feedback options for the subject type
         */
        lifecycleScope.launch(Dispatchers.Main) {
            // If the fetch fails or getOrThrow throws, both chip groups stay empty and the error
            // is shown.
            try {
                val options = feedbackRepository.getFeedbackOptions(subjectType).getOrThrow()
                options.forEach { option ->
                    val chip = createOptionChip(option)
                    if (option.positive) {
                        viewBinding?.feedbackChipgroupPositive?.addView(chip)
                    } else {
                        viewBinding?.feedbackChipgroupNegative?.addView(chip)
                    }
                }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    (parentFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment?)
                        ?.showSupportTransition(SupportTransitionView.Type.ERROR, null)
                }
            }
        }

        // The raw stop type is formatted into the title string.
        viewBinding?.mainTitleTextview?.text = getString(R.string.hows_current_stop, stopType)

        ViewUtils.setOnClick(
            viewBinding?.feedbackPositiveButton
        ) { showSentiment(stopType, true) }
        ViewUtils.setOnClick(
            viewBinding?.feedbackNegativeButton
        ) { showSentiment(stopType, false) }
        // The listener receives this fragment together with the ids, profile id and stop type read
        // above.
        ViewUtils.setOnClick(
            viewBinding?.submitFeedbackButton,
            SubmitFeedbackClickListener(gigIds, consolidationIds, this, profileId, stopType)
        )
        ViewUtils.setOnClick(
            viewBinding?.cancelButton
        ) { close() }
    }

    /**
     * Posts one FeedbackBody per id, one after another; the first failure throws out of the loop,
     * so with ids [4, 7, 9] and a failure on 7, id 9 is never sent. An empty list sends nothing
     * but still runs the finally block.
     */
    fun submitFeedback(
        subjectIds: ArrayList<Int>,
        subjectType: String,
        profileId: Int,
        feedbackType: String,
        subjectStage: String
    ) {
        lifecycleScope.launch {
            // An existing dialog found by tag is reused, and show is skipped if it is already
            // added, so repeated taps do not stack dialogs.
            var dialog =
                childFragmentManager.findFragmentByTag("SubmittingDialog") as SubmittingDialog?
            if (dialog == null) {
                dialog = SubmittingDialog()
            }
            if (!dialog.isVisible && !dialog.isAdded) {
                dialog.show(childFragmentManager, "SubmittingDialog")
            }
            try {
                for (id in subjectIds) {
                    // The comment text, selectedOptions and isPositive are read at send time, so
                    // all bodies in one call carry the same values.
                    val feedback = FeedbackBody(
                        subjectId = id,
                        subjectType = subjectType,
                        profileId = profileId,
                        options = selectedOptions,
                        feedbackType = feedbackType,
                        comment = viewBinding?.feedbackCommentEdittext?.text?.toString().orEmpty(),
                        subjectStage = subjectStage,
                        positive = isPositive
                    )
                    feedbackRepository.submitFeedback(feedback).getOrThrow()
                }
            } catch (e: Exception) {
                // Errors are shown through the HomeFragment found by tag in the parent manager; if
                // it is absent, or the coroutine was cancelled, nothing is shown.
                val homeFragment =
                    parentFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment?
                when {
                    e is SocketTimeoutException || e is UnknownHostException -> {
                        homeFragment?.showSupportTransition(SupportTransitionView.Type.POOR_CONNECTION, null)
                    }
                    e is HttpException -> {
                        homeFragment?.showSupportTransition(SupportTransitionView.Type.ERROR, null)
                    }
                    e !is CancellationException -> {
                        homeFragment?.showSupportTransition(SupportTransitionView.Type.ERROR, null)
                    }
                }
            } finally {
                // The finally block runs after both success and failure, so the stop is always
                // marked and the fragment always closes.
                hideSubmittingDialog()

                /**
                 * Find the current stop and add the stop to "Preferences.Stop.Complete.Feedback"
                 */
                val stopType = preferenceStore.getCurrentStop()
                // A null current stop is stored as an empty string.
                preferenceStore.putString(
                    "Preferences.Stop.Complete.Feedback",
                    stopType ?: ""
                )
                // The target fragment always receives request code 20 with RESULT_OK, whether or
                // not every submission succeeded.
                targetFragment?.onActivityResult(
                    20,
                    Activity.RESULT_OK,
                    Intent()
                )
                close()
            }
        }
    }
}
