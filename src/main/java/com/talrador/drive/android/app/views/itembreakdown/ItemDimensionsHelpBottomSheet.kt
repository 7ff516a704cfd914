/*
 * Shows a bottom sheet of help on item dimensions, whose Compose content is set inside the driver
 * theme once the view exists.
 */
package com.talrador.drive.android.app.views.itembreakdown

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.views.BaseBottomSheetFragment as BaseBottomSheetDialogFragment
import unnamed.BottomsheetItemDimensionsHelpBinding

class ItemDimensionsHelpBottomSheet : BaseBottomSheetDialogFragment<BottomsheetItemDimensionsHelpBinding>(BottomsheetItemDimensionsHelpBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If bindingHolder is null, no content is set.
        bindingHolder?.apply {
            composeView.setContent {
                TalradorDriverTheme {
                    ItemDimensionsHelpBottomSheetContent()
                }
            }
        }
    }
}
