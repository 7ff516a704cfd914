/*
 * Bottom sheet for the recipient ID step, with scan, no-one-here and ID-issue buttons, and a
 * warning when the age argument is below 21. Callers create it through newInstance, which stores
 * the gig id and age in arguments, and may register up to three click listeners through the
 * setters. onViewCreated attaches whichever listeners are set at that moment, so the setters must
 * be called before the view is created. Cancel always dismisses.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentRecipientIdBinding

class RecipientIdFragment : BaseBottomSheetFragment2<FragmentRecipientIdBinding>(FragmentRecipientIdBinding::inflate) {
    /**
     * Kept only in fields, not in arguments, and read once in onViewCreated; a null listener
     * leaves its button without a handler.
     */
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null
    private var tertiaryClickListener: View.OnClickListener? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (primaryClickListener != null) {
            binding?.scanIdButton?.setOnClickListener(primaryClickListener)
        }
        if (secondaryClickListener != null) {
            binding?.noOneIsHereButton?.setOnClickListener(secondaryClickListener)
        }
        if (tertiaryClickListener != null) {
            binding?.issueWithIdButton?.setOnClickListener(tertiaryClickListener)
        }
        binding?.cancelButton?.setOnClickListener { dismiss() }

        // Falls back to MINIMUM_AGE when there are no arguments, so no warning shows. For example,
        // age 20 shows the warning and 21 does not.
        val age = arguments?.getInt(ARG_AGE) ?: MINIMUM_AGE
        if (age < MINIMUM_AGE) showUnderAgeWarning()
    }

    /**
     * Only the footer and header text are replaced; no button changes visibility.
     */
    fun showUnderAgeWarning() {
        binding?.doNotDeliver?.text = getString(R.string.recipient_id_too_young_footer)
        binding?.header?.text = getString(R.string.association)
    }

    fun setPrimaryClickListener(listener: View.OnClickListener) {
        primaryClickListener = listener
    }

    fun setSecondaryClickListener(listener: View.OnClickListener) {
        secondaryClickListener = listener
    }

    fun setTertiaryClickListener(listener: View.OnClickListener) {
        tertiaryClickListener = listener
    }

    companion object {
        private const val ARG_GIG_ID = "RecipientIdFragment.GigId"
        private const val ARG_AGE = "RecipientIdFragment.Age"
        private const val MINIMUM_AGE = 21

        /**
         * age defaults to MINIMUM_AGE, which is not below the limit, so callers that omit it get
         * no warning.
         */
        fun newInstance(
            gigId: Int,
            age: Int = MINIMUM_AGE,
        ): RecipientIdFragment =
            RecipientIdFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARG_GIG_ID, gigId)
                        putInt(ARG_AGE, age)
                    }
            }
    }
}
