/*
 * Shows a bottom sheet that takes no arguments. Once its view exists, tapping the subtitle text
 * closes the sheet.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View

import com.talrador.drive.android.app.databinding.FragmentReturnCreatedBottomSheetBinding

class ReturnCreatedBottomsheet: BaseBottomSheetFragment<FragmentReturnCreatedBottomSheetBinding>(FragmentReturnCreatedBottomSheetBinding::inflate) {
    companion object {
        fun newInstance(): ReturnCreatedBottomsheet {
            // The Bundle stays empty because this sheet reads no arguments.
            val args = Bundle()
            val fragment = ReturnCreatedBottomsheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.subtitleText?.setOnClickListener { view ->
            dismissSheet(view)
        }
    }

    /**
     * The clicked view is ignored. This only forwards to the no-argument dismissSheet overload.
     */
    private fun dismissSheet(view: View) {
        dismissSheet()
    }


}
