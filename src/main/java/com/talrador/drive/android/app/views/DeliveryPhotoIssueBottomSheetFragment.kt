package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.databinding.BottomsheetDeliveryPhotoIssueBinding
import com.talrador.drive.android.app.utils.ViewUtils

/**
 * Sheet shown when a delivery photo has an issue (the driver's own report from the prompts, or an
 * IQS result). Retake and close both end the sheet and hand the choice to the target fragment
 * (request code 10000) under the "DelivPhotoIssueFrag.*" extras the callers read.
 */
class DeliveryPhotoIssueBottomSheetFragment :
    BaseBottomSheetFragment2<BottomsheetDeliveryPhotoIssueBinding>(BottomsheetDeliveryPhotoIssueBinding::inflate) {

    private fun sendResult(retake: Boolean) {
        val intent = Intent()
            .putExtra("DelivPhotoIssueFrag.RetakePhoto", retake)
            .putExtra("DelivPhotoIssueFrag.IqsContinueTapped", !retake)
            .putExtra("DelivPhotoIssueFrag.IqsFailureReason", arguments?.getString(ERROR_MESSAGE) ?: "")
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an IQS title or message the layout's own texts stay.
        arguments?.getString(ERROR_TITLE)?.let { binding?.headerTextview?.text = it }
        arguments?.getString(ERROR_MESSAGE)?.let { binding?.retakePhotoReason?.text = it }
        ViewUtils.setDebouncedClick(binding?.retakePhotoButton) { sendResult(true) }
        ViewUtils.setDebouncedClick(binding?.closeButton) { sendResult(false) }
    }

    companion object {
        private const val CONF_TYPE = "DelivPhotoIssueFrag.ConfType"
        private const val WITH_PEOPLE = "DelivPhotoIssueFrag.WithPeople"
        private const val ERROR_TITLE = "DelivPhotoIssueFrag.ErrorTitle"
        private const val ERROR_MESSAGE = "DelivPhotoIssueFrag.ErrorMessage"

        fun newInstance(
            step: DeliveryConfirmationPromptsView.Step,
            itemWithPeople: Boolean,
            errorTitle: String? = null,
            errorMessage: String? = null
        ) = DeliveryPhotoIssueBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable(CONF_TYPE, step)
                putBoolean(WITH_PEOPLE, itemWithPeople)
                putString(ERROR_TITLE, errorTitle)
                putString(ERROR_MESSAGE, errorMessage)
            }
        }
    }
}
