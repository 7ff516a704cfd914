/*
 * Forwards to the given owner producer on every call, with no caching or checks of its own.
 */
package com.talrador.drive.android.app.webview

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
