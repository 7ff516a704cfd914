/*
 * Produces CreationExtras, preferring an explicit producer and otherwise the default extras of a
 * lazily resolved owner.
 */
package com.talrador.drive.android.app.photo

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class GigPhotoFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<*>,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // Fallback order: the given producer, then the owner's default extras, then
        // CreationExtras.Empty; ownerDelegate is only read when extrasProducer is null.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as ViewModelStoreOwner).let {
            // An owner without a default factory makes this null, so the result becomes Empty.
            it as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
