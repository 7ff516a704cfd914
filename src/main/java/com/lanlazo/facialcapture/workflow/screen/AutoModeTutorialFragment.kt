/*
 * Shows the automatic capture tutorial and moves on to capture when Continue is pressed. If the
 * layout's image holds an animation drawable, the animation starts as soon as the view is created.
 * A text-to-speech event for the tutorial is posted on every resume. Continue replaces this screen
 * in R.id.container with a new FacialCaptureFragment.
 */
package com.lanlazo.facialcapture.workflow.screen

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.lanlazo.facialcapture.workflow.FacialCaptureFragment
import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowUtils
import com.lanlazo.facialcapture.workflow.FragmentLoader
import com.lanlazo.facialcapture.workflow.R
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.misnap.events.TextToSpeechEvent
import org.greenrobot.eventbus.EventBus

class AutoModeTutorialFragment : Fragment(R.layout.facialcapture_fragment_auto_mode_tutorial) {
    private lateinit var workflowParamMgr: FacialCaptureWorkflowParamMgr

    private fun onContinueClicked(view: View) {
        FragmentLoader.showScreen(
            R.id.container,
            parentFragmentManager,
            FacialCaptureFragment()
        )
    }

    override fun onResume() {
        super.onResume()

        // Sent on each resume, so coming back to this screen repeats the tutorial speech.
        EventBus.getDefault().post(
            TextToSpeechEvent(R.string.facialcapture_auto_mode_tutorial_tts)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        workflowParamMgr = FacialCaptureWorkflowParamMgr(FacialCaptureWorkflowUtils.getJobParams(requireActivity()))

        val image = view.findViewById<AppCompatImageView>(R.id.image)

        // The drawable comes from the layout. The type check lets a static image show with no
        // error, and starts only an AnimationDrawable.
        val drawable = image.drawable
        if (drawable is AnimationDrawable) {
            drawable.start()
        }

        val continueButton = view.findViewById<MaterialButton>(R.id.buttonContinue)
        continueButton.setOnClickListener { onContinueClicked(it) }
    }
}
