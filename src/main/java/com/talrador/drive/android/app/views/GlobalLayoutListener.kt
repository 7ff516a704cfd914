/*
 * Waits for the first layout pass of an anchor view. It then expands a ConsolidationDetailDialog's
 * bottom sheet fully and sets its height to the value getScreenHeight returns.
 */
package com.talrador.drive.android.app.views

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talrador.drive.android.app.R

class GlobalLayoutListener internal constructor(
    private val anchor: View,
    private val dialogFragment: ConsolidationDetailDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first keeps this to one run; otherwise the layout-param change below would
        // trigger another layout pass and call back again.
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this)

        // The cast requires the dialog to exist when layout completes and to be a
        // BottomSheetDialog.
        val bottomSheetDialog = dialogFragment.dialog as BottomSheetDialog

        val designBottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        // If the Material sheet container is not found, nothing changes.
        if (designBottomSheet != null) {
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(designBottomSheet)

            // expand sheet fully
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            val layoutParams = designBottomSheet.getLayoutParams()

            layoutParams.height = dialogFragment.getScreenHeight()

            designBottomSheet.setLayoutParams(layoutParams)
        }
    }

}
