package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.databinding.BottomsheetStopInfoBinding

/**
 * Sheet the full-screen offer map opens on a stop marker tap: names the stop's business; "got it"
 * closes it.
 */
class StopInfoBottomSheetFragment :
    BaseBottomSheetFragment2<BottomsheetStopInfoBinding>(BottomsheetStopInfoBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.stopInfoBusinessNameTextview?.text = arguments?.getString(BUSINESS_NAME) ?: ""
        binding?.gotItButton?.setOnClickListener { dismissSheet() }
    }

    companion object {
        private const val BUSINESS_NAME = "StopInfoBottomSheetFragment.BusinessName"

        fun newInstance(businessName: String?) = StopInfoBottomSheetFragment().apply {
            arguments = Bundle().apply { putString(BUSINESS_NAME, businessName) }
        }
    }
}
