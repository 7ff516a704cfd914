/*
 * Scopes a fragment's ViewModels to its activity by returning the activity's store on each
 * invocation.
 */
package com.talrador.drive.android.app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's ViewModelStore.
 */
class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
