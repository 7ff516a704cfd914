/*
 * Explains automatic capture before it starts, then hands over to the capture screen. The step
 * text and the spoken prompt both depend on the controller's autoCaptureTrigger, read from the
 * activity's job parameters. IQA_ONLY gets its own third step and prompt, and any other trigger
 * keeps the layout's text and the smile prompt. Both parameter managers are created in
 * onViewCreated, which the fragment lifecycle runs before onResume, so the lateinit
 * controllerParamMgr is set by the time onResume reads it.
 */
package com.lanlazo.facialcapture.workflow.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.facialcapture.controller.api.AutoCaptureTrigger
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerParamMgr
import com.lanlazo.facialcapture.workflow.FacialCaptureFragment
import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowUtils
import com.lanlazo.facialcapture.workflow.FragmentLoader
import com.lanlazo.facialcapture.workflow.R
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.misnap.events.TextToSpeechEvent
import org.greenrobot.eventbus.EventBus

class AutoModeHelpFragment : Fragment(R.layout.facialcapture_fragment_auto_mode_help) {
    private lateinit var workflowParamMgr: FacialCaptureWorkflowParamMgr
    private lateinit var controllerParamMgr: FacialCaptureControllerParamMgr

    /**
     * Replaces this screen in the container with a new capture fragment; the job settings are not
     * changed here.
     */
    private fun onContinueClicked(view: View) {
        FragmentLoader.showScreen(
            R.id.container,
            parentFragmentManager,
            FacialCaptureFragment()
        )
    }

    override fun onResume() {
        super.onResume()

        // Every trigger other than IQA_ONLY falls through to the smile prompt, so a new trigger
        // value would be spoken as the smile case.
        val ttsResId = if (controllerParamMgr.autoCaptureTrigger == AutoCaptureTrigger.IQA_ONLY) {
            R.string.facialcapture_auto_mode_help_iqa_only_tts
        } else {
            R.string.facialcapture_auto_mode_help_smile_tts
        }

        EventBus.getDefault().post(TextToSpeechEvent(ttsResId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val jobParams = FacialCaptureWorkflowUtils.getJobParams(requireActivity())
        workflowParamMgr = FacialCaptureWorkflowParamMgr(jobParams)
        controllerParamMgr = FacialCaptureControllerParamMgr(jobParams)

        // Only IQA_ONLY alters the layout; for other triggers step 3 keeps the text and
        // description defined in the layout file.
        if (controllerParamMgr.autoCaptureTrigger == AutoCaptureTrigger.IQA_ONLY) {
            val step3Text = view.findViewById<MaterialTextView>(R.id.messageStep3)
            step3Text.text = getString(R.string.facialcapture_auto_mode_help_do_message_third_iqa_only)

            val step3Group = view.findViewById<View>(R.id.step3Group)
            // The group's content description gets the same string, so accessibility services read
            // the replaced step text rather than the layout's original description.
            step3Group.contentDescription = getString(R.string.facialcapture_auto_mode_help_do_message_third_iqa_only)
        }

        val continueButton = view.findViewById<MaterialButton>(R.id.buttonContinue)
        continueButton.setOnClickListener { onContinueClicked(it) }
    }
}
