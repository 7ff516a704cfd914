/*
 * Yields the host activity's ViewModelStore, so ViewModels resolved through it live as long as the
 * activity.
 */
package com.talrador.drive.android.app.webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
