/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the given producer's result when one
 * exists, otherwise the host activity's defaults, which needs an attached fragment.
 */
package com.talrador.drive.android.app.webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
