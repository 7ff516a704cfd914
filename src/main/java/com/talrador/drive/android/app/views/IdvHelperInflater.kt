/*
 * Supplies the IDV helper fragment's binding as a function object, passing all three arguments
 * straight to FragmentIdvHelperBinding.inflate.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentIdvHelperBinding

object IdvHelperInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentIdvHelperBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentIdvHelperBinding {
        return FragmentIdvHelperBinding.inflate(inflater, parent, attachToParent)
    }
}
