package com.talrador.drive.android.app.views

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import app.analytics.events.PerformGigAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.transition.Slide
import androidx.transition.TransitionManager
import api.TalradorApi
import com.google.android.material.chip.Chip
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.remote.model.FeedbackBody
import com.talrador.drive.android.app.data.remote.model.FeedbackOption
import com.talrador.drive.android.app.databinding.FragmentFeedbackBinding
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * A fragment pop-up for collecting feedback on stop completion
 */
@AndroidEntryPoint
class FeedbackFragment : HiltFeedbackSheetBase(FragmentFeedbackBinding::inflate) {
	companion object {
		const val GIGS_KEY = "FeedbackFragment.GigIds"
		const val PROFILE_ID_KEY = "FeedbackFragment.ProfileId"
		const val STOP_TYPE_KEY = "FeedbackFragment.StopType"
		const val CONSOLIDATION_KEY = "FeedbackFragment.ConsolidationIds"

		/**
		 * Build bundle used to create fragment
		 *
		 * @param gigIds {ArrayList<Int>} a list of gig IDs
		 * @param consoldationIds {ArrayList<Int>} a list of consolidation IDs
		 * @param stopType {String} the stage of the stop
		 * @param profileId {Int} the id of the profile that the gig is assigned to
		 * @return {FeedbackFragment} instance of the feedback fragment
		 */
		fun newInstance(
			gigIds: ArrayList<Int>?,
			consoldationIds: ArrayList<Int>?,
			stopType: String,
			profileId: Int
		) = FeedbackFragment().apply {
			arguments = Bundle().apply {
				putSerializable(GIGS_KEY, gigIds)
				putInt(PROFILE_ID_KEY, profileId)
				putSerializable(CONSOLIDATION_KEY, consoldationIds)
				putString(STOP_TYPE_KEY, stopType)
			}
		}
	}

	private val disposables = CompositeDisposable()

	@Inject
	lateinit var webService: TalradorApi

	@Inject
	lateinit var preferenceStore: DriverPreferences

	lateinit var feedbackTracker: PerformGigAnalytics

	@Inject
	lateinit var analyticsManager: AnalyticsManager

	private val selectedOptionIds = ArrayList<Int>()

	private var positiveSelected = true
	private fun createOptionChip(option: FeedbackOption): Chip {
		val feedbackBinding = binding as? FragmentFeedbackBinding
		// Positive options belong to priceGroup and the rest to categoryGroup. The group is only
		// used as the inflation parent here, and loadFeedbackOptions must add the chip to the same
		// group.
		val group = if (option.positive) feedbackBinding?.priceGroup else feedbackBinding?.categoryGroup

		// attachToRoot is false, so the chip is not added here; the caller attaches it once.
		return (layoutInflater.inflate(R.layout.layout_feedback_option, group, false) as Chip).apply {
			text = option.title
			tag = option.id
			setOnClickListener {
				onOptionChipClicked(this, this@FeedbackFragment, option, it)
			}
		}
	}

	private fun removeCheckedOptionIds(group: ViewGroup?) {
		group ?: return
		for (i in 0 until group.childCount) {
			val chip = group.getChildAt(i) as? Chip ?: continue
			if (chip.isChecked) (chip.tag as? Int)?.let { selectedOptionIds.remove(it) }
		}
	}

	/**
	 * Save or remove the ID of the clicked option
	 *
	 * @param feedbackChip the feedback chip that was clicked
	 * @param fragment the current FeedbackFragment
	 * @param option the clicked option
	 * @param view the view tied to this action
	 */
	private fun onOptionChipClicked(
		feedbackChip: Chip,
		fragment: FeedbackFragment,
		option: FeedbackOption,
		view: View
	) {
		feedbackChip.checkedIcon = null

		// Checking adds the option ID and unchecking removes one occurrence, so the list tracks
		// the chip's checked state.
		if (feedbackChip.isChecked) fragment.selectedOptionIds.add(option.id)
		else fragment.selectedOptionIds.remove(option.id)
	}

	/**
	 * Place back the default backgrounds and images of the buttons
	 */
	private fun resetButtonBackgrounds() {
		(binding as? FragmentFeedbackBinding)?.backButton?.background =
			AppCompatResources.getDrawable(requireContext(), R.drawable.btn_roundrect_white_rect_shadow_radius_24)

		(binding as? FragmentFeedbackBinding)?.backButton?.setImageResource(R.drawable.ic_chevron)

		(binding as? FragmentFeedbackBinding)?.closeButton?.background =
			AppCompatResources.getDrawable(requireContext(), R.drawable.btn_roundrect_white_rect_shadow_radius_24)

		(binding as? FragmentFeedbackBinding)?.closeButton?.setImageResource(R.drawable.ic_back_arrow)
	}

	/**
	 * Every body shares the same selectedOptionIds list, so each submitted body carries every
	 * checked chip from both groups.
	 */
	private fun buildFeedbackBody(
		isPositive: Boolean,
		comment: String,
		subjectId: Int,
		subjectType: String,
		profileId: Int,
		feedbackType: String,
		subjectStage: String
	): FeedbackBody =
		FeedbackBody(
			subjectId,
			subjectType,
			profileId,
			selectedOptionIds,
			feedbackType,
			comment,
			subjectStage,
			isPositive
		)

	/**
	 * Load feedback options from service into the screen
	 *
	 * @param stopType stage of the stop
	 */
	private fun loadFeedbackOptions(stopType: String) {
		// Only the exact string "pickup" selects the pickup options; any other value, including
		// "", loads the delivery options.
		val feedbackType =
			if (stopType == "pickup") FeedbackBody.FeedbackType.PICKUP
			else FeedbackBody.FeedbackType.DELIVERY

		disposables.add(
			webService.getFeedbackOptions(feedbackType)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ feedbackOptions ->
						feedbackOptions.feedbackOptions
							.sortedBy { it.index }
							.forEach { option ->
								val gigFeedbackChip = createOptionChip(option)

								// This branch must match the group chosen in createOptionChip, or
								// the chip is shown in a group other than its inflation parent.
								if (option.positive)
									(binding as? FragmentFeedbackBinding)?.priceGroup?.addView(
										gigFeedbackChip
									)
								else
									(binding as? FragmentFeedbackBinding)?.categoryGroup?.addView(
										gigFeedbackChip
									)
							}
					},
					{
						(parentFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment?)
							?.showSupportTransition(SupportTransitionView.Type.ERROR)
					}
				)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Built here rather than injected, so it is only usable after onViewCreated.
		feedbackTracker = PerformGigAnalytics(analyticsManager)
		// getString returns "" rather than the PICKUP fallback when arguments exist but lack the
		// key. The fallback applies only when arguments is null, and "" then counts as a delivery
		// stage wherever stages are compared.
		val currentStopType = arguments?.getString(STOP_TYPE_KEY, "") ?: FeedbackBody.SubjectStage.PICKUP
		val consolidationIds = arguments?.getSerializable(CONSOLIDATION_KEY) as ArrayList<Int>?
		val gigIds = arguments?.getSerializable(GIGS_KEY) as ArrayList<Int>?
		val profileId = arguments?.getInt(PROFILE_ID_KEY) ?: 0

		loadFeedbackOptions(currentStopType)

		(binding as? FragmentFeedbackBinding)?.summaryText?.text =
			getString(R.string.text_summary_trip_completion, currentStopType)


		// Clicks
		ViewUtils.setDebouncedClick((binding as? FragmentFeedbackBinding)?.backButton) {
			onPositiveClick(this, currentStopType)
		}

		// Negative feedback
		ViewUtils.setDebouncedClick((binding as? FragmentFeedbackBinding)?.closeButton) {
			onNegativeClick(this, currentStopType)
		}

		// This is when the form submission occurs
		ViewUtils.setDebouncedClick((binding as? FragmentFeedbackBinding)?.confirmButton) {
			// The IDs and profile are captured once when the view is created; later argument
			// changes are not seen.
			onSubmitClick(gigIds, consolidationIds, this, profileId, currentStopType)
		}

		// Dismiss without submitting
		ViewUtils.setDebouncedClick((binding as? FragmentFeedbackBinding)?.applyButton) { onCloseClick(this) }
	}

	override fun onDestroyView() {
		disposables.clear()
		super.onDestroyView()
	}

	private fun onPositiveClick(fragment: FeedbackFragment, stopType: String) {
		fragment.showStopState(true, stopType)
	}

	private fun onNegativeClick(fragment: FeedbackFragment, stopType: String) {
		fragment.showStopState(false, stopType)
	}

	private fun onSubmitClick(
		gigIds: ArrayList<Int>?,
		consolidationIds: ArrayList<Int>?,
		fragment: FeedbackFragment,
		profileId: Int,
		stopType: String
	) {
		val ids: ArrayList<Int>
		val type: String
		when {
			// Non-empty gig IDs always win; consolidation IDs are used only when the gig list is
			// null or empty.
			!gigIds.isNullOrEmpty() -> {
				ids = gigIds
				type = FeedbackBody.SubjectType.GIG
			}
			else -> {
				ids = consolidationIds ?: ArrayList()
				type = FeedbackBody.SubjectType.CONSOLIDATION
			}
		}
		fragment.submitFeedback(
			ids,
			type,
			profileId,
			stopType
		)
	}

	private fun onCloseClick(fragment: FeedbackFragment) {
		fragment.dismiss()
	}

	/**
	 * Show the state of the stop
	 *
	 * What this does is make one of the feedback option groups visible
	 * along with changing the title and the button images.
	 * It also enables the submit button
	 *
	 * @param isPositive {true} if positive, otherwise false
	 */
	private fun showStopState(isPositive: Boolean, stopType: String) {
		// Read at submit time; the last positive or negative choice decides isPositive for every
		// body sent.
		positiveSelected = isPositive

		// The slide-in runs only while the results layout is hidden, so it plays on the first
		// choice only and later switches just swap groups.
		if ((binding as? FragmentFeedbackBinding)?.resultsLayout?.isVisible == false) {
			TransitionManager.beginDelayedTransition(
				binding?.resultsLayout!!,
				Slide(Gravity.BOTTOM)
			)
			(binding as? FragmentFeedbackBinding)?.resultsLayout?.visibility = View.VISIBLE
		}


		// Enable submit button
		(binding as? FragmentFeedbackBinding)?.confirmButton?.isEnabled = true

		// Reset all backgrounds to default
		resetButtonBackgrounds()

		if (isPositive) {
			(binding as? FragmentFeedbackBinding)?.backButton?.background =
				AppCompatResources.getDrawable(requireContext(), R.drawable.bg_feedback_positive)
			(binding as? FragmentFeedbackBinding)?.backButton?.setImageResource(R.drawable.ic_inner_circle)

			// Only the pickup stage gets the pitch confirmation title; every other stage,
			// including "", gets the second thumbs-up title.
			if (stopType == FeedbackBody.SubjectStage.PICKUP) {
				(binding as? FragmentFeedbackBinding)?.titleText?.text = getString(R.string.text_feedback_pitch_confirmation)
			} else {
				(binding as? FragmentFeedbackBinding)?.titleText?.text = getString(R.string.text_feedback_thumbs_up_2)
			}

			// Make the positive options group visible | Hide the other group
			TransitionManager.beginDelayedTransition(
				binding?.categoryGroup!!,
				Slide(Gravity.START)
			)
			(binding as? FragmentFeedbackBinding)?.categoryGroup?.visibility = View.GONE
			removeCheckedOptionIds((binding as? FragmentFeedbackBinding)?.categoryGroup)
			binding?.categoryGroup?.clearCheck()

			TransitionManager.beginDelayedTransition(
				binding?.priceGroup!!,
				Slide(Gravity.END)
			)
			(binding as? FragmentFeedbackBinding)?.priceGroup?.visibility = View.VISIBLE

		} else {
			(binding as? FragmentFeedbackBinding)?.closeButton?.background =
				AppCompatResources.getDrawable(requireContext(), R.drawable.bg_feedback_positive)

			TransitionManager.beginDelayedTransition(
				binding?.priceGroup!!,
				Slide(Gravity.START)
			)

			// Make the negative options group visible | Hide the other group
			(binding as? FragmentFeedbackBinding)?.priceGroup?.visibility = View.GONE
			removeCheckedOptionIds((binding as? FragmentFeedbackBinding)?.priceGroup)
			binding?.priceGroup?.clearCheck()

			TransitionManager.beginDelayedTransition(
				binding?.categoryGroup!!,
				Slide(Gravity.END)
			)

			(binding as? FragmentFeedbackBinding)?.categoryGroup?.visibility = View.VISIBLE

			(binding as? FragmentFeedbackBinding)?.closeButton?.setImageResource(R.drawable.ic_offer_comment)

			(binding as? FragmentFeedbackBinding)?.titleText?.text = getString(R.string.text_feedback_negative)
		}
	}

	/**
	 * Submit the feedback to service
	 *
	 * @param gigIds a list of subject IDs
	 * @param subjectType the type of the subjects
	 * @param profileId the id of the profile that the gig is assigned to
	 * @param stopState the stage of the stop
	 */
	private fun submitFeedback(
		gigIds: ArrayList<Int>,
		subjectType: String,
		profileId: Int,
		stopState: String
	) {
		// An empty list sends nothing and leaves the sheet open, with no dialog, no saved
		// completion and no dismiss. This is the case when gig IDs are empty and consolidation IDs
		// are null or empty.
		if (gigIds.size < 1) return

		val feedbackType =
			if (stopState == "pickup") FeedbackBody.FeedbackType.PICKUP
			else FeedbackBody.FeedbackType.DELIVERY

		disposables.add(
			Observable.fromIterable(gigIds)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.doOnSubscribe { showSubmittingDialog() }
				.flatMapSingle { id ->
					webService.submitFeedback(
						buildFeedbackBody(
							positiveSelected,
							(binding as? FragmentFeedbackBinding)?.searchInput?.text?.toString() ?: "",
							id,
							subjectType,
							profileId,
							feedbackType,
							stopState
						)
					)
				}
				.observeOn(AndroidSchedulers.mainThread())
				.doOnTerminate {
					hideSubmittingDialog()

					// With no current stop, completion is saved under "".
					val currentStopId = preferenceStore.getStopActive()
					preferenceStore.saveStopCompletion(
						"Preferences.Stop.Complete.Feedback",
						currentStopId ?: "",
						true
					)

					// Notify the target fragment that the feedback flow has finished
					targetFragment?.onActivityResult(
						20,
						Activity.RESULT_OK,
						Intent()
					)

					// Dismiss comes after the result is delivered to the target fragment, so the
					// target is notified with request code 20 first.
					dismiss()
				}
				.subscribe(
					{ },
					{ error ->
						val homeFragment =
							parentFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment?

						when (error) {
							is SocketTimeoutException, is UnknownHostException -> {
								// Timeouts and unresolved hosts both count as poor connection.
								// HTTP errors and any other error show the generic error. Nothing
								// shows when no fragment is tagged "HomeFragment".
								homeFragment?.showSupportTransition(SupportTransitionView.Type.POOR_CONNECTION)
							}
							is HttpException -> {
								homeFragment?.showSupportTransition(SupportTransitionView.Type.ERROR)
							}
							else -> {
								homeFragment?.showSupportTransition(SupportTransitionView.Type.ERROR)
							}
						}
					}
				)
		)
	}
}
