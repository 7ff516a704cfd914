/*
 * Shows a short-lived feedback message for one of a fixed set of outcomes, chosen by a Type and a
 * theme string carried in the fragment arguments. create() packs both values into the argument
 * bundle, and getTheme, onViewCreated, bindTypeContent and onDismiss each read them back, so an
 * instance must be built through create because the type is read with a cast and no null check.
 * onViewCreated starts a 4.5 second timer and a tap listener, both of which dismiss the dialog. It
 * then binds the icon and texts for the type, recolors them for the dark theme and passes
 * lowPowerModeManager to observeLowPowerMode. On dismissal the timer is disposed, and only
 * GIG_COMPLETE reports a result to the target fragment.
 */
package com.talrador.drive.android.app.views

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.talrador.drive.android.app.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.DialogFeedbackBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The constructor hands the base class a lambda that inflates DialogFeedbackBinding. The
 * contentBinding read throughout is nullable, so every view access below uses a safe call and
 * silently does nothing when the binding is absent.
 */
@AndroidEntryPoint
class FeedbackDialog :
    FeedbackDialogHiltBase<DialogFeedbackBinding>({ inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
        DialogFeedbackBinding.inflate(inflater, parent, attach)
    }) {

    // Injected by Hilt because the class is an @AndroidEntryPoint; being lateinit, reading it
    // before injection throws rather than yielding null. It is only read in onViewCreated.
    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    // Each constant selects an icon and two strings in bindTypeContent, except BAD_SCAN and
    // NOT_1Z, which leave the inflated layout as it is. Only GIG_COMPLETE produces a result in
    // onDismiss.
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
         * The theme defaults to "light", and any value other than exactly "dark" behaves the same
         * way. For example, create(Type.SCAN_PASS, "Dark") gets the light style because the
         * comparison is case-sensitive.
         */
        fun create(type: Type, theme: String = "light"): FeedbackDialog = FeedbackDialog().also {
            // These two keys must match the literal keys read back in getTheme, onDismiss,
            // onViewCreated and bindTypeContent; renaming one side leaves the other reading null.
            it.arguments = Bundle().also { bundle ->
                bundle.putSerializable("FeedbackDialog.Type", type)
                bundle.putString("FeedbackDialog.Theme", theme)
            }
        }
    }

    // DialogFragment asks for this when it builds the dialog. Missing arguments make the
    // comparison false, so the result falls back to the light style.
    override fun getTheme(): Int {
        val isDark = arguments?.getString("FeedbackDialog.Theme") == "dark"
        return if (isDark) R.style.FeedbackDialogDark else R.style.FeedbackDialogLight
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The unchecked cast throws if the arguments or the type entry are missing, which is why
        // construction has to go through create.
        val type = arguments?.get("FeedbackDialog.Type") as Type
        if (type == Type.GIG_COMPLETE) {
            // The result uses request code 13 and RESULT_OK with no data Intent. Nothing is sent
            // when no target fragment was set.
            targetFragment?.onActivityResult(
                13,
                RESULT_OK,
                null,
            )
        }
    }

    // Runs the timer setup first, so the disposable exists before the dismiss listener that
    // captures it is installed.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismiss automatically after a short delay
        val timerDisposable = Single.timer(4_500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> dialog?.dismiss() }

        // Tapping anywhere on the content also dismisses. Both this path and the timer go through
        // dialog.dismiss, so both reach the listener below.
        contentBinding?.root?.setOnClickListener { dialog?.dismiss() }
        val type = arguments?.get("FeedbackDialog.Type") as Type
        // Disposing here stops the timer from firing after a tap has already closed the dialog.
        // The listener then calls onDismiss itself, so the base handling and the GIG_COMPLETE
        // result still run with this listener installed.
        dialog?.setOnDismissListener {
            timerDisposable.dispose()
            this@FeedbackDialog.onDismiss(it)
        }

        // Binding the type content happens before the low-power observation starts, so whatever
        // observeLowPowerMode does acts on views that are already populated.
        bindTypeContent(type)
        observeLowPowerMode(lowPowerModeManager)
    }

    // Resolves the resource to one color int and applies it to both text views. It is only called
    // for the dark theme.
    private fun applyTextColor(colorRes: Int) {
        val color = ContextCompat.getColor(requireContext(), colorRes)
        contentBinding?.bodyTextview?.setTextColor(color)
        contentBinding?.titleTextivew?.setTextColor(color)
    }

    // Assigns a ColorStateList built from the resource. This replaces any tint a type branch set
    // earlier, such as the one in RECEIPT_SUBMITTED.
    private fun applyIconTint(colorRes: Int) {
        contentBinding?.feedbackImageview?.imageTintList =
            ContextCompat.getColorStateList(requireContext(), colorRes)
    }

    // Each branch sets the drawable on feedbackImageview, puts the *_title string into
    // bodyTextview and puts the *_description string, or an empty text, into titleTextivew.
    private fun bindTypeContent(type: Type) {
        when (type) {
            Type.GIG_COMPLETE -> {
                contentBinding?.feedbackImageview?.setImageResource(R.drawable.ic_chat_check)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_gig_complete_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_gig_complete_description),
                )
            }

            Type.OFFER_SUBMITTED -> {
                contentBinding?.feedbackImageview?.setImageResource(R.drawable.ic_chat_plus)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_offer_submitted_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_offer_submitted_description),
                )
            }

            Type.OFFER_CANCELLED -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_chat_x)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_cancelled_offer_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_cancelled_offer_description),
                )
            }

            Type.REMOVED_FROM_GIG -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_chat_x)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_removed_from_gig_accepted_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_removed_from_gig_accepted_description),
                )
            }

            Type.GIG_UNAVAILABLE -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_exclamation_no_border)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_gig_unavailable_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_gig_unavailable_description),
                )
            }

            Type.PHOTO_ADDED -> {
                contentBinding?.feedbackImageview?.setImageResource(R.drawable.ic_chat_check)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_photo_added_title))
                contentBinding?.titleTextivew
                    ?.setText(getString(R.string.feedback_photo_added_description))
            }

            Type.SCAN_ERROR -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_warning)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_scan_error_title))
                contentBinding?.titleTextivew?.setText(getString(R.string.feedback_scan_error_description))
            }

            Type.WRONG_ORDER -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_warning)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_wrong_order_title))
                contentBinding?.titleTextivew?.setText(getString(R.string.feedback_wrong_order_description))
            }

            // ALREADY_SCANNED, SCAN_PASS, ORDER_VERIFIED_NO_BODY and ID_VERIFIED set titleTextivew
            // to an empty string. They clear the text rather than hiding the view.
            Type.ALREADY_SCANNED -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_warning_square)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_already_scanned_title))
                contentBinding?.titleTextivew?.text = ""
            }

            // Uses the same icon and title string as ALREADY_SCANNED and adds a description, so
            // the two cases differ only in the second text.
            Type.ALREADY_SCANNED_OPTIONAL -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_warning_square)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_already_scanned_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_already_scanned_optional_description),
                )
            }

            // Shares the warning-square icon with both already-scanned types but has its own
            // title, and its second text is cleared.
            Type.SCAN_PASS -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_warning_square)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_scan_pass_title))
                contentBinding?.titleTextivew?.text = ""
            }

            Type.SCAN_TO_PHOTO -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_camera)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_scan_to_photo_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_scan_to_photo_description),
                )
            }

            Type.ORDER_VERIFIED -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_check_square)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_order_verified_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_order_verified_description),
                )
            }

            // Uses the same icon and title as ORDER_VERIFIED but clears the description.
            Type.ORDER_VERIFIED_NO_BODY -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_check_square)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_order_verified_title))
                contentBinding?.titleTextivew?.text = ""
            }

            Type.MARKED_AS_MISSING -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_optional_x_square)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_marked_as_missing_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_marked_as_missing_description),
                )
            }

            // The four ID outcomes that are not verified all use ic_forward and differ only in
            // their two strings.
            Type.ID_TRY_AGAIN -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_forward)
                contentBinding?.bodyTextview?.setText(getString(R.string.feedback_id_try_again_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_id_try_again_description),
                )
            }

            Type.ID_NOT_21 -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_forward)
                contentBinding?.bodyTextview?.setText(getString(R.string.feedback_id_not_over_21_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_id_not_over_21_description),
                )
            }

            Type.ID_WRONG_ID -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_forward)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_id_wrong_id_customer_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_id_wrong_id_customer_description),
                )
            }

            Type.ID_WRONG_ID_DRIVER -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_forward)
                contentBinding?.bodyTextview
                    ?.setText(getString(R.string.feedback_id_wrong_id_driver_title))
                contentBinding?.titleTextivew?.setText(
                    getString(R.string.feedback_id_wrong_id_driver_description),
                )
            }

            Type.ID_VERIFIED -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_check)
                contentBinding?.bodyTextview?.setText(getString(R.string.feedback_id_verified_title))
                contentBinding?.titleTextivew?.text = ""
            }

            // RECEIPT_SUBMITTED is the only branch that tints its icon, making it white even in
            // the light theme. The !! makes it throw when the binding is null, unlike the safe
            // calls elsewhere. Its title string is the one SCAN_PASS uses.
            Type.RECEIPT_SUBMITTED -> {
                contentBinding?.feedbackImageview
                    ?.setImageResource(R.drawable.ic_camera_app)
                ImageViewCompat.setImageTintList(
                    contentBinding?.feedbackImageview!!,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.heavenlyPureWhite),
                    ),
                )
                contentBinding?.bodyTextview?.setText(getString(R.string.feedback_scan_pass_title))
                contentBinding?.titleTextivew
                    ?.setText(getString(R.string.feedback_receipt_submitted_description))
            }

            // Listing these two keeps the when covering every constant. Their views keep whatever
            // the layout inflated, although the dark-theme recoloring below still applies to them.
            Type.BAD_SCAN, Type.NOT_1Z -> {
                /** no-op **/
            }
        }

        // This check runs after the when, so for the dark theme white overrides every icon tint
        // and both text colors, whatever the type. The light theme leaves the layout and style
        // colors untouched.
        val isDark = arguments?.getString("FeedbackDialog.Theme") == "dark"
        if (isDark) {
            applyIconTint(R.color.heavenlyPureWhite)
            applyTextColor(R.color.heavenlyPureWhite)
        }
    }
}
