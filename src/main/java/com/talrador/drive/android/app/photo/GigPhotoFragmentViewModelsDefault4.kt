package com.talrador.drive.android.app.photo

import X9.i_2
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class GigPhotoFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: i_2<*>,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // An explicit producer wins. Otherwise the owner's default extras are used, or
        // CreationExtras.Empty when the owner offers none.
        return extrasProducer?.invoke() ?: FragmentViewModelLazyKt.a(ownerDelegate).let {
            it as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
