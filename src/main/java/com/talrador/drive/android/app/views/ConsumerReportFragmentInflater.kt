/*
 * Exposes ViewConsumerReportBottomsheetBinding.inflate as a Function3 object that
 * ConsumerReportFragment hands to its RoundedBottomSheetDialogFragment base; each call forwards
 * its three arguments and returns a fresh binding.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.ViewConsumerReportBottomsheetBinding

@Suppress("ClassName", "EnumEntryName", "RedundantVisibilityModifier", "FunctionName", "PropertyName", "RemoveRedundantQualifierName")
internal object ConsumerReportFragmentInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewConsumerReportBottomsheetBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewConsumerReportBottomsheetBinding {
        return ViewConsumerReportBottomsheetBinding.inflate(inflater, parent, attachToParent)
    }
}
