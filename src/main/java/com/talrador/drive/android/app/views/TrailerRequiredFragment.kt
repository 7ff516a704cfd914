/*
 * Shows a bottom sheet that asks the driver to confirm a trailer or hitch requirement for a
 * consolidation, and reports the choice back to the fragment that opened it. newInstance packs the
 * consolidation and certification type into the arguments bundle. onViewCreated reads them back,
 * and setViews fills the title, body, button texts and tints according to that type. Each button
 * click goes through finishWithResult, which hands the consolidation plus a submit flag to the
 * target fragment through onActivityResult and then dismisses the sheet.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocationStore
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.remote.service.WebService
import com.talrador.drive.android.app.databinding.FragmentTrailerRequiredBinding
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TrailerRequiredFragment @Inject constructor() :
    RoundedBottomSheetDialogFragment<FragmentTrailerRequiredBinding>(FragmentTrailerRequiredBinding::inflate) {

    companion object {

        /**
         * Argument keys read back in onViewCreated; newInstance stores both values with
         * putSerializable, which requires Consolidation and DeliveryCertification to implement
         * Serializable.
         */
        const val ARG_CERT_TYPE = "TrailerReqFrag.CertType"
        const val ARG_CONSOLIDATION = "TrailerReqFrag.Consolidation"

        /**
         * Keys under which finishWithResult puts the submit flag and the consolidation into the
         * result Intent.
         */
        const val RESULT_SUBMIT_OFFER = "TrailerReqFrag.SubmitOffer"
        const val RESULT_CONSOLIDATION = "TrailerReqFrag.Consolidation"

        fun newInstance(
            consolidation: Consolidation,
            certType: DeliveryCertification
        ) =
            TrailerRequiredFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CERT_TYPE, certType)
                    putSerializable(ARG_CONSOLIDATION, consolidation)
                }
            }

        const val TAG = "TrailerReqFrag"
    }

    @Inject
    lateinit var locationStore: LocationStore

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var profileStore: ProfileStore

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var webService: WebService

    /**
     * Null until onViewCreated reads the argument; setViews treats null like any type other than
     * TRAILER_REQUIRED and shows the hitch texts.
     */
    private var certType: DeliveryCertification? = null
    /**
     * Assigned in onViewCreated from the arguments and sent back unchanged in the result Intent.
     */
    lateinit var consolidation: Consolidation

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are filled before the rest of
        // the fragment lifecycle continues.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nullable result of arguments?.getSerializable is cast to a non-null type, so missing
        // arguments throw here and the catch dismisses the sheet.
        try {
            certType = arguments?.getSerializable(ARG_CERT_TYPE) as DeliveryCertification
            consolidation = arguments?.getSerializable(ARG_CONSOLIDATION) as Consolidation
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }
        setViews()
    }

    /**
     * Delivers the choice to targetFragment with its targetRequestCode and RESULT_OK. submitOffer
     * is true for the top and bottom buttons and false for the text button. With no target
     * fragment set, nothing is reported and the sheet only closes.
     */
    private fun finishWithResult(submitOffer: Boolean) {
        targetFragment?.let {
            it.onActivityResult(
                targetRequestCode, Activity.RESULT_OK,
                Intent()
                    .putExtra(RESULT_CONSOLIDATION, consolidation)
                    .putExtra(RESULT_SUBMIT_OFFER, submitOffer)
            )
        }
        // dismissAllowingStateLoss lets a click that lands after onSaveInstanceState close the
        // sheet without throwing.
        dismissAllowingStateLoss()
    }

    fun setViews() {
        // Defaults for every label and color; one of the two branches below fills them, and the
        // binding block applies them all together.
        var certTitle = ""
        var certBody = ""

        var topButtonText = ""
        var topButtonColor: ColorStateList? = null
        // Colors stay null or 0 if the fragment has no context when setViews runs, because the
        // lookups below happen only inside context?.let.
        var topButtonTextColor = 0

        var bottomButtonText = ""
        var bottomButtonColor: ColorStateList? = null
        var bottomButtonTextColor = 0

        var topTextButtonText = ""
        var topTextButtonColor = 0

        var lockHelper = 0

        if (certType == DeliveryCertification.TRAILER_REQUIRED) {
            // The title is the resource string with a fixed " Gig" suffix, and the bottom button
            // text is left empty for the trailer case.
            certTitle = getString(R.string.trailer_required) + " Gig"
            certBody = getString(R.string.trailer_required_verified_body)
            topButtonText = getString(R.string.confirm_and_submit)
            bottomButtonText = ""
            topTextButtonText = getString(R.string.close)
            lockHelper = R.string.trailer_required_lock_helper

            context?.let {
                topButtonColor = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.primaryDark
                )
                topButtonTextColor =
                    ContextCompat.getColor(requireContext(), R.color.white2White)
                topTextButtonColor =
                    ContextCompat.getColor(requireContext(), R.color.blackText60)
            }
        } else {
            certTitle = getString(R.string.hitch_required) + " Gig"
            certBody = getString(R.string.trailer_hitch_required_offer_helper)
            bottomButtonText = getString(R.string.proof_later)
            topButtonText = getString(R.string.confirm_and_submit)
            topTextButtonText = getString(R.string.close)
            lockHelper = R.string.trailer_hitch_required_lock_helper

            context?.let {
                topButtonColor = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.primaryDark
                )
                topButtonTextColor =
                    ContextCompat.getColor(requireContext(), R.color.white2White)

                bottomButtonColor = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.primaryDark
                )
                bottomButtonTextColor =
                    ContextCompat.getColor(requireContext(), R.color.white2White)
                topTextButtonColor =
                    ContextCompat.getColor(requireContext(), R.color.blackText60)
            }
        }

        // binding is nullable, so nothing is applied if the view is gone; lockHelper holds a
        // string resource id, and 0 means no lock reason is shown.
        binding?.apply {
            bottomButton.visibility = View.GONE
            bottomButton.text = bottomButtonText
            certificationTitle.text = certTitle
            certificationBody.text = certBody
            topButton.text = topButtonText
            textButton.text = topTextButtonText
            topButton.backgroundTintList = topButtonColor
            topButton.setTextColor(topButtonTextColor)
            bottomButton.backgroundTintList = bottomButtonColor
            bottomButton.setTextColor(bottomButtonTextColor)
            textButton.setTextColor(topTextButtonColor)

            if (lockHelper > 0) {
                lockWarningView.setReason(lockHelper)
            }
        }

        // Each of the three clicks ends the sheet; the two filled buttons submit the offer, while
        // the text button reports false.
        ViewUtils.setDebouncedClick(binding?.topButton) { finishWithResult(true) }
        ViewUtils.setDebouncedClick(binding?.bottomButton) { finishWithResult(true) }
        ViewUtils.setDebouncedClick(binding?.textButton) { finishWithResult(false) }
    }
}
