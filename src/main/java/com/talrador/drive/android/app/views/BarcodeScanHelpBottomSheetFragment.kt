/*
 * Shows barcode-scan help in a bottom sheet, driven by three flags that newInstance packs into the
 * fragment arguments and onCreate reads back. onViewCreated uses the flags to show either the
 * no-barcode section or the item-missing section, wires the close button to dismiss, and attaches
 * any listener given through setClickListener to the item-missing title.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.databinding.BottomsheetBarcodeScanHelpBinding
import com.talrador.drive.android.app.utils.ViewUtils

class BarcodeScanHelpBottomSheetFragment :
    BaseBottomSheetFragment2<BottomsheetBarcodeScanHelpBinding>(BottomsheetBarcodeScanHelpBinding::inflate) {

    private var gigId: Int = 0
    private var hasOptionScans: Boolean = false
    private var isPickup: Boolean = false
    private var clickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance; with no arguments the fields stay
        // 0 and false.
        gigId = arguments?.getInt("BarcodeScanHelpBottomSheetFragment.GigId") ?: 0
        hasOptionScans = arguments?.getBoolean("BarcodeScanHelpBottomSheetFragment.HasOptionScans") ?: false
        isPickup = arguments?.getBoolean("BarcodeScanHelpBottomSheetFragment.IsPickup") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly one side shows. For example, option scans on a non-pickup hide the left side and
        // show the right; a pickup always shows the left.
        val leftVisibility = if (hasOptionScans && !isPickup) View.GONE else View.VISIBLE
        val rightVisibility = if (!hasOptionScans || isPickup) View.GONE else View.VISIBLE

        binding?.noBarcodeContainer?.visibility = leftVisibility
        binding?.itemMissingContainer?.visibility = rightVisibility
        binding?.itemMissingTitle?.visibility = rightVisibility

        ViewUtils.setDebouncedClick(binding?.closeButton) {
            dismiss()
        }

        // The listener is attached only if setClickListener ran before the view was created.
        clickListener?.let { listener ->
            ViewUtils.setDebouncedClickListener(binding?.itemMissingTitle, listener)
        }
    }

    fun setClickListener(l: View.OnClickListener) {
        clickListener = l
    }

    companion object {

        fun newInstance(
            gigId: Int,
            hasOptionScans: Boolean,
            isPickup: Boolean
        ): BarcodeScanHelpBottomSheetFragment {
            val retFragment = BarcodeScanHelpBottomSheetFragment()
            val args = Bundle()
            args.putInt("BarcodeScanHelpBottomSheetFragment.GigId", gigId)
            args.putBoolean("BarcodeScanHelpBottomSheetFragment.HasOptionScans", hasOptionScans)
            args.putBoolean("BarcodeScanHelpBottomSheetFragment.IsPickup", isPickup)
            retFragment.arguments = args
            return retFragment
        }
    }
}
