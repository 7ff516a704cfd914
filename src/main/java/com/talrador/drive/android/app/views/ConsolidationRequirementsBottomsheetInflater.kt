/*
 * ConsolidationRequirementsBottomsheet passes this object to its base class constructor. Invoking
 * it forwards the inflater, optional parent and attach flag unchanged to the generated inflate
 * method and returns the new binding.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.BottomsheetConsolidationRequirementBinding

@Suppress("ClassName", "EnumEntryName", "RedundantVisibilityModifier", "FunctionName", "PropertyName", "RemoveRedundantQualifierName")
internal object ConsolidationRequirementsBottomsheetInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomsheetConsolidationRequirementBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomsheetConsolidationRequirementBinding {
        return BottomsheetConsolidationRequirementBinding.inflate(inflater, parent, attachToParent)
    }
}
