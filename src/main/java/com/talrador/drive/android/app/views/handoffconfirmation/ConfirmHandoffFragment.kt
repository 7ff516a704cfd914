/*
 * Hosts the handoff confirmation screen in a Compose view. onViewCreated reads the signature flag
 * and driver name from the fragment arguments. It then renders ConfirmHandoffContent with those
 * values, this fragment and its root view.
 */
package com.talrador.drive.android.app.views.handoffconfirmation

import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.ViewCompositionStrategy

import com.talrador.drive.android.app.databinding.BottomsheetConfirmHandoffBinding

import javax.inject.Inject

import unnamed.AppNavigator
import unnamed.AppViewModelFactory
import com.talrador.drive.android.app.views.BaseBindingFragment

class ConfirmHandoffFragment :
    BaseBindingFragment<BottomsheetConfirmHandoffBinding?>(BottomsheetConfirmHandoffBinding::inflate) {

    @Inject lateinit var viewModelFactory: AppViewModelFactory

    @Inject lateinit var navigator: AppNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle gives false, and so does an absent key, because getBoolean
        // returns false.
        val requiresSignature =
            arguments?.getBoolean(ConfirmHandoffFragment.RequiresSignature) ?: false
        // Null when arguments or the key are missing, and passed on to the content unchanged.
        val driverName: String? = arguments?.getString(ConfirmHandoffFragment.DriverName)
        // When binding is null, nothing is rendered.
        binding?.composeView?.apply {

            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ConfirmHandoffContent(requiresSignature, this@ConfirmHandoffFragment, view, driverName)
            }
        }
    }

    companion object {
        /**
         * Private bundle keys, so only code in this class can read or write them.
         */
        private const val RequiresSignature = "ConfirmHandoffFragment.RequiresSignature"
        private const val DriverName = "ConfirmHandoffFragment.DriverName"
    }
}
