/*
 * Yields the ViewModelStore of the owner held by a lazy delegate.
 */
package com.talrador.drive.android.app.photo

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class GigPhotoFragmentViewModelsDefault3(
    private val ownerDelegate: Lazy<*>,
) : (() -> ViewModelStore) {
    /**
     * Reading value resolves the lazy on first use, and the cast throws if it holds no
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore =
        (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
