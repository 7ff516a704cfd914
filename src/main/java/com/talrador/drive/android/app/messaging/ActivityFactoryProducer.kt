/*
 * Returns the host activity's default view-model factory for a fragment; requireActivity throws
 * when the fragment is detached.
 */
package com.talrador.drive.android.app.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
