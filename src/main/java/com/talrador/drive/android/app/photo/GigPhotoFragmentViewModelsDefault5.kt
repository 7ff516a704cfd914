package com.talrador.drive.android.app.photo

import X9.i_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class GigPhotoFragmentViewModelsDefault5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: i_2<*>,
) : (() -> ViewModelProvider.Factory) {
    /**
     * Uses the owner's default factory when it has one. Otherwise it falls back to this fragment's
     * own default factory, without throwing.
     */
    override fun invoke(): ViewModelProvider.Factory =
        FragmentViewModelLazyKt.a(ownerDelegate).let {
            it as? HasDefaultViewModelProviderFactory
        }?.let { it.defaultViewModelProviderFactory }
            ?: thisViewModels.getDefaultViewModelProviderFactory()
}
