/*
 * Returns the owner's ViewModelStore; the lazy owner is resolved on the first call and reused
 * afterward.
 */
package com.talrador.drive.android.app.views

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
