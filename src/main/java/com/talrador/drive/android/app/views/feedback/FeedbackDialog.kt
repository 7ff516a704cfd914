/*
 * Shows a short full-screen feedback message whose picture, title and body come from the Type enum
 * value passed in the fragment arguments, with an optional dark style. onViewCreated reads that
 * argument, fills the views, starts a 4.5-second timer that dismisses the dialog, and lets a tap
 * anywhere do the same. Both arguments are read twice: getTheme uses the theme string to pick the
 * window style before the view exists, and onDismiss uses the type to decide whether to report a
 * result to the target fragment. Callers must put a Type under "FeedbackDialog.Type", and may put
 * "dark" under "FeedbackDialog.Theme".
 */
package com.talrador.drive.android.app.views.feedback

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.content.res.ColorStateList
import android.content.DialogInterface

import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.DialogFeedbackBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.BaseDialogFragment as BaseBindingDialogFragment
import com.talrador.drive.android.app.utils.LowPowerModeManager
import io.reactivex.internal.functions.Functions

/**
 * Hilt injects the fields of this entry point when the fragment attaches, so lowPowerModeManager
 * is set before onViewCreated reads it; the view binding comes from DialogFeedbackBinding.inflate
 * through the base class.
 */
@AndroidEntryPoint
class FeedbackDialog :
    BaseBindingDialogFragment<DialogFeedbackBinding>(
        inflate = DialogFeedbackBinding::inflate,
    ) {
    /**
     * Set by Hilt, not by callers; it is only handed to observeLowPowerMode at the end of
     * onViewCreated.
     */
    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    private val binding get() = contentBinding

    /**
     * Only the exact string "dark" picks the dark style; a missing argument, a null bundle or any
     * other value such as "Dark" falls back to FeedbackDialogStyle.
     */
    override fun getTheme(): Int {
        val isDark = arguments?.getString("FeedbackDialog.Theme") == "dark"

        return if (isDark) R.style.FeedbackDialogStyle_Dark else R.style.FeedbackDialogStyle
    }

    /**
     * Runs for every dismissal path here, whether from the timer, a tap on the root view or the
     * system, after the base class has finished its own dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The type argument is required, so this reads it again in the same way as onViewCreated.
        val dialogType = requireNotNull(arguments?.get("FeedbackDialog.Type") as Type)

        when (dialogType) {
            // Only a finished gig reports back, as request code 13 with RESULT_OK and no data
            // Intent; if no target fragment was set, the safe call skips it and nothing is sent.
            Type.GIG_COMPLETE ->
                targetFragment?.onActivityResult(
                    13,
                    Activity.RESULT_OK,
                    null,
                )

            else -> Unit
        }
    }

    /**
     * The long when over every Type is what makes this method complex, hence the suppressed check.
     */
    @Suppress("ComplexMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Dismiss the dialog automatically after a short delay
        val disposable =
            Observable
                .timer(4500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The timer emits once after 4500 ms and is observed on the main thread, so
                    // dismiss runs on the UI thread about 4.5 seconds after the view is created;
                    // errors go to the shared error consumer instead of crashing.
                    dismiss()
                }, Functions.ERROR_CONSUMER)

        // A tap anywhere on the root layout closes the dialog early, without waiting for the
        // timer.
        binding?.root?.setOnClickListener {
            dismiss()
        }

        // Must hold one of the Type values; the when below is exhaustive over the enum, so adding
        // a Type needs a new branch here.
        val dialogType = requireNotNull(arguments?.get("FeedbackDialog.Type") as Type)

        // Disposing the timer on dismissal keeps it from calling dismiss again after the dialog
        // has already closed by a tap.
        dialog?.setOnDismissListener {
            disposable.dispose()
            this@FeedbackDialog.onDismiss(it)
        }

        // Each branch sets one drawable plus a title and body string; several types share an
        // image, and types without a message get the empty_string resource as their body.
        when (dialogType) {
            Type.GIG_COMPLETE -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_feedback_check)
                binding?.titleTextivew?.text = getString(R.string.gig_complete)
                binding?.bodyTextview?.text = getString(R.string.gig_complete_body)
            }

            Type.OFFER_SUBMITTED -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_feedback_15_min)
                binding?.titleTextivew?.text = getString(R.string.offer_submitted)
                binding?.bodyTextview?.text = getString(R.string.offer_submitted_body)
            }

            Type.OFFER_CANCELLED -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_feedback_x)
                binding?.titleTextivew?.text = getString(R.string.offer_cancelled)
                binding?.bodyTextview?.text = getString(R.string.offer_cancelled_body)
            }

            Type.REMOVED_FROM_GIG -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_feedback_x)
                binding?.titleTextivew?.text = getString(R.string.gig_canceled)
                binding?.bodyTextview?.text = getString(R.string.gig_canceled_body)
            }

            Type.GIG_UNAVAILABLE -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_gig_not_available_xxlg)
                binding?.titleTextivew?.text = getString(R.string.gig_unavailable_title)
                binding?.bodyTextview?.text = getString(R.string.gig_unavailable_body)
            }

            Type.PHOTO_ADDED -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_feedback_check)
                binding?.titleTextivew?.text = getString(R.string.photo_added)
                binding?.bodyTextview?.text = getString(R.string.photo_added_body)
            }

            Type.SCAN_ERROR -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_scan_bad_xxlg)
                binding?.titleTextivew?.text = getString(R.string.scan_error_title)
                binding?.bodyTextview?.text = getString(R.string.scan_error_message)
            }

            Type.WRONG_ORDER -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_scan_bad_xxlg)
                binding?.titleTextivew?.text = getString(R.string.wrong_order_title)
                binding?.bodyTextview?.text = getString(R.string.wrong_order_message)
            }

            Type.ALREADY_SCANNED -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_scan_confirmed_xxlg)
                binding?.titleTextivew?.text = getString(R.string.scanned_already_title)
                binding?.bodyTextview?.text = getString(R.string.empty_string)
            }

            Type.ALREADY_SCANNED_OPTIONAL -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_scan_confirmed_xxlg)
                binding?.titleTextivew?.text = getString(R.string.scanned_already_title)
                binding?.bodyTextview?.text = getString(R.string.scanned_already_optional_message)
            }

            Type.SCAN_PASS -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_scan_confirmed_xxlg)
                binding?.titleTextivew?.text = getString(R.string.scan_pass_title)
                binding?.bodyTextview?.text = getString(R.string.empty_string)
            }

            Type.SCAN_TO_PHOTO -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_camera_xxlg)
                binding?.titleTextivew?.text = getString(R.string.scan_to_photo_title)
                binding?.bodyTextview?.text = getString(R.string.scan_to_photo_message)
            }

            Type.ORDER_VERIFIED -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_delivery_complete_xxlg)
                binding?.titleTextivew?.text = getString(R.string.order_complete_title)
                binding?.bodyTextview?.text = getString(R.string.order_complete_message)
            }

            Type.ORDER_VERIFIED_NO_BODY -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_delivery_complete_xxlg)
                binding?.titleTextivew?.text = getString(R.string.order_complete_title)
                binding?.bodyTextview?.text = getString(R.string.empty_string)
            }

            Type.MARKED_AS_MISSING -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_scan_not_available_xxlg)
                binding?.titleTextivew?.text = getString(R.string.marked_as_missing_title)
                binding?.bodyTextview?.text = getString(R.string.marked_as_missing_message)
            }

            Type.ID_TRY_AGAIN -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_id_scan_bad_xxlg)
                binding?.titleTextivew?.text = getString(R.string.id_try_again_title)
                binding?.bodyTextview?.text = getString(R.string.id_try_again_message)
            }

            Type.ID_NOT_21 -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_id_scan_bad_xxlg)
                binding?.titleTextivew?.text = getString(R.string.id_not_21_title)
                binding?.bodyTextview?.text = getString(R.string.id_not_21_message)
            }

            Type.ID_WRONG_ID -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_id_scan_bad_xxlg)
                binding?.titleTextivew?.text = getString(R.string.id_wrong_id_title)
                binding?.bodyTextview?.text = getString(R.string.id_wrong_id_message)
            }

            Type.ID_WRONG_ID_DRIVER -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_id_scan_bad_xxlg)
                binding?.titleTextivew?.text = getString(R.string.id_wrong_id_driver_title)
                binding?.bodyTextview?.text = getString(R.string.id_wrong_id_driver_message)
            }

            Type.ID_VERIFIED -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_id_scan_confirmed_xxlg)
                binding?.titleTextivew?.text = getString(R.string.id_verified_title)
                binding?.bodyTextview?.text = getString(R.string.empty_string)
            }

            // Only this branch tints the image itself, to white; in the dark theme the tint is set
            // to white again below.
            Type.RECEIPT_SUBMITTED -> {
                binding?.feedbackImageview?.setImageResource(R.drawable.ic_check_alt_xxlg)
                binding?.feedbackImageview!!.imageTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.white))
                binding?.titleTextivew?.text = getString(R.string.scan_pass_title)
                binding?.bodyTextview?.text = getString(R.string.receipts_submitted)
            }

            // BAD_SCAN and NOT_1Z change no views, so the dialog shows whatever the layout holds
            // by default, but the timer and the tap still dismiss it.
            Type.BAD_SCAN -> Unit

            Type.NOT_1Z -> Unit
        }

        // Uses the same "dark" test as getTheme, so the window style and the view colours always
        // agree.
        val isDark = arguments?.getString("FeedbackDialog.Theme") == "dark"

        // The colours are applied after the when, so in the dark theme white overrides every
        // branch, including the image tint, for every type.
        if (isDark) {
            binding?.feedbackImageview?.imageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)

            val whiteColor = requireContext().getColor(R.color.white)

            binding?.titleTextivew?.setTextColor(whiteColor)
            binding?.bodyTextview?.setTextColor(whiteColor)
        }

        // Called last, after the views are filled, with the manager that Hilt injected.
        observeLowPowerMode(lowPowerModeManager)
    }

    /**
     * Chosen by callers through the fragment arguments; each value picks one branch in
     * onViewCreated, and only GIG_COMPLETE also affects onDismiss.
     */
    enum class Type {
        GIG_COMPLETE,
        OFFER_SUBMITTED,
        OFFER_CANCELLED,
        REMOVED_FROM_GIG,
        GIG_UNAVAILABLE,
        PHOTO_ADDED,
        SCAN_ERROR,
        WRONG_ORDER,
        ALREADY_SCANNED,
        ALREADY_SCANNED_OPTIONAL,
        SCAN_PASS,
        SCAN_TO_PHOTO,
        ORDER_VERIFIED,
        ORDER_VERIFIED_NO_BODY,
        MARKED_AS_MISSING,
        ID_TRY_AGAIN,
        ID_NOT_21,
        ID_WRONG_ID,
        ID_WRONG_ID_DRIVER,
        ID_VERIFIED,
        RECEIPT_SUBMITTED,
        BAD_SCAN,
        NOT_1Z,
    }

    companion object {
        /**
         * A compile-time constant with the value 0, reachable as FeedbackDialog.DEFAULT_ZERO.
         */
        const val DEFAULT_ZERO = 0
    }
}
