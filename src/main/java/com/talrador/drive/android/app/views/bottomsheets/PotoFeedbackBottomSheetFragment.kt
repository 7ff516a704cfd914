/*
 * Shows a bottom sheet that loads decline-feedback options from the web service and shows them as
 * chips. The driver picks chips and can add a comment; submitting sends one feedback request per
 * consolidation id. The options load starts once from onViewCreated and fills the chip group. Each
 * chip click updates selectedOptionIds and the submit button colours. Submit reads the comment,
 * fans the ids out through flatMap on the io scheduler, then dismisses the sheet without waiting
 * for replies.
 */
package com.talrador.drive.android.app.views.bottomsheets

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import api.WebService
import com.google.android.material.chip.Chip
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.remote.model.FeedbackBody
import com.talrador.drive.android.app.data.remote.model.FeedbackOption
import com.talrador.drive.android.app.data.remote.model.FeedbackOptionsResponse
import com.talrador.drive.android.app.data.remote.model.PotoFeedbackBody
import com.talrador.drive.android.app.databinding.BottomsheetPotoFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

@AndroidEntryPoint
class PotoFeedbackBottomSheetFragment : PotoFeedbackBottomSheetFragmentBase<BottomsheetPotoFeedbackBinding>(BottomsheetPotoFeedbackBinding::inflate) {

    companion object {

        /**
         * Packs the ids, stop type and profile id into the arguments bundle under fixed string
         * keys, which onViewCreated reads back by the same keys.
         */
        fun newInstance(
            consolidationIds: ArrayList<Int>?,
            stopType: String,
            profileId: Int,
        ): PotoFeedbackBottomSheetFragment {
            val args = Bundle().apply {
                putSerializable("PotoFeedbackBottomSheetFragment.EXTRA_CONSOLIDATION_IDS", consolidationIds)
                putString("PotoFeedbackBottomSheetFragment.EXTRA_STOP_TYPE", stopType)
                putInt("PotoFeedbackBottomSheetFragment.EXTRA_PROFILE_ID", profileId)
            }
            return PotoFeedbackBottomSheetFragment().apply {
                arguments = args
            }
        }
    }

    @Inject
    lateinit var localStore: DriverPreferences

    @Inject
    lateinit var webService: WebService

    private var consolidationIds: ArrayList<Int>? = null
    private var stopType: String? = null
    private val disposables = CompositeDisposable()
    private val loadDisposables = CompositeDisposable()
    /**
     * Ids of the currently checked chips. onChipClicked adds and removes them, and every request
     * body built on submit carries this list.
     */
    private val selectedOptionIds = ArrayList<Int>()
    /**
     * Comment text copied from the input when submitting, so the request builders running on io
     * threads read a plain string instead of the view.
     */
    private var submitComment = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to PICKUP only when arguments is null. A bundle without the key yields the
        // empty-string default instead.
        stopType = arguments?.getString("PotoFeedbackBottomSheetFragment.EXTRA_STOP_TYPE", "")
            ?: FeedbackBody.SubjectStage.PICKUP
        consolidationIds = arguments?.getSerializable("PotoFeedbackBottomSheetFragment.EXTRA_CONSOLIDATION_IDS") as ArrayList<Int>?

        setSubmitButtonState(false)
        // Options load first, then listeners; a submit tap before the load finishes has no chips
        // selected.
        loadFeedbackOptions()
        setupClickListeners()
    }

    override fun onDestroyView() {
        // Only the options load is cancelled here, so a late response cannot add chips to a
        // destroyed view. Submit requests live in disposables and keep running after the sheet is
        // dismissed.
        loadDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Only recolours the button: white text on the active tint when enabled, grey text on the tag
     * background otherwise.
     */
    private fun setSubmitButtonState(enabled: Boolean) {
        binding?.submitButton?.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                if (enabled) R.color.colorWhite else R.color.colorTextGrey
            )
        )
        binding?.submitButton?.backgroundTintList = ColorStateList.valueOf(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                if (enabled) R.color.btn_active else R.color.tag_bg_icon
            )
        )
    }

    private fun loadFeedbackOptions() {
        val feedbackType = FeedbackBody.FeedbackType.POTO_DECLINED

        val disposable = webService
            .getFeedbackOptions(feedbackType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::populateOptions, ::ignoreError)

        loadDisposables.add(disposable)
    }

    private fun populateOptions(response: FeedbackOptionsResponse) {
        // Chips are added in ascending index order. For example, options arriving with index 2, 0,
        // 1 appear as 0, 1, 2.
        val sortedOptions = response.feedbackOptions.sortedBy { it.index }

        for (option in sortedOptions) {
            val chip = createChip(option)
            binding?.chipgroup?.addView(chip)
        }

        binding?.chipsLayout?.visibility = View.VISIBLE
    }

    private fun createChip(option: FeedbackOption): Chip {
        val chip = layoutInflater
            .inflate(R.layout.include_tag_chip, binding?.chipgroup, false) as Chip

        chip.text = option.title
        chip.setOnClickListener {
            onChipClicked(chip, option)
        }

        return chip
    }

    private fun onChipClicked(chip: Chip, option: FeedbackOption) {
        // Cleared on every click, so a checked chip shows no check mark.
        chip.checkedIcon = null
        // isChecked already holds the state after this click toggled it.
        if (chip.isChecked) {
            setSubmitButtonState(true)
            selectedOptionIds.add(option.id)
        } else {
            // Rescans the chip views rather than selectedOptionIds, so running before the remove
            // still gives the right answer.
            updateSubmitState()
            selectedOptionIds.remove(option.id)
        }
    }

    private fun updateSubmitState() {
        if (binding == null) return

        var hasSelection = false
        // For example, with two chips checked, unchecking one leaves one checked and the button
        // stays in its enabled colours.
        for (view in binding!!.chipgroup.children) {
            if (view is Chip && view.isChecked) {
                hasSelection = true
            }
        }
        setSubmitButtonState(hasSelection)
    }

    private fun setupClickListeners() {
        binding?.submitButton?.setOnClickListener {
            submitConsolidation()
            // Dismisses right after the requests are subscribed, not after they complete.
            dismiss()
        }

        binding?.titleText?.setOnClickListener {
            dismiss()
        }
    }

    private fun submitConsolidation() {
        // Returns without sending anything when no ids were passed. The stage is always "offer"
        // here.
        submitFeedback(consolidationIds ?: return, FeedbackBody.SubjectType.CONSOLIDATION, "offer")
    }

    // Sends one feedback request per subject id
    private fun submitFeedback(
        subjectIds: ArrayList<Int>,
        subjectType: String,
        subjectStage: String,
    ) {
        // An empty id list returns before the comment is read or any request built.
        if (subjectIds.size < 1) {
            return
        }
        submitComment = binding?.inputEdit?.text?.toString() ?: ""

        // For example, ids [12, 15] produce two requests with the same comment and options. Their
        // responses are merged and each is ignored.
        val disposable = Observable.fromIterable(subjectIds)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { subjectId ->
                buildSubmitRequest(subjectType, "driver_poto_declined", subjectStage, subjectId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::ignoreSubmitResponse, ::ignoreSubmitError)

        disposables.add(disposable)
    }

    private fun buildSubmitRequest(
        subjectType: String,
        feedbackType: String,
        subjectStage: String,
        subjectId: Int,
    ): ObservableSource<out Response<*>> {
        // The comment is read on the main thread before the requests start.
        val comment = submitComment
        val mainFeedback = buildFeedbackBody(
            liked = false,
            comment = comment,
            subjectId = subjectId,
            subjectType = subjectType,
            feedbackType = feedbackType,
            subjectStage = subjectStage
        )
        // The response is turned into an observable so flatMap can merge it with the other ids'
        // requests.
        return webService.submitPotoFeedback(mainFeedback).toObservable()
    }

    private fun ignoreSubmitResponse(response: Response<*>?) {
        // ignored
    }

    private fun ignoreSubmitError(throwable: Throwable) {
        // ignored
    }

    private fun buildFeedbackBody(
        liked: Boolean,
        comment: String,
        subjectId: Int,
        subjectType: String,
        feedbackType: String,
        subjectStage: String,
    ): PotoFeedbackBody {
        // liked is always false from buildSubmitRequest, so an empty comment becomes "Negative
        // experience".
        val body = if (comment.isEmpty()) {
            if (liked) "Positive experience" else "Negative experience"
        } else {
            comment
        }

        // Every request in one submit receives the same selectedOptionIds list object.
        return PotoFeedbackBody(
            subjectId,
            subjectType,
            selectedOptionIds,
            feedbackType,
            body,
            subjectStage
        )
    }

    private fun ignoreError(throwable: Throwable) {
        // ignored
    }
}
