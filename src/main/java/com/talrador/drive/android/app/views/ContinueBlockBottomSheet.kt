/*
 * Asks the driver whether to end the current block or keep driving, and shows when the block ends.
 * The end time arrives through the newInstance arguments and is appended to the label's text from
 * the layout. Each button reads the current block from preferences at the moment of the tap,
 * passes it to the presenter, and closes the sheet.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.databinding.BottomsheetContinueBlockBinding
import com.talrador.drive.android.app.home.HomeContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContinueBlockBottomSheet :
    ContinueBlockHiltBase(BottomsheetContinueBlockBinding::inflate) {

    companion object {
        fun newInstance(endTime: String): ContinueBlockBottomSheet {
            val continueBlockBottomSheet = ContinueBlockBottomSheet()
            val args = Bundle()
            args.putString("ContinueBlockBottomSheet.END_TIME", endTime)
            continueBlockBottomSheet.arguments = args
            return continueBlockBottomSheet
        }
    }

    @Inject
    lateinit var presenter: HomeContract

    @Inject
    lateinit var preferenceStore: DriverPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty string when no arguments are set, which leaves the label as laid
        // out followed by a trailing space.
        val endTime = arguments?.getString("ContinueBlockBottomSheet.END_TIME", "") ?: ""
        getBinding()?.apply {
            endTimeText.let {
                val endTimeValue = it.text.toString()
                // For example, a label reading "Ends at" with end time "6:30 PM" becomes "Ends at
                // 6:30 PM".
                it.text = "$endTimeValue $endTime" }
            endBlockButton.setOnClickListener {
                val block = preferenceStore.getCurrentBlock()
                presenter.endBlock(block)
                dismiss()
            }
            continueDrivingButton.setOnClickListener {
                val block = preferenceStore.getCurrentBlock()
                // After the block restarts, the map loading state is cleared before the sheet
                // closes.
                presenter.startBlock(block)
                presenter.setMapLoading(false)
                dismiss()
            }
        }
    }
}
