package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentExtraItemsBottomSheetBinding

/**
 * An object that implements Function3<LayoutInflater, ViewGroup?, Boolean, FragmentExtraItemsBottomSheetBinding> to inflate the FragmentExtraItemsBottomSheetBinding.
 * It's marked as 'internal' to restrict its access within the module.
 */
internal object ExtraItemsBottomSheetInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentExtraItemsBottomSheetBinding> {
    /**
     * Passes all three arguments through unchanged. attachToParent decides whether the inflated
     * root is added to parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentExtraItemsBottomSheetBinding {
        return FragmentExtraItemsBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }
}
