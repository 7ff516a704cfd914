/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call forces the Lazy and
 * creates the owner.
 */
package com.talrador.drive.android.app.webview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
