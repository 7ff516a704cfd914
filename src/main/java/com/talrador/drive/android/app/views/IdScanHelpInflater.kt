package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.BottomsheetIdScanHelpBinding

/**
 * Supplied to BaseFragment4; forwards its three arguments unchanged to
 * BottomsheetIdScanHelpBinding.inflate.
 */
object IdScanHelpInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetIdScanHelpBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): BottomsheetIdScanHelpBinding {
        return BottomsheetIdScanHelpBinding.inflate(p1, p2, p3)
    }
}
