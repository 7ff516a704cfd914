/*
 * Bottom sheet that displays one bag identified by the ID it is created with. newInstance stores
 * the ID in the arguments, and onViewCreated hands it to the bag view and makes a tap on the
 * message view dismiss the sheet.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import app.binding.BagMailInnovationsBinding as BottomSheetMailInnovationsBinding

class MailInnovationsBottomSheet : BaseFragment<BottomSheetMailInnovationsBinding>(BottomSheetMailInnovationsBinding::inflate) {

    companion object {

        fun newInstance(bagId: String) : MailInnovationsBottomSheet {
            val args = Bundle()
            args.putString("MailInnovationsBottomSheetFragment_BAG_ID", bagId)

            val sheet = MailInnovationsBottomSheet()
            sheet.arguments = args
            return sheet
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument falls back to an empty string, so the bag view is still given a
        // non-null value.
        val id = arguments?.getString("MailInnovationsBottomSheetFragment_BAG_ID") ?: ""
        binding?.bagMailInnovations?.setView(id)

        binding?.message?.setOnClickListener(View.OnClickListener { boundEvent -> onCloseClicked(boundEvent) })
    }

    private fun onCloseClicked(event: View) {
        dismiss()
    }
}
