/*
 * Provides the inflater for the consent bottom sheet fragment as a FunctionReferenceImpl of arity
 * 3. It names FragmentConsentBottomsheetBinding's static inflate by its JVM signature, so it
 * behaves like a reference to that method. invoke calls inflate directly with the inflater,
 * optional parent and attach flag. One shared instance is used because the object holds no state.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentConsentBottomsheetBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentConsentBottomsheetBinding.inflate], used by the consent bottom sheet fragment.
 */
internal class ConsentBottomsheetFragmentInflater : FunctionReferenceImpl(
    3,
    FragmentConsentBottomsheetBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrador/drive/android/app/databinding/FragmentConsentBottomsheetBinding;",
    0
), (LayoutInflater, ViewGroup?, Boolean) -> Any? {
    companion object {
        val instance = ConsentBottomsheetFragmentInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentConsentBottomsheetBinding {
        return FragmentConsentBottomsheetBinding.inflate(inflater, parent, attachToParent)
    }
}
