/*
 * Embeds a Compose UI in this view-binding bottom sheet and passes the fragment itself to
 * PostPickupReturnSheet, so the composable can act on its host sheet.
 */
package com.talrador.drive.android.app.bottomsheets

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.talrador.drive.android.app.databinding.BottomsheetPostPickupReturnXdBinding
import dagger.hilt.android.AndroidEntryPoint
import com.talrador.drive.android.app.views.BaseBottomSheetFragment as BaseBindingBottomSheet

@AndroidEntryPoint
class PostPickupReturnXDBottomsheet : BaseBindingBottomSheet<BottomsheetPostPickupReturnXdBinding>(
    BottomsheetPostPickupReturnXdBinding::inflate
) {

    internal val viewModel: PostPickupReturnViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The composition is disposed with the view tree's lifecycle rather than the
            // fragment's, so a recreated view gets a fresh composition.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                PostPickupReturnSheet(sheet = this@PostPickupReturnXDBottomsheet)
            }
        }
    }
}
