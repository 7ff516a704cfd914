/*
 * Bottom sheet that reads a Block from its arguments into a view model scoped to this fragment and
 * asks the view model to rebuild its view state. It then renders BlockLargerVehicleRequiredScreen
 * in a Compose host, passing itself as the navigable fragment.
 */
package com.talrador.drive.android.app.views.block

import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import com.talrador.drive.android.app.databinding.ComposeXmlViewBinding
import com.talrador.drive.android.data.remote.response.block.Block

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AppBottomSheetDialog
import com.talrador.drive.android.app.views.BaseBottomSheetFragment as BaseSubFragmentBottomSheetFragment
import unnamed.serializable

@AndroidEntryPoint
class BlockLargerVehicleRequiredBottomSheet :
    BaseSubFragmentBottomSheetFragment<ComposeXmlViewBinding>(ComposeXmlViewBinding::inflate) {

    /**
     * Scoped to this fragment, so the instance outlives view recreation and receives the block
     * again on each onViewCreated.
     */
    internal val viewModel by viewModels<BlockLargerVehicleRequiredViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? AppBottomSheetDialog)?.behavior?.isDraggable = false

        // Assigned before updateViewState runs. A missing argument leaves it null.
        viewModel.block = arguments?.serializable("arg_block", Block::class.java)
        viewModel.updateViewState()

        binding?.composeBlockGigSuspension?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The screen receives this fragment so it can navigate, and its composition is
            // disposed with the view tree lifecycle.
            setContent { BlockLargerVehicleRequiredScreen(navigableFragment = this@BlockLargerVehicleRequiredBottomSheet) }
        }
    }
}
