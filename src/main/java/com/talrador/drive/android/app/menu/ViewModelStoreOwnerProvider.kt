/*
 * Casts the producer's result to ViewModelStoreOwner on each call; a null or non-owner result
 * throws.
 */
package com.talrador.drive.android.app.menu

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any?,
) : Function0<ViewModelStoreOwner> {

    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
