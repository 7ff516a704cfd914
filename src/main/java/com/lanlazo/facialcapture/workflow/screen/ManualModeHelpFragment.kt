/*
 * Shows a help screen for manual capture. On each resume it posts a text-to-speech event to the
 * default EventBus. Once the view exists, it builds a param manager from the activity's job params
 * and makes the continue button swap in a new FacialCaptureFragment.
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

class ManualModeHelpFragment : Fragment(R.layout.facialcapture_fragment_manual_mode_help) {

    private lateinit var paramMgr: FacialCaptureWorkflowParamMgr

    override fun onResume() {
        super.onResume()

        // Posting from onResume repeats the spoken prompt every time this screen returns to the
        // foreground, not only on first display.
        EventBus.getDefault().post(TextToSpeechEvent(R.string.facialcapture_manual_mode_help_tts))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        val jobParams = FacialCaptureWorkflowUtils.getJobParams(activity)
        paramMgr = FacialCaptureWorkflowParamMgr(jobParams)

        view.findViewById<MaterialButton>(R.id.buttonContinue)
            .setOnClickListener { showCaptureScreen(this) }
    }

    private fun showCaptureScreen(
        fragment: ManualModeHelpFragment
    ) {
        // The parent fragment manager places the capture screen in R.id.container.
        FragmentLoader.showScreen(
            R.id.container,
            fragment.parentFragmentManager,
            FacialCaptureFragment()
        )
    }
}
