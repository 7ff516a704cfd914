/*
 * Wraps a ViewModelStoreOwner supplier, calling it anew on every invoke without caching the
 * result.
 */
package com.talrador.drive.android.app.views

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
