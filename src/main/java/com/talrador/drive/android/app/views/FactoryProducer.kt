/*
 * Picks the ViewModelProvider.Factory for view model creation: the lazily resolved owner's default
 * factory when it has one, otherwise the fragment's own default factory.
 */
package com.talrador.drive.android.app.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // The nullable type lets a null default from the owner fall back to the fragment's
            // factory.
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
            defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
