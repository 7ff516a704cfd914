/*
 * Hosts a Compose screen in a fragment and backs it with a view model scoped to this fragment. A
 * caller builds the fragment through newInstance, which stores integer IDs in the arguments
 * bundle. onViewCreated reads them back under the same key and asks the view model to generate a
 * QR code, so the key string must match in both places.
 */
package com.talrador.drive.android.app.securehandoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.talrador.drive.android.app.compose.securehandoffs.SecureHandoffScreen
import com.talrador.drive.android.app.databinding.BottomsheetSecureHandoffQrBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SecureHandoffQrFragment : SecureHandoffQrFragmentBase(BottomsheetSecureHandoffQrBinding::inflate) {

    private val viewModel: ViewModelSecureHandoffQr by viewModels()

    companion object {
        // The IDs travel in the arguments bundle so they are restored with the fragment when it is
        // recreated.
        fun newInstance(consolidationIds: ArrayList<Int>) = SecureHandoffQrFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList("SecureHandoffQrFragment.Consolidation.ids",consolidationIds)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SecureHandoffScreen(
                viewModel,
                Modifier,
                2131231934,
                { dismiss() }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments yield an empty list instead of null. This runs on every view creation,
        // so a recreated view calls generateQrCode again.
        val consolidationIds = arguments?.getIntegerArrayList("SecureHandoffQrFragment.Consolidation.ids") ?: arrayListOf()
        viewModel.generateQrCode(consolidationIds)
    }
}
