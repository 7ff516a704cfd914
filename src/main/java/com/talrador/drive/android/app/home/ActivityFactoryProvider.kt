/*
 * Supplies the hosting activity's default ViewModel factory, looked up on each invocation rather
 * than at construction.
 */
package com.talrador.drive.android.app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
