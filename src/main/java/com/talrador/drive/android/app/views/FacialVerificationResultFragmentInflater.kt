package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentFacialVerificationResultBinding

/**
 * An object that implements Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFacialVerificationResultBinding> to inflate the FragmentFacialVerificationResultBinding.
 * It's marked as 'internal' to restrict its access within the module.
 */
internal object FacialVerificationResultFragmentInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFacialVerificationResultBinding> {
    /**
     * Passes all three arguments through unchanged. attachToParent decides whether the inflated
     * root is added to parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentFacialVerificationResultBinding {
        return FragmentFacialVerificationResultBinding.inflate(inflater, parent, attachToParent)
    }
}
