/*
 * Supplies CreationExtras for view model creation. It prefers extras from an optional
 * caller-supplied producer and otherwise falls back to the owner's default extras.
 */
package com.talrador.drive.android.app.views

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer: (() -> CreationExtras?)? = extrasProducer
        if (extrasProducer != null) {
            val result: CreationExtras? = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }
        // Both a null producer and a null result fall through to here. An owner without a default
        // factory yields CreationExtras.Empty.
        val owner = ownerDelegate.value
        val provider = owner as? HasDefaultViewModelProviderFactory
        return provider?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
