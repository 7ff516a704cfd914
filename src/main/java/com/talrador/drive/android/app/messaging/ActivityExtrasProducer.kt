/*
 * Supplies view-model creation extras, taking them from the given producer whenever one is set.
 */
package com.talrador.drive.android.app.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the host activity's defaults; requireActivity throws when the fragment is
        // not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
