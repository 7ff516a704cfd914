/*
 * Shows a rounded bottom sheet built from ViewConsumerReportBottomsheetBinding; the got-it button
 * is the one action wired here, and it dismisses the sheet.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.databinding.ViewConsumerReportBottomsheetBinding
import com.talrador.drive.android.app.utils.ViewUtils

@Suppress("ClassName", "EnumEntryName", "RedundantVisibilityModifier", "FunctionName", "PropertyName", "RemoveRedundantQualifierName")
class ConsumerReportFragment
 : RoundedBottomSheetDialogFragment<ViewConsumerReportBottomsheetBinding>(ConsumerReportFragmentInflater)
{


    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val ui = binding
        val viewUtils = ViewUtils
        // dismissAllowingStateLoss lets the dismissal go through without an IllegalStateException,
        // even when the tap arrives after the fragment's state was saved.
        viewUtils.setDebouncedClickListener(ui?.gotItButton) { dismissAllowingStateLoss() }
    }

    companion object

}
