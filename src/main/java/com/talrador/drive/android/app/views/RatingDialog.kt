/*
 * Shows a rating dialog that moves through three prompts and records when it may appear next by
 * storing a future time, as a millisecond string, in DriverPreferences. onViewCreated calls
 * updatePrompt, which binds the Not now and Don't ask again buttons and then draws the prompt for
 * currentType. On the initial prompt, Great, Okay and Poor call showPrompt, which swaps the
 * visible buttons and runs updatePrompt again for the new type. onCreate first stores the current
 * time, and each exit path then writes its own offset; onDismiss writes one more time when an
 * arrival time is active.
 */
package com.talrador.drive.android.app.views

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import arrival.ArrivalTime
import com.talrador.drive.android.app.BuildConfig
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.databinding.DialogRatingBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.webview.WebViewFragment
import javax.inject.Inject
import org.joda.time.DateTime

class RatingDialog : HiltInjectedDialogFragment<DialogRatingBinding>(DialogRatingBinding::inflate) {
    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    enum class Type {
        INITIAL_PROMPT,
        RATE_APP_PROMPT,
        SEND_FEEDBACK_PROMPT,
    }

    /**
     * Starts at INITIAL_PROMPT; showPrompt changes it and updatePrompt reads it to choose which
     * prompt to draw.
     */
    private var currentType = Type.INITIAL_PROMPT

    /**
     * Hiding the three rating buttons makes their handlers unreachable; Sure gets a new handler
     * from whichever prompt updatePrompt then draws.
     */
    fun showPrompt(type: Type) {
        currentType = type
        contentBinding?.run {
            buttonGreat.visibility = View.GONE
            buttonOkay.visibility = View.GONE
            buttonPoor.visibility = View.GONE
            buttonSure.visibility = View.VISIBLE
            buttonNotNow.visibility = View.VISIBLE
        }
        updatePrompt()
    }

    /**
     * Great leads to the rate prompt, while Okay and Poor both lead to the feedback prompt.
     */
    fun setupPromptListeners() {
        contentBinding?.run {
            buttonGreat.setOnClickListener { showPrompt(Type.RATE_APP_PROMPT) }
            buttonOkay.setOnClickListener { showPrompt(Type.SEND_FEEDBACK_PROMPT) }
            buttonPoor.setOnClickListener { showPrompt(Type.SEND_FEEDBACK_PROMPT) }
        }
    }

    fun showInitialPrompt() {
        setupPromptListeners()
        contentBinding?.run {
            modalIcon.setImageResource(R.drawable.icon_default_rating)
            modalBody.text = getString(R.string.rating_dialog_caption_question)
            modalTitle.text = getString(R.string.rating_dialog_happy)
        }
    }

    fun setupNeverAskListener() {
        contentBinding?.run {
            // This replaces any earlier Sure handler; setupFeedbackListener rebinds the same
            // button on the feedback prompt.
            buttonSure.setOnClickListener {
                val now = DateTime.now().millis
                // Pushes the next prompt about ten years ahead.
                preferenceStore.setRatingDialogShowNext((now + 315360000000L).toString())
                openPlayStore()
                dismiss()
            }
        }
    }

    /**
     * Back press stores the same offset that onDismiss uses for an active arrival time, then
     * dismisses the fragment rather than only the dialog, so onDismiss still runs afterwards.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                val now = DateTime.now().millis
                preferenceStore.setRatingDialogShowNext((now + 604800000L).toString())
                this@RatingDialog.dismiss()
            }
        }

    fun openPlayStore() {
        // The market: scheme is tried first; if no activity can handle it, the https store listing
        // is opened instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=${BuildConfig.APPLICATION_ID}".toUri(),
                ),
            )
        } catch (_: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}".toUri(),
                ),
            )
        }
    }

    fun showRateAppPrompt() {
        setupNeverAskListener()
        contentBinding?.run {
            modalIcon.setImageResource(R.drawable.icon_rate_app)
            modalBody.text = getString(R.string.rating_dialog_caption_statement)
            modalTitle.text = getString(R.string.rating_dialog_rate_us)
        }
    }

    fun setupFeedbackListener() {
        contentBinding?.run {
            buttonSure.setOnClickListener {
                val now = DateTime.now().millis
                // Sure on the feedback prompt stores a shorter delay than the rate prompt's Sure,
                // then shows the feedback page.
                preferenceStore.setRatingDialogShowNext((now + 5184000000L).toString())
                openWebPage(WebViewFragment.Page.ZENDESK_SEND_FEEDBACK)
                dismiss()
            }
        }
    }

    /**
     * The page is shown as its own dialog fragment on the activity's fragment manager, with the
     * page passed under the "page" key, so it is not tied to this dialog's dismissal.
     */
    private fun openWebPage(page: WebViewFragment.Page) {
        val fragment = WebViewFragment()
        val fm = requireActivity().supportFragmentManager
        val args =
            Bundle().apply {
                putSerializable("page", page)
            }
        fragment.arguments = args
        fragment.show(fm, "WebViewFragment")
    }

    fun showFeedbackPrompt() {
        setupFeedbackListener()
        contentBinding?.run {
            modalIcon.setImageResource(R.drawable.icon_rate_feedback)
            modalBody.text = getString(R.string.rating_dialog_caption_more_info)
            modalTitle.text = getString(R.string.rating_dialog_lets_chat)
        }
    }

    /**
     * Not now and Don't ask again get the same handlers on every call; the prompt-specific method
     * then sets the icon, text and, for the two later prompts, the Sure handler.
     */
    fun updatePrompt() {
        contentBinding?.run {
            buttonDontAskAgain.setOnClickListener {
                val now = DateTime.now().millis
                preferenceStore.setRatingDialogShowNext((now + 315360000000L).toString())
                dismiss()
            }
            buttonNotNow.setOnClickListener {
                val now = DateTime.now().millis
                // Not now waits longer than the back-press offset but less than the feedback
                // prompt's Sure.
                preferenceStore.setRatingDialogShowNext((now + 2592000000L).toString())
                dismiss()
            }
        }
        when (currentType) {
            Type.INITIAL_PROMPT -> showInitialPrompt()
            Type.RATE_APP_PROMPT -> showRateAppPrompt()
            Type.SEND_FEEDBACK_PROMPT -> showFeedbackPrompt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate so the style is set before onCreateDialog, which passes theme
        // to the Dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Light)

        val now = DateTime.now().millis
        // Marks the prompt as due now at creation; this value stays if no later path writes
        // another.
        preferenceStore.setRatingDialogShowNext(now.toString())
    }

    /**
     * Runs for every dismissal, including those from button handlers and back press, so when the
     * stored arrival time is active this write replaces whatever those paths stored. A null
     * arrival time counts as inactive.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val arrivalTime: ArrivalTime? = preferenceStore.arrivalTime
        val nextRating =
            arrivalTime?.isActive() ?: false
        if (nextRating) {
            val now = DateTime.now().millis
            preferenceStore.setRatingDialogShowNext((now + 604800000L).toString())
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Sets the width to 350 dp converted to pixels and lets the height follow the content;
        // this is done in onStart, once the dialog and its window exist.
        dialog?.window?.setLayout(ViewUtils.dpToPx(requireContext(), 350f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        updatePrompt()

        observeLowPowerMode(lowPowerModeManager)
    }

    companion object {
        /**
         * Assigns preferenceStore directly on the new instance; lowPowerModeManager is left to
         * injection.
         */
        fun create(preferenceStore: DriverPreferences) = RatingDialog().also { it.preferenceStore = preferenceStore }
    }
}
