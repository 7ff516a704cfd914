/*
 * Draws the guidance layer over the face-capture camera preview and returns the final image to the
 * host flow. On view creation it builds three param managers from the job settings, wires the
 * cancel and manual-capture buttons, and then observes the activity-scoped view model. Analysis
 * results from the view model are throttled and turned into a hint, an oval highlight, a countdown
 * and spoken prompts. When the view model emits a return intent, the fragment posts a shutdown
 * event, shows the decoded image and posts FINISHED back through the view model. EventBus
 * registration follows onResume and onPause, so the sticky preview-size event resizes the overlay
 * only while the fragment is resumed.
 */
package com.lanlazo.facialcapture.workflow.screen

import android.app.Activity.RESULT_CANCELED
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.transition.Fade
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lanlazo.facialcapture.controller.api.FacialCaptureUiResult
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerParamMgr
import com.lanlazo.facialcapture.workflow.FacialCaptureViewModel
import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowUtils
import com.lanlazo.facialcapture.workflow.R
import com.lanlazo.facialcapture.workflow.accessibility.MiSound
import com.lanlazo.facialcapture.workflow.api.FacialCaptureResult
import com.lanlazo.facialcapture.workflow.api.OverlayFragmentResult
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.facialcapture.workflow.widget.CountdownTimerView
import com.lanlazo.misnap.events.CaptureCurrentFrameEvent
import com.lanlazo.misnap.events.ScaledPreviewSizeStickyEvent
import com.lanlazo.misnap.events.ShutdownEvent
import com.lanlazo.misnap.events.TextToSpeechEvent
import com.lanlazo.misnap.params.CameraParamMgr

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FacialCaptureOverlayFragment : Fragment(R.layout.facialcapture_fragment_facialcapture_overlay) {

    /**
     * Fetched from the activity's ViewModelProvider, so it is shared with the activity and
     * outlives this fragment's view; analysis results and the return intent arrive through it, and
     * the FINISHED event leaves through it.
     */
    private lateinit var facialCaptureViewModel: FacialCaptureViewModel
    /**
     * The three managers below are all built from the same job settings in onViewCreated; reading
     * any of them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraParamMgr: CameraParamMgr
    private lateinit var controllerParamMgr: FacialCaptureControllerParamMgr
    private lateinit var workflowParamMgr: FacialCaptureWorkflowParamMgr

    /**
     * Keeps a reference to the decoded result image shown in imagePreview; onDestroyView clears
     * it.
     */
    private var resultBitmap: Bitmap? = null
    /**
     * Resource ID of the last hint sent to text-to-speech; it starts at -1 so the first hint
     * always counts as new.
     */
    private var lastMessageResId = -1
    /**
     * Wall-clock time in milliseconds of the last accepted UI result; it starts at 0, so the first
     * result passes the throttle in handleUiResult.
     */
    private var lastMessageTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        facialCaptureViewModel = ViewModelProvider(requireActivity()).get(FacialCaptureViewModel::class.java)

        val jobSettings = FacialCaptureWorkflowUtils.getJobParams(requireActivity())

        cameraParamMgr = CameraParamMgr(jobSettings)
        controllerParamMgr = FacialCaptureControllerParamMgr(jobSettings)
        workflowParamMgr = FacialCaptureWorkflowParamMgr(jobSettings)

        view.findViewById<AppCompatButton>(R.id.buttonCancel).visibility = View.VISIBLE
        view.findViewById<AppCompatButton>(R.id.buttonCancel).setOnClickListener {
            // With the dialog enabled, the activity finishes only if the user confirms; otherwise
            // it finishes at once with RESULT_CANCELED and the manualClose extra set to true.
            if (workflowParamMgr.shouldShowCloseDialog()) {
                showCloseConfirmDialog()
            } else {
                val intent = Intent()
                intent.putExtra("manualClose", true)
                requireActivity().setResult(RESULT_CANCELED, intent)
                requireActivity().finish()
            }
        }

        view.findViewById<TextView>(R.id.titleBar).text = getString(R.string.take_a_selfie)

        // triggerDelay from the controller settings becomes the countdown length.
        view.findViewById<CountdownTimerView>(R.id.countdownTimer).setTime(controllerParamMgr.triggerDelay)
        // -2 and -1 select the built-in animations, 0 disables it, any other value is an animation resource
        val countdownAnim: Int = when (workflowParamMgr.getCountdownTimerStyle()) {
            -2 -> R.anim.facialcapture_countdown_scale_reverse
            -1 -> R.anim.facialcapture_countdown_scale_up
            0 -> 0
            else -> workflowParamMgr.getCountdownTimerStyle()
        }
        view.findViewById<CountdownTimerView>(R.id.countdownTimer).setAnimation(countdownAnim)

        // Show buttons for manual capture
        if (cameraParamMgr.captureMode == CameraParamMgr.CAPTURE_MODE_MANUAL) {
            view.findViewById<AppCompatImageView>(R.id.buttonCapture).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.bottom_bar_body).visibility = View.INVISIBLE

            // Both buttons are hidden before the capture event is posted, so the user cannot tap
            // capture or cancel again while that frame is handled.
            view.findViewById<AppCompatImageView>(R.id.buttonCapture).setOnClickListener {
                hideButtons()
                EventBus.getDefault().post(CaptureCurrentFrameEvent(false))
            }
        } else {
            view.findViewById<AppCompatImageView>(R.id.buttonCapture).visibility = View.INVISIBLE
        }

        // Observers are attached last because handleUiResult reads the param managers set above.
        observeViewModel()
    }

    private fun showCloseConfirmDialog() {
        val closeDialog = AlertDialog.Builder(context)
        closeDialog.setTitle(R.string.are_you_sure)
        closeDialog.setMessage(R.string.reset_idv_process)
        closeDialog.setNegativeButton(R.string.go_back, null)

        closeDialog.setPositiveButton(R.string.confirm) { _, _ ->
            val intent = Intent()
            intent.putExtra("manualClose", true)
            requireActivity().setResult(RESULT_CANCELED, intent)
            requireActivity().finish()
        }

        val alertDialog: AlertDialog = closeDialog.create()

        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryBase))
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryBase))
        }

        alertDialog.show()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop at onDestroyView; null values are skipped.
        facialCaptureViewModel.analyzedFrameFacialCaptureUiEvents.observe(viewLifecycleOwner) {
            it?.let { facialCaptureUiResult -> handleUiResult(facialCaptureUiResult) }
        }

        facialCaptureViewModel.returnIntent.observe(viewLifecycleOwner) {
            it?.let { intent -> handleReturnIntent(intent) }
        }
    }

    /**
     * Results are throttled: one is acted on only when more than getMessageDelay() ms have passed
     * since the last accepted one. For example, with a delay of 500, a last update at 1000 and a
     * result at 1400, the gap is 400, so the result is dropped. A result at 1600 is accepted and
     * sets lastMessageTime to 1600. Dropped results leave lastMessageTime unchanged.
     */
    private fun handleUiResult(result: FacialCaptureUiResult) {
        val currentTime = System.currentTimeMillis()
        val timeSinceLastMessageUpdate = currentTime - lastMessageTime
        if (timeSinceLastMessageUpdate > workflowParamMgr.getMessageDelay()) {
            when (result.userAction) {
                // Face-placement problems clear the oval's selected state, and prompts given once
                // the face is placed select it; an unlisted action only hides the hint and leaves
                // the oval as it was.
                UserAction.NO_FACE -> {
                    showHint(R.string.facialcapture_overlay_message_face_not_found)
                    setOvalSelected(false)
                }
                UserAction.STRAIGHTEN_FACE -> {
                    showHint(R.string.facialcapture_overlay_message_face_straighten)
                    setOvalSelected(false)
                }
                UserAction.MULTIPLE_FACES -> {
                    showHint(R.string.facialcapture_overlay_message_multiple_faces_found)
                    setOvalSelected(false)
                }
                UserAction.FACE_TOO_FAR -> {
                    showHint(R.string.facialcapture_overlay_message_face_get_closer)
                    setOvalSelected(false)
                }
                UserAction.FACE_TOO_CLOSE -> {
                    showHint(R.string.facialcapture_overlay_message_face_move_further_away)
                    setOvalSelected(false)
                }
                UserAction.SMILE -> {
                    showHint(R.string.facialcapture_overlay_message_smile_now)
                    setOvalSelected(true)
                }
                UserAction.STOP_SMILE -> {
                    showHint(R.string.facialcapture_overlay_message_stop_smiling)
                    setOvalSelected(true)
                }
                UserAction.PRESS_CAPTURE_BUTTON -> {
                    showHint(R.string.facialcapture_overlay_message_press_button_when_ready)
                    setOvalSelected(true)
                }
                UserAction.HOLD_STILL -> {
                    showHint(R.string.facialcapture_overlay_message_hold_still)
                    setOvalSelected(true)
                }
                else -> {
                    hideHint()
                }
            }
            // Every accepted result either starts or resets the countdown, so any action other
            // than a qualifying HOLD_STILL stops a running countdown.
            if (shouldStartCountdown(result.userAction)) {
                view?.findViewById<CountdownTimerView>(R.id.countdownTimer)?.start()
            } else {
                resetCountdown()
            }
            lastMessageTime = currentTime
        }
    }

    private fun handleReturnIntent(returnIntent: Intent) {
        // The result is read from the FACIAL_CAPTURE_RESULT extra and cast to FacialCaptureResult;
        // the shutdown event is posted before the image is shown.
        val result = returnIntent.extras?.get("FACIAL_CAPTURE_RESULT") as FacialCaptureResult
        EventBus.getDefault().post(ShutdownEvent(0))

        showResultImage(result.image)
    }

    private fun shouldStartCountdown(userAction: UserAction): Boolean {
        // Starts the countdown only when all three hold: the action is HOLD_STILL, the camera is
        // in video mode and the countdown is enabled.
        return (userAction == UserAction.HOLD_STILL && cameraParamMgr.isCurrentModeVideo && workflowParamMgr.shouldShowCountdownTimer())
    }

    private fun resetCountdown() {
        // The view is hidden and its timer reset; both calls use safe calls, so they do nothing
        // once the view is gone.
        view?.findViewById<CountdownTimerView>(R.id.countdownTimer)?.visibility = View.GONE
        view?.findViewById<CountdownTimerView>(R.id.countdownTimer)?.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        resultBitmap = null
    }

    private fun showHint(stringResId: Int) {
        view?.findViewById<TextView>(R.id.hintMessage)?.setText(stringResId)
        view?.findViewById<TextView>(R.id.hintMessage)?.visibility = View.VISIBLE

        // Speech is sent only when the hint changes, so repeated results with the same hint update
        // the text but are not spoken again. hideHint does not clear lastMessageResId, so the same
        // hint shown again after being hidden is also not spoken.
        if (stringResId != lastMessageResId) {
            lastMessageResId = stringResId

            // TTS :: Do not use for routine updates
            val ttsEvent = TextToSpeechEvent(stringResId)
            EventBus.getDefault().post(ttsEvent)
        }
    }

    private fun hideHint() {
        view?.findViewById<TextView>(R.id.hintMessage)?.visibility = View.GONE
    }

    private fun hideButtons() {
        view?.findViewById<AppCompatButton>(R.id.buttonCancel)?.visibility = View.INVISIBLE
        view?.findViewById<AppCompatImageView>(R.id.buttonCapture)?.visibility = View.INVISIBLE
    }

    private fun setOvalSelected(isSelected: Boolean) {
        view?.findViewById<ImageView>(R.id.oval)?.isSelected = isSelected
    }

    //Show the cropped face image on the main UI
    private fun showResultImage(resultImage: ByteArray) {
        hideHint()
        hideButtons()
        resetCountdown()
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and
        // setImageBitmap(null) then shows no image.
        resultBitmap = BitmapFactory.decodeByteArray(resultImage, 0, resultImage.size)
        view?.findViewById<ImageView>(R.id.imagePreview)?.setImageBitmap(resultBitmap)
        view?.findViewById<ImageView>(R.id.imagePreview)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.imagePreview)?.invalidate()
        // Changes made after this call, namely the success view and oval visibility below, are
        // animated with a fade in on the next layout pass.
        TransitionManager.beginDelayedTransition(
            view?.findViewById<ViewGroup>(R.id.facialcapture_overlay_layout),
            Fade(Fade.IN)
        )

        // In non-manual modes, the success view replaces the oval and FINISHED is posted 3000 ms
        // later on the current thread's looper; in manual mode, FINISHED is posted at once.
        if (cameraParamMgr.captureMode != CameraParamMgr.CAPTURE_MODE_MANUAL) {
            view?.findViewById<LinearLayout>(R.id.success_view)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.oval)?.visibility = View.GONE
            Handler().postDelayed({ setCompleteEvent() }, 3000)
        } else {
            setCompleteEvent()
        }

        // The camera sound and the success speech event run in both modes, right after the
        // completion branch.
        MiSound.playCameraSound(requireActivity().applicationContext)

        EventBus.getDefault().post(TextToSpeechEvent(R.string.facialcapture_overlay_success_text))
    }

    /**
     * Sticky, so a size event posted before registration is delivered when onResume registers. The
     * overlay is centered and sized to the scaled preview so that it lines up with the camera
     * image. The cast assumes the overlay's parent is a FrameLayout; any other layout params type
     * throws ClassCastException.
     */
    @Subscribe(sticky = true)
    fun onEstablishedPreviewSizeStickyEvent(scaledPreviewSizeStickyEvent: ScaledPreviewSizeStickyEvent) {
        if (view != null) {
            val overlayLayout = view?.findViewById<ConstraintLayout>(R.id.facialcapture_overlay_layout)
            val stackParams = overlayLayout?.layoutParams as FrameLayout.LayoutParams?

            if (stackParams != null) {
                stackParams.gravity = Gravity.CENTER
                stackParams.width = scaledPreviewSizeStickyEvent.width
                stackParams.height = scaledPreviewSizeStickyEvent.height
            }

            overlayLayout?.layoutParams = stackParams
            overlayLayout?.requestLayout()
        }
    }

    /**
     * Registration is checked first, so resuming again does not register twice.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering on pause stops sticky and other events from reaching this fragment while it is
     * not resumed.
     */
    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Assigning value on this LiveData must happen on the main thread; both callers run there, one
     * directly and one through the Handler in showResultImage.
     */
    fun setCompleteEvent() {
        facialCaptureViewModel.overlayFragmentEvents.value =
            FacialCaptureViewModel.SingleEvent(OverlayFragmentResult.FINISHED)
    }

    companion object
}
