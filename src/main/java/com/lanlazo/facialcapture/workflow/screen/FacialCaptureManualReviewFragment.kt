/*
 * Shows the captured image for review and reports the user's choice through the activity's
 * FacialCaptureViewModel. The image comes from the view model's returnIntent, and each button sets
 * manualReviewFragmentEvents to a SingleEvent holding ACCEPTED or RETAKE. The fragment never
 * navigates itself, so whatever observes that value has to act on the choice. The review prompt is
 * spoken on each resume with TTS_DELAY passed along.
 */
package com.lanlazo.facialcapture.workflow.screen

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.lanlazo.facialcapture.workflow.FacialCaptureViewModel
import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowUtils
import com.lanlazo.facialcapture.workflow.R
import com.lanlazo.facialcapture.workflow.api.FacialCaptureResult
import com.lanlazo.facialcapture.workflow.api.ManualReviewFragmentResult
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowApi
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.misnap.events.TextToSpeechEvent
import com.lanlazo.misnap.mibidata.MibiData
import org.greenrobot.eventbus.EventBus

class FacialCaptureManualReviewFragment : Fragment(R.layout.facialcapture_fragment_manual_review) {
    private lateinit var workflowParamMgr: FacialCaptureWorkflowParamMgr

    companion object {
        /**
         * Passed as the second TextToSpeechEvent argument with the review prompt.
         */
        const val TTS_DELAY = 500
    }

    private fun onConfirmClicked(facialCaptureViewModel: FacialCaptureViewModel, view: View) {
        facialCaptureViewModel.manualReviewFragmentEvents.value = FacialCaptureViewModel
            .SingleEvent(ManualReviewFragmentResult.ACCEPTED)
    }

    private fun onRetakeClicked(facialCaptureViewModel: FacialCaptureViewModel, view: View) {
        facialCaptureViewModel.manualReviewFragmentEvents.value = FacialCaptureViewModel
            .SingleEvent(ManualReviewFragmentResult.RETAKE)

        // Only a retake records the "FRE" event in MibiData; a confirm records none.
        MibiData.getInstance().addUXPEvent("FRE")
    }

    override fun onResume() {
        super.onResume()

        EventBus.getDefault().post(
            TextToSpeechEvent(R.string.facialcapture_capture_review_tts, TTS_DELAY)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this is the same instance the activity and its other
        // fragments get. The capture result comes in and the button choice goes out through it.
        val facialCaptureViewModel = ViewModelProvider(requireActivity()).get(
            FacialCaptureViewModel::class.java
        )
        val intent = facialCaptureViewModel.returnIntent.value

        // With no returnIntent the preview keeps whatever the layout shows, but both buttons are
        // still wired.
        if (intent != null) {
            // The cast is to a non-null FacialCaptureResult, so a missing extra or one of another
            // type throws here.
            val captureResult = intent.extras?.get(
                FacialCaptureWorkflowApi.FACIAL_CAPTURE_RESULT
            ) as FacialCaptureResult
            // Decodes the whole byte array, from offset 0 to its size. decodeByteArray returns
            // null for bytes it cannot decode, and the preview is then left empty.
            val imageBitmap = BitmapFactory.decodeByteArray(
                captureResult.image,
                0,
                captureResult.image.size
            )

            val preview = view.findViewById<AppCompatImageView>(R.id.imagePreview)
            preview.setImageBitmap(imageBitmap)
        }

        val confirmButton = view.findViewById<MaterialButton>(R.id.buttonConfirmImage)
        confirmButton.setOnClickListener { onConfirmClicked(facialCaptureViewModel, it) }

        val retakeButton = view.findViewById<MaterialButton>(R.id.buttonRetake)
        retakeButton.setOnClickListener { onRetakeClicked(facialCaptureViewModel, it) }

        workflowParamMgr = FacialCaptureWorkflowParamMgr(FacialCaptureWorkflowUtils.getJobParams(requireActivity()))
    }
}
