/*
 * Shows a rounded bottom sheet for a Consolidation passed in its arguments and reports the user's
 * choice back to its target fragment. newInstance stores the Consolidation in the argument bundle,
 * and onViewCreated reads it back and wires the two buttons. Either button calls finishWithResult,
 * which sends the Consolidation plus a submit flag through onActivityResult and then dismisses the
 * sheet.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.databinding.FragmentExtraEquippedBinding

class ExtraEquippedFragment :
    RoundedBottomSheetDialogFragment<FragmentExtraEquippedBinding>(FragmentExtraEquippedBinding::inflate) {

    companion object {
        const val TAG = "ExtraEquippedFragment"
        const val ARG_CONSOLIDATION = "ExtraEquippedFragment.Consolidation"
        const val RESULT_SUBMIT_OFFER = "ExtraEquippedFragment.SubmitOffer"
        /**
         * RESULT_CONSOLIDATION holds the same string as ARG_CONSOLIDATION; one keys the argument
         * bundle and the other the result Intent.
         */
        const val RESULT_CONSOLIDATION = "ExtraEquippedFragment.Consolidation"

        fun newInstance(consolidation: Consolidation): ExtraEquippedFragment {
            val fragment = ExtraEquippedFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_CONSOLIDATION, consolidation)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated from the arguments and read by finishWithResult, so it must be set
     * before either button is tapped.
     */
    lateinit var consolidation: Consolidation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The cast throws if the argument is absent or is not a Consolidation, and the catch
            // then dismisses the sheet.
            consolidation = arguments?.getSerializable(ARG_CONSOLIDATION) as Consolidation
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }
        setViews()
    }

    private fun setViews() {
        binding?.confirmButton?.setOnClickListener { onConfirmClicked(this, it) }
        binding?.textButton?.setOnClickListener { onTextButtonClicked(this, it) }
        binding?.lockWarningView?.setReason(R.string.extra_equipped_lock_warning)
    }

    private fun finishWithResult(submitOffer: Boolean) {
        // With no target fragment no result is delivered, but the sheet is still dismissed below.
        val currentFragment = targetFragment
        if (currentFragment != null) {
            val requestCode = targetRequestCode
            val intent = Intent()
            intent.putExtra(RESULT_CONSOLIDATION, consolidation)
            intent.putExtra(RESULT_SUBMIT_OFFER, submitOffer)
            // The target's onActivityResult is called directly with RESULT_OK for both buttons, so
            // only the submit flag tells them apart: true from confirm and false from the text
            // button.
            currentFragment.onActivityResult(requestCode, Activity.RESULT_OK, intent)
        }

        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(fragment: ExtraEquippedFragment, view: View) {
        fragment.finishWithResult(true)
    }

    private fun onTextButtonClicked(fragment: ExtraEquippedFragment, view: View) {
        fragment.finishWithResult(false)
    }
}
