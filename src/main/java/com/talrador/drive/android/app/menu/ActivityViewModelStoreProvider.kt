/*
 * Hands out the activity's ViewModelStore, so ViewModels obtained through it are shared at
 * activity scope.
 */
package com.talrador.drive.android.app.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
