package com.talrador.drive.android.app.bottomsheets

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.talrador.drive.android.app.views.BaseBottomSheetFragment as BindingBottomSheetFragment
import com.talrador.drive.android.app.databinding.CutoffBottomsheetBinding

/**
 * Bottom sheet that reads its cutoff arguments and renders them through Compose.
 */
class CutoffBottomsheet : BindingBottomSheetFragment<CutoffBottomsheetBinding>(CutoffBottomsheetBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key falls back to empty text and false, so the content
        // always gets values.
        val timeText = arguments?.getString("CutoffBottomsheet.Time.Text") ?: ""
        val withinHour = arguments?.getBoolean("CutoffBottomsheet.Within.Hour") ?: false
        // If the binding is null, no content is set.
        binding?.composeView?.apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, not merely
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { CutoffBottomsheetContent(withinHour, timeText, this@CutoffBottomsheet) }
        }
    }
}
