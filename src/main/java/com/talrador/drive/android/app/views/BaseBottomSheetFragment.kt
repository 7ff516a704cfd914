package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Bottom sheet built on [BaseFragment]: the sheet opens expanded and its view is the binding the
 * subclass's inflate function creates; dismissSheet and the wait dialogs come from the base.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VB>(inflate) {

    /** The sheet's content binding; null outside the view lifecycle. */
    val contentBinding: VB?
        get() = binding
}
