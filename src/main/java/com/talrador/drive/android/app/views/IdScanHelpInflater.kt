/*
 * Supplies the ID scan help binding as a function object, so it can be passed wherever a
 * three-argument inflate function is expected.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.BottomsheetIdScanHelpBinding

/**
 * Supplied to BaseFragment; forwards its three arguments unchanged to
 * BottomsheetIdScanHelpBinding.inflate.
 */
object IdScanHelpInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetIdScanHelpBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomsheetIdScanHelpBinding {
        return BottomsheetIdScanHelpBinding.inflate(inflater, parent, attachToParent)
    }
}
