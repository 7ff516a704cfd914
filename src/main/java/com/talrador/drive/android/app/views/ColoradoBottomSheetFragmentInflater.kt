/*
 * Supplies the binding inflater that the Colorado bottom sheet fragment passes to its base class.
 * invoke forwards its three arguments to the generated inflate, and because the object holds no
 * state, one shared instance serves every fragment.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.BottomsheetColoradoBinding

/**
 * Function reference to [BottomsheetColoradoBinding.inflate], used by the Colorado bottom sheet fragment.
 */
internal class ColoradoBottomSheetFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetColoradoBinding {
    companion object {
        val instance = ColoradoBottomSheetFragmentInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomsheetColoradoBinding {
        return BottomsheetColoradoBinding.inflate(inflater, parent, attachToParent)
    }
}
