/*
 * Shows open orders in a bottom sheet that the user cannot dismiss, with Compose content built
 * from the view model and preference store. Its launch arguments decide what is saved under the
 * trigger preference and whether the view model's support-closed flag is set. It then listens for
 * completion events while the view is started and closes itself once all gigs are complete.
 */
package com.talrador.drive.android.app.openorders

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talrador.drive.android.app.databinding.BottomsheetOpenOrdersBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.talrador.drive.android.app.views.BaseBottomSheetFragment as BindingBottomSheetFragment
import com.talrador.drive.android.data.local.PreferencesHolder

@AndroidEntryPoint
class OpenOrdersBottomsheet :
    BindingBottomSheetFragment<BottomsheetOpenOrdersBinding>({ inflater, parent, attachToParent ->
        BottomsheetOpenOrdersBinding.inflate(inflater, parent, attachToParent)
    }) {

    @Inject
    lateinit var preferenceStore: PreferencesHolder

    private val viewModel: OpenOrdersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling off, back presses and taps outside do not close the sheet, so closing
        // depends on code such as the completion collector below.
        isCancelable = false

        binding?.apply {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                OpenOrdersContent(viewModel, preferenceStore)
            }

            // Without arguments, neither the trigger preference nor the support-closed flag is
            // touched.
            arguments?.let {
                val isClosed = it.getBoolean("OpenOrdersBottomSheet.SUPPORT_CLOSED")
                // The trigger is saved inverted: SUPPORT_CLOSED true saves false, while a missing
                // key reads as false and saves true.
                preferenceStore.putBoolean("Preferences.Open.Orders.Bottomsheet.Trigger", !isClosed)
                // The flag is only ever raised here, never reset to false.
                if (isClosed) viewModel.isSupportClosed.value = true
            }
        }

        // Tied to the view lifecycle, collection pauses below STARTED and resumes on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.completionEvents.collect { allGigsComplete ->
                    if (allGigsComplete) {
                        // False events are ignored.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

    }

}
