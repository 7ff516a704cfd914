package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.databinding.BottomsheetIdScanHelpBinding

class IdScanHelpBottomSheetFragment : BaseFragment4<BottomsheetIdScanHelpBinding>(IdScanHelpInflater) {
    companion object IdScanHelpCompanion {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nullable cast yields a null button when binding is absent.
        val button = (binding as BottomsheetIdScanHelpBinding?)?.closeButton
        ViewUtils.setDebouncedClick(button) {
            // Clicking the action button calls T0() on this fragment.
            dismissFromButton(this)
        }
    }

    private fun dismissFromButton(fragment: IdScanHelpBottomSheetFragment) {
        fragment.dismiss()
    }
}
