/*
 * Wraps the generated DialogConsolidationDetailBinding.inflate call in a three-argument function
 * object, so it can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) -> binding function
 * is expected.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.DialogConsolidationDetailBinding

@Suppress("ClassName", "EnumEntryName", "RedundantVisibilityModifier", "FunctionName", "PropertyName", "RemoveRedundantQualifierName")
internal object ConsolidationDetailDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogConsolidationDetailBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogConsolidationDetailBinding {
        // Arguments are forwarded unchanged; attachToParent true with a non-null parent adds the
        // inflated root to that parent.
        return DialogConsolidationDetailBinding.inflate(inflater, parent, attachToParent)
    }
}
