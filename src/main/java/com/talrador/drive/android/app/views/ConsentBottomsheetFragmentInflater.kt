package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentConsentBottomsheetBinding

/**
 * Function reference to [FragmentConsentBottomsheetBinding.inflate], used by the consent bottom sheet fragment.
 */
internal class ConsentBottomsheetFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentConsentBottomsheetBinding {
    /**
     * A single shared instance, reused for each consent sheet.
     */
    companion object {
        val instance = ConsentBottomsheetFragmentInflater()
    }

    /**
     * Delegates straight to the generated inflate. 
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentConsentBottomsheetBinding {
        val dc: FragmentConsentBottomsheetBinding =
            FragmentConsentBottomsheetBinding.inflate(p1, p2, p3)
        return dc
    }
}
