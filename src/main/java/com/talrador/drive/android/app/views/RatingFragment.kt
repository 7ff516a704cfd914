/*
 * Shows a bottom sheet where the user rates a sender and may add a note, then reports the outcome
 * to the target fragment. newInstance packs the gig id, consolidation id, sender name and avatar
 * URL into the arguments. onViewCreated reads those arguments to fill in the avatar, the name and
 * the note hint. Injection in onAttach has to run before onViewCreated, because the analytics
 * manager is needed there to build the event sender. Submit and cancel both call the target
 * fragment's onActivityResult with request code 10 and then dismiss the sheet.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.events.PerformGigEvents
import com.talrador.drive.android.app.databinding.FragmentRatingBinding
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RatingFragment : RoundedBottomSheetDialogFragment<FragmentRatingBinding>(
        inflate = FragmentRatingBinding::inflate
) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Built in onViewCreated from the injected analytics manager, so it is unset until the view
     * exists.
     */
    lateinit var performGigEvents: PerformGigEvents

    companion object {
        const val EXTRA_GIG_ID = "RatingFragment.GigId"
        const val EXTRA_CONSOLIDATION_ID = "RatingFragment.ConsolidationId"
        const val EXTRA_SENDER_NAME = "RatingFragment.Sender.Name"
        const val EXTRA_SENDER_AVATAR = "RatingFragment.Sender.Avatar"

        /**
         * Build the fragment through this so onViewCreated finds its arguments. Missing keys fall
         * back to an empty string for the text values and to 0 for the ids.
         */
        fun newInstance(gigId: Int, consolidationId: Int, senderName: String, avatarUrl: String): RatingFragment {
            val args = Bundle()
            args.putInt(EXTRA_GIG_ID, gigId)
            args.putInt(EXTRA_CONSOLIDATION_ID, consolidationId)
            args.putString(EXTRA_SENDER_NAME, senderName)
            args.putString(EXTRA_SENDER_AVATAR, avatarUrl)
            return RatingFragment().apply {
                arguments = args
            }
        }

        const val TAG: String = "RatingFragment"
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so that analyticsManager is set by the time onViewCreated
        // needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        performGigEvents = PerformGigEvents(analyticsManager)

        val senderName = arguments?.getString(EXTRA_SENDER_NAME, "")
        val senderAvatarUrl = arguments?.getString(EXTRA_SENDER_AVATAR, "")

        // Loads the avatar at the fixed rating-size dimension, shows a placeholder while it loads,
        // and crops it round.
        Picasso.get()
                .load(senderAvatarUrl)
                .resizeDimen(R.dimen.sender_avatar_rating_size, R.dimen.sender_avatar_rating_size)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .transform(RoundCropTransformation())
                .centerCrop()
                .into(binding?.senderAvatar)
        binding?.senderName?.text = senderName
        binding?.ratingNotesTextinputlayout?.hint = getString(R.string.add_review_note_hint, senderName)

        // Any rating change enables submit, so the button becomes usable only once the bar is
        // touched. A rating below 1 is pushed up to 1, so dragging to 0.5 ends at 1.0.
        binding?.senderRatingbar?.setOnRatingBarChangeListener { _, rating, _ ->
            binding?.submitRatingButton?.isEnabled = true

            if (rating < 1.0f) {
                binding?.senderRatingbar?.rating = 1.0f
            }
        }
        binding?.submitRatingButton?.setOnClickListener {

            // A rating under five stars needs a non-blank note. For example, 4.5 with an empty or
            // whitespace-only note shows the error and keeps the sheet open, while 5.0 submits
            // even with no note.
            if (binding!!.senderRatingbar.rating < 5.0f && binding?.ratingNotesEdittext?.text.isNullOrBlank()) {

                if (binding?.ratingNotesTextinputlayout != null) {
                    binding?.ratingNotesTextinputlayout?.error = getString(R.string.notes_required_error)
                }

                return@setOnClickListener
            }


            // Both a missing key and missing arguments give 0 here.
            val gigId = arguments?.getInt(EXTRA_GIG_ID, 0) ?: 0
            val consolidationId = arguments?.getInt(EXTRA_CONSOLIDATION_ID, 0) ?: 0

            performGigEvents.sendRateTheSenderComplete(consolidationId, gigId)
            // The target reads these three extras (gig id, float rating and note text) as the
            // result for request code 10.
            val intent = Intent()
            intent.putExtra("Extra.Notes.GigID", gigId)
            intent.putExtra("Extra.Notes.Rating", binding!!.senderRatingbar.rating)
            intent.putExtra("Extra.Notes.Delivery", binding?.ratingNotesEdittext?.text.toString())
            // The result goes straight to the target fragment's onActivityResult. With no target
            // set, only the analytics event and the dismissal happen.
            targetFragment?.onActivityResult(10, Activity.RESULT_OK, intent)
            dismissAllowingStateLoss()
        }
        binding?.cancelButton?.setOnClickListener {
            // Cancel sends RESULT_CANCELED with no data and sends no analytics event.
            targetFragment?.onActivityResult(10, Activity.RESULT_CANCELED, null)
            dismissAllowingStateLoss()
        }
    }
}
