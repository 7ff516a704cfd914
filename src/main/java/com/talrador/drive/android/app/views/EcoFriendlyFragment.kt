/*
 * Shows a rounded bottom sheet about an eco-friendly option for a Consolidation and reports the
 * user's choice back to its target fragment. newInstance stores the consolidation in the
 * arguments, and onViewCreated reads it back and wires the buttons. Either button sends the
 * consolidation plus a submit-offer flag through onActivityResult and then dismisses the sheet.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.databinding.FragmentEcoFriendlyBinding

class EcoFriendlyFragment : RoundedBottomSheetDialogFragment<FragmentEcoFriendlyBinding>(FragmentEcoFriendlyBinding::inflate) {

//region Attributes
    lateinit var consolidation: Consolidation
//endregion

//region Private Functions
    private fun setViews() {

        binding?.confirmButton?.apply {
            setOnClickListener {
                sendResult(true)
            }
        }

        binding?.textButton?.apply {
            setOnClickListener {
                sendResult(false)
            }
        }

        binding?.lockWarningView?.apply {
            setReason(R.string.eco_friendly_vehicle_lock_warning)
        }
    }

    private fun sendResult(submitOffer: Boolean){
        // With no target fragment nothing is delivered, but the sheet is still dismissed.
        val fragment = targetFragment
        if (fragment != null) {
            val intent = Intent()
                .putExtra(RESULT_CONSOLIDATION, consolidation)
                .putExtra(RESULT_SUBMIT_OFFER, submitOffer)
            // The result code is always RESULT_OK; the choice travels in RESULT_SUBMIT_OFFER, true
            // for the confirm button and false for the text button.
            fragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        }
        dismissAllowingStateLoss()
    }
//endregion

//region Override Functions
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A missing or wrong-typed argument makes the cast throw, and the sheet dismisses
            // itself.
            consolidation = arguments?.getSerializable(ARG_CONSOLIDATION) as Consolidation
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }

        setViews()
    }
//endregion

//region Companion
    companion object {
        const val ARG_CONSOLIDATION = "EcoFriendlyFragment.Consolidation"

        const val RESULT_CONSOLIDATION = "EcoFriendlyFragment.Consolidation"
        const val RESULT_SUBMIT_OFFER = "EcoFriendlyFragment.SubmitOffer"

        const val TAG = "EcoFriendlyFragment"

        /**
         * The consolidation is stored as a Serializable in the arguments bundle, so it survives
         * the fragment being recreated.
         */
        fun newInstance(consolidation: Consolidation) = EcoFriendlyFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CONSOLIDATION, consolidation)
            }
        }
    }
//endregion


}
