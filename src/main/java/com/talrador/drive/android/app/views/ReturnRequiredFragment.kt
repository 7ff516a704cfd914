/*
 * Shows a bottom sheet for a Consolidation that either only informs the user (requirement mode) or
 * asks them to submit or decline an offer. newInstance stores the consolidation and the mode flag
 * in the arguments. onViewCreated reads them back before wiring the buttons, so the listeners
 * match the mode. Submitting or declining hands the consolidation and the choice to the target
 * fragment, then closes the sheet.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation

import com.talrador.drive.android.app.databinding.FragmentReturnRequiredBinding

class ReturnRequiredFragment : BaseBottomSheetFragment<FragmentReturnRequiredBinding>(FragmentReturnRequiredBinding::inflate) {
    companion object {
        fun newInstance(consolidation: Consolidation?, isRequirement: Boolean = false): ReturnRequiredFragment {
            val args = Bundle()
            val fragment = ReturnRequiredFragment()
            args.putSerializable(KEY_CONSOLIDATION, consolidation)
            args.putBoolean(KEY_IS_REQUIREMENT, isRequirement)
            fragment.arguments = args
            return fragment
        }

        private const val KEY_CONSOLIDATION = "ReturnRequiredFrag.Consolidation"
        private const val KEY_IS_REQUIREMENT = "ReturnRequiredFrag.IsRequirement"
        /**
         * Names the Boolean result extra: true when the offer was submitted, false when it was
         * declined.
         */
        private const val KEY_SUBMIT_OFFER = "ReturnRequiredFrag.SubmitOffer"
    }

    private var consolidation: Consolidation? = null
    private var isRequirement: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These reads must run before bindClickListeners, which branches on isRequirement. A
        // missing consolidation stays null, and a missing flag reads as false.
        consolidation = arguments?.getSerializable(KEY_CONSOLIDATION) as Consolidation?
        isRequirement = arguments?.getBoolean(KEY_IS_REQUIREMENT) ?: false

        bindClickListeners()
    }

    private fun returnResult(submitOffer: Boolean) {
        // With no target fragment, no result is sent, but the sheet still closes below.
        targetFragment?.let { targetFrag ->
            val requestCode = targetRequestCode
            val resultIntent = Intent()
            resultIntent.putExtra(KEY_CONSOLIDATION, consolidation)
            resultIntent.putExtra(KEY_SUBMIT_OFFER, submitOffer)
            // The target is called directly with RESULT_OK for both choices, so only the
            // submit-offer extra tells them apart.
            targetFrag.onActivityResult(requestCode, Activity.RESULT_OK, resultIntent)
        }
        dismissSheet()
    }

    private fun bindClickListeners() {
        // As a requirement only a dismiss action is offered
        if (isRequirement) {
            binding?.confirmButton?.visibility = View.GONE
            binding?.textButton?.text = getString(R.string.dismiss)
            binding?.textButton?.setOnClickListener { view -> dismissOnClick(view) }
        } else {
            binding?.confirmButton?.setOnClickListener { view -> submitOfferOnClick(view) }
            binding?.textButton?.setOnClickListener { view -> declineOfferOnClick(view) }
        }
    }

    /**
     * Closes without sending any result, so the target gets no callback in requirement mode.
     */
    private fun dismissOnClick(view: View) {
        dismissSheet()
    }

    private fun submitOfferOnClick(view: View) {
        returnResult(true)
    }

    /**
     * Declining still reports RESULT_OK, with the submit-offer extra set to false.
     */
    private fun declineOfferOnClick(view: View) {
        returnResult(false)
    }

}
