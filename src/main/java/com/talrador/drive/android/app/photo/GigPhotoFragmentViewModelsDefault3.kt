package com.talrador.drive.android.app.photo

import X9.i_2
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelStore

class GigPhotoFragmentViewModelsDefault3(
    private val ownerDelegate: i_2<*>,
) : (() -> ViewModelStore) {
    /**
     * The store is looked up on every call and never cached here.
     */
    override fun invoke(): ViewModelStore =
        FragmentViewModelLazyKt.a(ownerDelegate).viewModelStore
}
