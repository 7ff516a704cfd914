/*
 * Supplies a function object that inflates the debug fragment's view binding, passing the
 * inflater, optional parent and attach flag straight to the generated binding's inflate.
 */
package com.talrador.drive.android.app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentDebugBinding

object DebugFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDebugBinding {

    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDebugBinding = FragmentDebugBinding.inflate(inflater, viewGroup, attachToParent)
}
