package com.talrador.drive.android.app.views

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.databinding.BottomsheetReportInProgressBinding

/**
 * Sheet shown after an offer while the driver's consumer report is still in progress. "Got it"
 * hands RESULT_OK to the target fragment (the offer dialog refreshes its report warning) and
 * closes the sheet.
 */
class ReportInProgressBottomsheetFragment :
    BaseBottomSheetFragment2<BottomsheetReportInProgressBinding>(BottomsheetReportInProgressBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.gotItButton?.setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dismissSheet()
        }
    }

    companion object {
        fun newInstance() = ReportInProgressBottomsheetFragment()
    }
}
