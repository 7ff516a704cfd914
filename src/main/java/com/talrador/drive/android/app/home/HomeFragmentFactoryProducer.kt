/*
 * Chooses the view model factory: the owner's default factory when the owner offers a non-null
 * one, otherwise the fragment's own default factory.
 */
package com.talrador.drive.android.app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

internal class HomeFragmentFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The safe cast lets owners without a default factory fall through to the fragment's
        // factory instead of failing.
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultFactory != null) {
            val produced = hasDefaultFactory.defaultViewModelProviderFactory
            if (produced != null) return produced
        }
        return thisViewModels.defaultViewModelProviderFactory
    }
}
