/*
 * Offers two ways to continue after the timeout prompt: retry automatic capture or switch to
 * manual capture. Both buttons replace the screen in R.id.container with a new
 * FacialCaptureFragment. The manual path first rewrites the job settings held on the activity's
 * intent, and only then creates the capture fragment. A text-to-speech event for the timeout
 * message is posted each time the screen resumes.
 */
package com.lanlazo.facialcapture.workflow.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.lanlazo.facialcapture.workflow.FacialCaptureFragment
import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowUtils
import com.lanlazo.facialcapture.workflow.FragmentLoader
import com.lanlazo.facialcapture.workflow.R
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.misnap.events.TextToSpeechEvent
import org.greenrobot.eventbus.EventBus

class AutoModeFailoverFragment : Fragment(R.layout.facialcapture_fragment_auto_mode_failover) {
    private lateinit var workflowParamMgr: FacialCaptureWorkflowParamMgr

    /**
     * Reloads the capture screen without touching the job settings, so capture keeps the mode it
     * already had.
     */
    private fun onAutoCaptureClicked(view: View) {
        FragmentLoader.showScreen(
            R.id.container,
            parentFragmentManager,
            FacialCaptureFragment()
        )
    }

    private fun onManualCaptureClicked(view: View) {
        val jobSettings = FacialCaptureWorkflowUtils.getJobParams(requireActivity())
        // Switch the capture mode to manual
        jobSettings.put("MiSnapCaptureMode", 1)

        // The edited settings are written back as a JSON string under the job settings extra on
        // the activity's intent, replacing the earlier value; this must happen before
        // FacialCaptureFragment is created below.
        requireActivity().intent = requireActivity().intent.putExtra(
            "misnap.lanlazo.com.JobSettings",
            jobSettings.toString(),
        )

        FragmentLoader.showScreen(
            R.id.container,
            parentFragmentManager,
            FacialCaptureFragment()
        )
    }

    override fun onResume() {
        super.onResume()

        // Posted on every resume rather than once, so returning to this screen repeats the spoken
        // prompt.
        EventBus.getDefault().post(TextToSpeechEvent(R.string.facialcapture_timeout_tts))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        workflowParamMgr = FacialCaptureWorkflowParamMgr(FacialCaptureWorkflowUtils.getJobParams(requireActivity()))

        val autoCaptureButton = view.findViewById<MaterialButton>(R.id.buttonAutoCapture)
        autoCaptureButton.setOnClickListener { onAutoCaptureClicked(it) }

        val manualCaptureButton = view.findViewById<MaterialButton>(R.id.buttonManualCapture)
        manualCaptureButton.setOnClickListener { onManualCaptureClicked(it) }
    }
}
