/*
 * Exposes FragmentMenuBinding.inflate as a stateless singleton function, so it can be passed where
 * an inflate function is expected.
 */
package com.talrador.drive.android.app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.FragmentMenuBinding

internal object MenuFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding {

    /**
     * With attachToParent true the inflated root is added to the container.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMenuBinding = FragmentMenuBinding.inflate(inflater, container, attachToParent)
}
