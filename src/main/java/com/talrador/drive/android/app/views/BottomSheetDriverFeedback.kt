/*
 * Collects negative feedback on one or more consolidations in a bottom sheet. `onViewCreated`
 * reads the consolidation ids and profile id that `newInstance` stored in the arguments, disables
 * submit, and fetches the feedback options. The options are added as chips sorted by
 * `FeedbackOptionComparator`. Chip clicks keep `selectedIds` in step and keep submit enabled while
 * any chip is checked. Submitting sends one request per consolidation id, each carrying the same
 * options and comment, then dismisses the sheet. All subscriptions are held in `disposables`.
 */
package com.talrador.drive.android.app.views

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.Single
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import api.TalradorApi
import com.google.android.material.chip.Chip
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.remote.model.FeedbackBody
import com.talrador.drive.android.app.data.remote.model.FeedbackOption
import com.talrador.drive.android.app.data.remote.model.FeedbackOptionsResponse
import com.talrador.drive.android.app.databinding.BottomsheetDriverFeedbackBinding
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Response

@AndroidEntryPoint
class BottomSheetDriverFeedback : HiltBottomSheetDriverFeedback<BottomsheetDriverFeedbackBinding>(BottomsheetDriverFeedbackBinding::inflate) {
    /**
     * Null until `onViewCreated` reads the arguments, and still null if none were passed.
     */
    private var consolidationIds: ArrayList<Int>? = null
    /**
     * Falls back to 0 when the arguments lack a profile id.
     */
    private var profileId = 0
    @Inject
    lateinit var webService: TalradorApi
    private val disposables = CompositeDisposable()
    /**
     * Option ids of the currently checked chips, kept in click order.
     */
    private val selectedIds = ArrayList<Int>()

    /**
     * Changes the enabled flag, text colour and background tint together, so the button's look
     * always matches its state.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        binding?.submitButton?.isEnabled = enabled
        binding?.submitButton?.setTextColor(ContextCompat.getColor(
            requireContext(),
            if (enabled) R.color.semantic_contentGlobalPrimary else R.color.semantic_contentGlobalDisabled))
        binding?.submitButton?.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (enabled) R.color.interactive_global_background_interactivePrimary else R.color.semantic_bgGlobalDisabled))
    }

    private fun createChip(option: FeedbackOption): Chip {
        val inflater = layoutInflater
        return (inflater.inflate(
            R.layout.view_driver_feedback_chip, binding?.chipgroup, false) as Chip).apply {
            text = option.title
            setOnClickListener { onChipClicked(this, option, it) }
        }
    }

    /**
     * The chip has already toggled when this runs, so `isChecked` is the new state. On uncheck the
     * submit state is recomputed from every chip, so submit stays enabled while another chip is
     * still checked.
     */
    private fun onChipClicked(chip: Chip, option: FeedbackOption, view: View) {
        chip.checkedIcon = null
        if (chip.isChecked) {
            setSubmitEnabled(true)
            selectedIds.add(option.id)
        } else {
            updateSubmitStateFromChips()
            selectedIds.remove(option.id)
        }
    }

    private fun buildFeedbackBody(
        positive: Boolean,
        comment: String,
        subjectId: Int,
        subjectType: String,
        profileId: Int,
        feedbackType: String,
        subjectStage: String
    ): FeedbackBody {
        return FeedbackBody(
            subjectId = subjectId,
            subjectType = subjectType,
            driverId = profileId,
            optionIds = selectedIds,
            feedbackType = feedbackType,
            comment = comment,
            subjectStage = subjectStage,
            positive = positive
        )
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread because the result adds views.
     * On error nothing happens: no chips are added and the container's visibility is not changed.
     */
    private fun loadFeedbackOptions() {
        disposables.add(
            webService
                .getFeedbackOptions(FeedbackBody.FeedbackType.VIEW_CONSOLIDATION_DETAILS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> onFeedbackOptionsLoaded(response) },
                        { })
        )
    }

    private fun onFeedbackOptionsLoaded(response: FeedbackOptionsResponse) {
        // Options with indexes 3, 1, 2 become chips in the order 1, 2, 3.
        val sorted = response.feedbackOptions.sortedWith(FeedbackOptionComparator())
        for (option in sorted) {
            val chip = createChip(option)
            binding?.chipgroup?.addView(chip)
        }
        binding?.chipsContainer?.visibility = View.VISIBLE
    }

    private fun updateSubmitStateFromChips() {
        val group = binding?.chipgroup ?: return
        var anyChecked = false
        // Every child is visited. The result is true if at least one child Chip is checked.
        group.children.forEach {
            if (it is Chip && it.isChecked) {
                anyChecked = true
                return@forEach
            }
        }
        setSubmitEnabled(anyChecked)
    }

    private fun setupButtons() {
        binding?.submitButton?.setOnClickListener { onSubmitClicked(it) }
        binding?.labelText?.setOnClickListener { onCancelClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        // Must run before the dismiss. Subscribing triggers `buildSubmitRequest` synchronously for
        // each id, and that reads the comment from the view while it still exists.
        submitConsolidationFeedback()
        dismissSheet()
    }

    private fun onCancelClicked(view: View) {
        dismissSheet()
    }

    private fun submitConsolidationFeedback() {
        // Sends nothing if the sheet was created without consolidation ids.
        val ids = consolidationIds ?: return
        submitFeedback(ids, FeedbackBody.SubjectType.CONSOLIDATION, "offer")
    }

    /**
     * With ids [11, 12], two bodies are built with subjectId 11 and 12 and the same options and
     * comment. The requests run on io, and results arrive on the main thread. An empty list sends
     * nothing.
     */
    private fun submitFeedback(
        subjectIds: ArrayList<Int>,
        subjectType: String,
        subjectStage: String
    ) {
        if (subjectIds.size < 1) {
            return
        }
        // One feedback request per consolidation id
        disposables.add(
            Observable.fromIterable(subjectIds)
                .flatMapSingle { buildSubmitRequest(subjectType, "view_consolidation_details", subjectStage, it).subscribeOn(Schedulers.io()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({v -> onSubmitSuccess(v)}, { ignoreSubmitError(it) })
        )
    }

    private fun buildSubmitRequest(
        subjectType: String,
        feedbackType: String,
        subjectStage: String,
        subjectId: Int
    ): Single<Response<Void>> {
        // The comment is empty when the binding or its text is missing.
        val feedbackMsg = binding?.inputEdit?.text?.toString() ?: ""
        val body = buildFeedbackBody(
            false,
            feedbackMsg,
            subjectId,
            subjectType,
            profileId,
            feedbackType,
            subjectStage)
        return webService.submitFeedback(body)
    }

    private fun onSubmitSuccess(response: Response<*>) {
        // Runs once per delivered response and always publishes the first consolidation id, so two
        // ids publish the same event twice.
        if (consolidationIds == null || consolidationIds!!.isEmpty()) return
        RxBus.publish(RxEvent.SubmitOfferFeedback(consolidationIds!!.first()))
    }

    private fun ignoreSubmitError(throwable: Throwable) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit starts disabled until a chip is checked.
        binding?.submitButton?.isEnabled = false
        consolidationIds = arguments?.getSerializable(EXTRA_CONSOLIDATION_IDS) as ArrayList<Int>?
        profileId = arguments?.getInt(EXTRA_PROFILE_ID) ?: 0
        setSubmitEnabled(false)
        loadFeedbackOptions()
        setupButtons()
    }

    companion object {
        private const val EXTRA_CONSOLIDATION_IDS = "BottomSheetDriverFeedback.EXTRA_CONSOLIDATION_IDS"
        private const val EXTRA_PROFILE_ID = "BottomSheetDriverFeedback.EXTRA_PROFILE_ID"

        /**
         * Packs both values into the arguments that `onViewCreated` reads. A null id list makes
         * submitting send nothing.
         */
        fun newInstance(consolidationIds: ArrayList<Int>?,
                        profileId: Int
        ): BottomSheetDriverFeedback {
            val args = Bundle().apply {
                putSerializable(EXTRA_CONSOLIDATION_IDS, consolidationIds)
                putInt(EXTRA_PROFILE_ID, profileId)
            }
            return BottomSheetDriverFeedback().apply {
                arguments = args
            }
        }
    }
}
