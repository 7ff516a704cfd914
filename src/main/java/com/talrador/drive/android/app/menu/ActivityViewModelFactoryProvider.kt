/*
 * Returns the hosting activity's default ViewModel factory, resolved at each call, so calls must
 * happen while the fragment is attached.
 */
package com.talrador.drive.android.app.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
