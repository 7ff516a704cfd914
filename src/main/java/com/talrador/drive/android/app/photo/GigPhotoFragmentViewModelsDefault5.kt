/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory when it offers
 * one, otherwise the held fragment's default factory.
 */
package com.talrador.drive.android.app.photo

import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class GigPhotoFragmentViewModelsDefault5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<*>,
) : (() -> ViewModelProvider.Factory) {
    /**
     * Reading ownerDelegate.value resolves the owner; the cast throws if that value is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as ViewModelStoreOwner).let {
            // For an owner that does not implement HasDefaultViewModelProviderFactory, the as?
            // cast gives null and thisViewModels supplies the factory.
            it as? HasDefaultViewModelProviderFactory
        }?.let { it.defaultViewModelProviderFactory }
            ?: thisViewModels.defaultViewModelProviderFactory
}
