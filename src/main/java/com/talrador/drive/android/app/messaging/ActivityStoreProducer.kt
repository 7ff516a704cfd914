/*
 * Returns the host activity's view-model store, so view models taken from it are scoped to the
 * activity rather than the fragment.
 */
package com.talrador.drive.android.app.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
