/*
 * Turns an untyped producer into a ViewModelStoreOwner producer by casting each result; a null or
 * non-owner result throws.
 */
package com.talrador.drive.android.app.photo

import androidx.lifecycle.ViewModelStoreOwner

class GigPhotoFragmentViewModelsDefault2(
    private val ownerProducer: (() -> Any?),
) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
