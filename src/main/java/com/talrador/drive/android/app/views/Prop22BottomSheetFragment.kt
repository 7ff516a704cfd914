/*
 * Displays a rounded bottom sheet with two buttons wired through debounced click handlers. One
 * button launches the training web page and closes the sheet, and the other only closes it.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.databinding.FragmentProp22BottomsheetBinding
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.webview.WebViewFragment

/**
 * Bottom sheet for Prop22 training.
 * Opens WebViewFragment on the training page and dismisses itself when training is started.
 */
class Prop22BottomSheetFragment :
    RoundedBottomSheetDialogFragment<FragmentProp22BottomsheetBinding>(FragmentProp22BottomsheetBinding::inflate) {
    companion object {
        const val TAG = "Prop22BottomSheetFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // WebViewFragment takes its page from the "page" argument as a Serializable Page value. It
        // is shown on the activity's fragment manager, so it stays up after this sheet dismisses
        // itself.
        ViewUtils.setDebouncedClick(binding?.completeTrainingButton) {
            val bundle = Bundle()
            val fragment = WebViewFragment()
            bundle.putSerializable("page", WebViewFragment.Page.PROP22)
            fragment.arguments = bundle
            fragment.show(requireActivity().supportFragmentManager, "WebViewFragment")

            dismissAllowingStateLoss()
        }

        // The close button only dismisses the sheet and opens nothing.
        ViewUtils.setDebouncedClick(binding?.closeButton) {
            dismissAllowingStateLoss()
        }
    }
}
