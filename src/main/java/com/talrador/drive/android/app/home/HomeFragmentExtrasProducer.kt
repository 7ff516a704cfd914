/*
 * Supplies the creation extras for a view model: the producer's non-null result wins, otherwise
 * the owner's default extras, otherwise an empty set.
 */
package com.talrador.drive.android.app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class HomeFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extraProducer = extrasProducer
        val extras = extraProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The lazy owner is resolved only when the producer is absent or yields null.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
